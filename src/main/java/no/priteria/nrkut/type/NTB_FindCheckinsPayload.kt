/*
 * Only holds a companion ObjectType built from the name NTB_FindCheckinsPayload.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_FindCheckinsPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("NTB_FindCheckinsPayload").build()}
}
