/*
 * Carries only a companion ObjectType built from the name
 * NTB_FindGuestbookEntriesForEntityPayload.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_FindGuestbookEntriesForEntityPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("NTB_FindGuestbookEntriesForEntityPayload").build()}
}
