/*
 * Exact integer filter with a values list and a notEqual flag, both optional.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

@Suppress("NAME_SHADOWING")
data class NTB_FilterIntExactInput(
    val values: Optional<List<Int>?> = Optional.Absent,
    val notEqual: Optional<Boolean?> = Optional.Absent,
)
