package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

/**
 * Find Reports Filters
 */
data class NTB_FindReportsFilterInput(
  val id: Optional<NTB_FilterIntExactInput?> = Optional.Absent,
  val type: Optional<NTB_FilterStringExactInput?> = Optional.Absent,
  val status: Optional<NTB_FilterStatusInput?> = Optional.Absent,
  val groups: Optional<NTB_FilterConnectionIdIntInput?> = Optional.Absent,
  val areas: Optional<NTB_FilterConnectionIdIntInput?> = Optional.Absent,
  val isActive: Optional<NTB_FilterBooleanInput?> = Optional.Absent,
  val and: Optional<List<NTB_FindReportsFilterInput>?> = Optional.Absent,
  val or: Optional<List<NTB_FindReportsFilterInput>?> = Optional.Absent
)
