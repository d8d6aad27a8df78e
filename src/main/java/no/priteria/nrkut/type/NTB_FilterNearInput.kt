/*
 * Pairs the required coordinates with a distance that is left out unless set.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_FilterNearInput (
  val coordinates: List<Double>,
  val distance: Optional<Double?> = Optional.Absent
)
