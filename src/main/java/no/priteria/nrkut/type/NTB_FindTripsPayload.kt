/*
 * Exposes the trip search payload object type, built from defaults alone.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_FindTripsPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("NTB_FindTripsPayload").build()
  }
}
