/*
 * Filter input for finding lists, sent with Apollo; the and and or fields nest more filters of
 * this same type, so conditions can be combined recursively.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, which leaves it out of the sent input.
 */
data class NTB_FindListsFilterInput(
        val id: Optional<NTB_FilterIntExactInput?> = Optional.Absent,
        val groupId: Optional<NTB_FilterConnectionIdIntInput?> = Optional.Absent,
        val status: Optional<NTB_FilterStatusInput?> = Optional.Absent,
        val name: Optional<NTB_FilterStringFuzzyCaseInsensitiveInput?> = Optional.Absent,
        val and: Optional<List<NTB_FindListsFilterInput>?> = Optional.Absent,
        val or: Optional<List<NTB_FindListsFilterInput>?> = Optional.Absent
)
