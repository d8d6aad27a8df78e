/*
 * Exposes an Apollo ObjectType describing the GraphQL type NTB_FindPoisNearEdge.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_FindPoisNearEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("NTB_FindPoisNearEdge").build()
  }
}
