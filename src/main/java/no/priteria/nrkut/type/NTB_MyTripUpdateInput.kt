/*
 * Carries a trip update in which every field defaults to Optional.Absent, so only the fields a
 * caller sets are sent, and Optional.Present(null) clears one.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_MyTripUpdateInput(
  val isShared: Optional<Boolean?> = Optional.Absent,
  val name: Optional<String?> = Optional.Absent,
  val description: Optional<String?> = Optional.Absent,
  val geometry: Optional<Any?> = Optional.Absent,
  val routeNodesGeometry: Optional<Any?> = Optional.Absent,
  val activityType: Optional<String?> = Optional.Absent
)
