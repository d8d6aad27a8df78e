/*
 * Outcome of one guestbook page request: a page of entries with its cursor key and a flag for
 * further pages, or an error that may be marked as offline.
 */
package no.priteria.nrkut.data.service

import no.priteria.nrkut.data.database.entity.GuestbookEntry

sealed interface GuestbookPagerRequestResult {
    data class Success(
        val data: List<GuestbookEntry>,
        val cursorKey: String,
        val hasNext: Boolean
    ) : GuestbookPagerRequestResult

    data class Error(
        val exception: Exception?,
        val isOffline: Boolean = false
    ) : GuestbookPagerRequestResult
}
