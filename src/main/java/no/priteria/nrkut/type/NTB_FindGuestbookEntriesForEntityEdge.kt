/*
 * Declares the GraphQL object type NTB_FindGuestbookEntriesForEntityEdge through a companion
 * ObjectType.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_FindGuestbookEntriesForEntityEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("NTB_FindGuestbookEntriesForEntityEdge").build()}
}
