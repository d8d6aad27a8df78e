/*
 * Holds paging and sort options for a checkins query, with cursor-based paging through
 * afterCursor; every field defaults to Absent.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class FindCheckinsPageOptionsInput(
  val limit: Optional<Int?> = Optional.Absent,
  val afterCursor: Optional<String?> = Optional.Absent,
  val orderByDirection: Optional<NTB_OrderByDirectionEnum?> = Optional.Absent,
  val orderBy: Optional<FindCheckinsPageOptionsOrderByTypeEnum?> = Optional.Absent
)
