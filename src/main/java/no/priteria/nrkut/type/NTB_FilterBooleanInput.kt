/*
 * Boolean filter; value defaults to Absent, so an unset filter is omitted.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

@Suppress("NAME_SHADOWING")
data class NTB_FilterBooleanInput(
    val value: Optional<Boolean?> = Optional.Absent,
)
