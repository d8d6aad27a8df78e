/*
 * Paging and sort arguments for a reports search, where each field is sent only when set.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class FindReportsPageOptionsInput(
    val limit: Optional<Int?> = Optional.Absent,
    val afterCursor: Optional<String?> = Optional.Absent,
    val orderByDirection: Optional<NTB_OrderByDirectionEnum?> = Optional.Absent,
    val orderBy: Optional<NTB_FindReportsPageOptionsOrderByTypeEnum?> = Optional.Absent,
)
