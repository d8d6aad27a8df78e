/*
 * Exposes the GraphQL object type NTB_FindListsEdge as a companion ObjectType.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_FindListsEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("NTB_FindListsEdge").build()}
}
