/*
 * Pairs a list of checkin filters with page options; both default to Optional.Absent.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_FindCheckinsInput(
        val filters: Optional<List<NTB_FindCheckinsFilterInput>?> = Optional.Absent,
        val pageOptions: Optional<FindCheckinsPageOptionsInput?> = Optional.Absent
)
