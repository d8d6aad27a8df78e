/*
 * Holds paging and sort options for a lists query; unset fields stay Absent and are not sent to
 * the server.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class FindListsPageOptionsInput(
  val limit: Optional<Int?> = Optional.Absent,
  val afterCursor: Optional<String?> = Optional.Absent,
  val orderByDirection: Optional<NTB_OrderByDirectionEnum?> = Optional.Absent,
  val orderBy: Optional<FindListsPageOptionsOrderByTypeEnum?> = Optional.Absent
)
