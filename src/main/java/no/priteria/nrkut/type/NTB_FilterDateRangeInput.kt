/*
 * Date range filter; from and to are untyped (Any?), and each is optional.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

@Suppress("NAME_SHADOWING")
data class NTB_FilterDateRangeInput(
    val from: Optional<Any?> = Optional.Absent,
    val to: Optional<Any?> = Optional.Absent,
)
