/*
 * Holds a cabin search filter as an immutable GraphQL input value built with Apollo's Optional
 * wrapper; each search criterion has its own filter input type, and every field defaults to
 * Optional.Absent, so a caller sets only the criteria it needs.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent leaves a field out of the input entirely, while Optional.Present(null) sends an
 * explicit null; the and and or lists hold further instances of this same type, so filters nest
 * recursively, e.g. or = Optional.Present(listOf(a, b)).
 */
data class NTB_FindCabinsFilterInput(
  val id: Optional<NTB_FilterIntExactInput?> = Optional.Absent,
  val name: Optional<NTB_FilterStringFuzzyCaseInsensitiveInput?> = Optional.Absent,
  val status: Optional<NTB_FilterStatusInput?> = Optional.Absent,
  val serviceLevel: Optional<NTB_FilterStringExactInput?> = Optional.Absent,
  val htgtCarAllYear: Optional<NTB_FilterBooleanInput?> = Optional.Absent,
  val htgtCarSummer: Optional<NTB_FilterBooleanInput?> = Optional.Absent,
  val htgtPublicTransportAvailable: Optional<NTB_FilterBooleanInput?> = Optional.Absent,
  val htgtBoatTransportAvailable: Optional<NTB_FilterBooleanInput?> = Optional.Absent,
  val htgtBicycle: Optional<NTB_FilterBooleanInput?> = Optional.Absent,
  val dntCabin: Optional<NTB_FilterBooleanInput?> = Optional.Absent,
  val areaConnectionId: Optional<NTB_FilterConnectionIdIntInput?> = Optional.Absent,
  val countyConnectionId: Optional<NTB_FilterConnectionIdIntInput?> = Optional.Absent,
  val municipalityConnectionId: Optional<NTB_FilterConnectionIdIntInput?> = Optional.Absent,
  val accessibilityConnectionId: Optional<NTB_FilterConnectionIdIntInput?> = Optional.Absent,
  val facilities: Optional<NTB_FilterStringExactInput?> = Optional.Absent,
  val accessabilities: Optional<NTB_FilterStringExactInput?> = Optional.Absent,
  val suitableFor: Optional<NTB_FilterStringExactInput?> = Optional.Absent,
  val near: Optional<NTB_FilterNearInput?> = Optional.Absent,
  val ownerGroupId: Optional<NTB_FilterIntExactInput?> = Optional.Absent,
  val and: Optional<List<NTB_FindCabinsFilterInput>?> = Optional.Absent,
  val or: Optional<List<NTB_FindCabinsFilterInput>?> = Optional.Absent,
)
