package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

/**
 * Find Trips Input
 */
data class NTB_FindTripsInput(
  val filters: Optional<List<NTB_FindTripsFilterInput>?> = Optional.Absent,
  val pageOptions: Optional<FindTripsPageOptionsInput?> = Optional.Absent
)
