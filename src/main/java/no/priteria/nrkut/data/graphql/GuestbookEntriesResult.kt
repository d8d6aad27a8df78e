/*
 * A sealed result for a guestbook load: the entries with an optional afterCursor and offline flag,
 * or a message with an optional cause.
 */
package no.priteria.nrkut.data.graphql

import no.priteria.nrkut.data.database.entity.GuestbookEntry

/**
 * Result of fetching guestbook entries.
 */
sealed class GuestbookEntriesResult {
    data class Success(
        val items: List<GuestbookEntry>,
        val afterCursor: String? = null,
        val isOffline: Boolean = false,
    ) : GuestbookEntriesResult()

    data class Error(
        val message: String,
        val cause: Exception? = null,
    ) : GuestbookEntriesResult()
}
