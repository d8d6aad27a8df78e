/*
 * Holds the Apollo ObjectType describing the GraphQL type NTB_FindListsNearPayload.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_FindListsNearPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("NTB_FindListsNearPayload").build()
  }
}
