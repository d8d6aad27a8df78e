/*
 * Holds the Apollo ObjectType descriptor named NTB_UpdateTripPayload, built once.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.ObjectType

class NTB_UpdateTripPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("NTB_UpdateTripPayload").build()
  }
}
