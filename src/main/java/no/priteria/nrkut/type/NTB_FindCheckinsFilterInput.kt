/*
 * Describes the criteria for a checkin search. Each field defaults to Optional.Absent, so a caller
 * can leave a criterion out entirely rather than set it to null.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

/**
 * The and/or lists nest further filters of this same type, so conditions combine recursively.
 */
data class NTB_FindCheckinsFilterInput(
        val id: Optional<NTB_FilterIntExactInput?> = Optional.Absent,
        val entityId: Optional<NTB_FilterIntExactInput?> = Optional.Absent,
        val date: Optional<NTB_FilterDateRangeInput?> = Optional.Absent,
        val userId: Optional<NTB_FilterIntExactInput?> = Optional.Absent,
        val comment: Optional<NTB_FilterStringFuzzyCaseInsensitiveNullInput?> = Optional.Absent,
        val commentDisabled: Optional<NTB_FilterBooleanInput?> = Optional.Absent,
        val and: Optional<List<NTB_FindCheckinsFilterInput>?> = Optional.Absent,
        val or: Optional<List<NTB_FindCheckinsFilterInput>?> = Optional.Absent
)
