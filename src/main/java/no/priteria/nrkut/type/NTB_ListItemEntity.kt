package no.priteria.nrkut.type

import com.apollographql.apollo3.api.UnionType

/**
 * A union type of entities that can be added to a list
 */
class NTB_ListItemEntity {
  companion object {
    /**
     * Exactly four possible members: NTB_Cabin, NTB_Poi, NTB_Route and NTB_Trip.
     */
    val type: UnionType = UnionType("NTB_ListItemEntity", NTB_Cabin.type, NTB_Poi.type,
        NTB_Route.type, NTB_Trip.type)
  }
}
