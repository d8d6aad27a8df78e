/*
 * Holds paging and sort options for a cabins query; Absent fields are left out of the request,
 * unlike Present(null).
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class FindCabinsPageOptionsInput(
  val limit: Optional<Int?> = Optional.Absent,
  val afterCursor: Optional<String?> = Optional.Absent,
  val orderByDirection: Optional<NTB_OrderByDirectionEnum?> = Optional.Absent,
  val orderBy: Optional<NTB_FindCabinsPageOptionsOrderByTypeEnum?> = Optional.Absent
)
