/*
 * Guestbook query input: entityId must be given, while page options can stay Absent.
 */
package no.priteria.nrkut.type

import com.apollographql.apollo3.api.Optional

data class NTB_FindGuestbookEntriesForEntityInput(
        val pageOptions: Optional<FindCheckinsPageOptionsInput> = Optional.Absent,
        val entityId: Int
)
