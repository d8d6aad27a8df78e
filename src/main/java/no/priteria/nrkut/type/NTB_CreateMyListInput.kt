/*
 * Name is required; description and isShared default to Absent and are omitted unless set.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

@Suppress("NAME_SHADOWING")
data class NTB_CreateMyListInput(
    val name: String,
    val description: Optional<String?> = Optional.Absent,
    val isShared: Optional<Boolean?> = Optional.Absent,
)
