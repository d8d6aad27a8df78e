/*
 * Registers the NTB_FindTripsNearEdge GraphQL object type as a companion ObjectType descriptor.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_FindTripsNearEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("NTB_FindTripsNearEdge").build()
  }
}
