package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

/**
 * Input type used for filtering
 */
data class NTB_FindTripsFilterInput(
  val id: Optional<NTB_FilterIntExactInput?> = Optional.Absent,
  val name: Optional<NTB_FilterStringFuzzyCaseInsensitiveInput?> = Optional.Absent,
  val status: Optional<NTB_FilterStatusInput?> = Optional.Absent,
  val grading: Optional<NTB_FilterStringExactInput?> = Optional.Absent,
  val activityType: Optional<NTB_FilterStringExactInput?> = Optional.Absent,
  val kast: Optional<NTB_FilterIntExactInput?> = Optional.Absent,
  val accessibilityConnectionId: Optional<NTB_FilterConnectionIdIntInput?> = Optional.Absent,
  val accessabilities: Optional<NTB_FilterStringExactInput?> = Optional.Absent,
  val suitableFor: Optional<NTB_FilterStringExactInput?> = Optional.Absent,
  val activityTypes: Optional<NTB_FilterStringExactInput?> = Optional.Absent,
  val subActivityTypes: Optional<NTB_FilterStringExactInput?> = Optional.Absent,
  val groupConnectionId: Optional<NTB_FilterConnectionIdIntInput?> = Optional.Absent,
  val userConnectionId: Optional<NTB_FilterConnectionIdIntInput?> = Optional.Absent,
  val privateTripUserConnectionId: Optional<NTB_FilterConnectionIdIntInput?> = Optional.Absent,
  val areaConnectionId: Optional<NTB_FilterConnectionIdIntInput?> = Optional.Absent,
  val countyConnectionId: Optional<NTB_FilterConnectionIdIntInput?> = Optional.Absent,
  val municipalityConnectionId: Optional<NTB_FilterConnectionIdIntInput?> = Optional.Absent,
  val near: Optional<NTB_FilterNearInput?> = Optional.Absent,
  val ownerGroupId: Optional<NTB_FilterIntExactInput?> = Optional.Absent,
  val durationDays: Optional<NTB_FilterIntMathNullInput?> = Optional.Absent,
  val durationHours: Optional<NTB_FilterIntMathNullInput?> = Optional.Absent,
  val direction: Optional<NTB_FilterStringExactInput?> = Optional.Absent,
  val startpointId: Optional<NTB_FilterIntExactInput?> = Optional.Absent,
  val and: Optional<List<NTB_FindTripsFilterInput>?> = Optional.Absent,
  val or: Optional<List<NTB_FindTripsFilterInput>?> = Optional.Absent,
)
