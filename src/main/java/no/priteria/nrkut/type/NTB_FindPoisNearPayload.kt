/*
 * Exposes an Apollo ObjectType describing the GraphQL type NTB_FindPoisNearPayload.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_FindPoisNearPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("NTB_FindPoisNearPayload").build()
  }
}
