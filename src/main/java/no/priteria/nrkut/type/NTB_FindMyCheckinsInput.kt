/*
 * Bundles a list of NTB_FindMyCheckinsFilterInput filters with optional paging options into one
 * query input.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_FindMyCheckinsInput(
        val filters: Optional<List<NTB_FindMyCheckinsFilterInput>?> = Optional.Absent,
        val pageOptions: Optional<FindCheckinsPageOptionsInput?> = Optional.Absent
)
