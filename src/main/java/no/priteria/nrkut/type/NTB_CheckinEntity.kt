/*
 * Describes the NTB_CheckinEntity union by reusing the descriptors of NTB_Cabin, NTB_Poi,
 * NTB_Route and NTB_Trip as its four members.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.UnionType

class NTB_CheckinEntity {
  
  companion object {
    val type: UnionType =
        UnionType(
            name = "NTB_CheckinEntity",
            NTB_Cabin.type,
            NTB_Poi.type,
            NTB_Route.type,
            NTB_Trip.type
        )
  }

}
