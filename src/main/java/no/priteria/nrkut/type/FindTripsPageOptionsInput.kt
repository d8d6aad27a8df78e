/*
 * Paging and sort arguments for a trips search, where each unset field is left out.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class FindTripsPageOptionsInput(
    val limit: Optional<Int?> = Optional.Absent,
    val afterCursor: Optional<String?> = Optional.Absent,
    val orderByDirection: Optional<NTB_OrderByDirectionEnum?> = Optional.Absent,
    val orderBy: Optional<NTB_FindTripsPageOptionsOrderByTypeEnum?> = Optional.Absent,
)
