package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

/**
 * Find Reports Input
 */
data class NTB_FindReportsInput(
  val filters: Optional<List<NTB_FindReportsFilterInput>?> = Optional.Absent,
  val pageOptions: Optional<FindReportsPageOptionsInput?> = Optional.Absent
)
