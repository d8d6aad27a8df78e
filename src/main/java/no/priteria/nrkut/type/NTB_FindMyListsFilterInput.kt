/*
 * Filter input on isOwner and isFollowing flags; Absent omits a flag, while Present(null) sends an
 * explicit null.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

/**
 * The and and or lists nest NTB_FindListsFilterInput filters, not this type.
 */
data class NTB_FindMyListsFilterInput(
        val isOwner: Optional<Boolean?> = Optional.Absent,
        val isFollowing: Optional<Boolean?> = Optional.Absent,
        val and: Optional<List<NTB_FindListsFilterInput>?> = Optional.Absent,
        val or: Optional<List<NTB_FindListsFilterInput>?> = Optional.Absent
)
