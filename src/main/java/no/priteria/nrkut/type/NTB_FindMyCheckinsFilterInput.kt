/*
 * Filter input for check-ins, matching by id, entity id and a date range, with Apollo Optional
 * fields.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

/**
 * The and and or lists hold NTB_FindCheckinsFilterInput rather than this type, so nested filters
 * use that type's fields.
 */
data class NTB_FindMyCheckinsFilterInput(
        val id: Optional<NTB_FilterIntExactInput?> = Optional.Absent,
        val entityId: Optional<NTB_FilterIntExactInput?> = Optional.Absent,
        val date: Optional<NTB_FilterDateRangeInput?> = Optional.Absent,
        val and: Optional<List<NTB_FindCheckinsFilterInput>?> = Optional.Absent,
        val or: Optional<List<NTB_FindCheckinsFilterInput>?> = Optional.Absent
)
