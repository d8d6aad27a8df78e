/*
 * Filter with an integer values list and any/none flags, each Absent and omitted unless given.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

@Suppress("NAME_SHADOWING")
data class NTB_FilterConnectionIdIntInput(
    val values: Optional<List<Int>?> = Optional.Absent,
    val any: Optional<Boolean?> = Optional.Absent,
    val none: Optional<Boolean?> = Optional.Absent,
)
