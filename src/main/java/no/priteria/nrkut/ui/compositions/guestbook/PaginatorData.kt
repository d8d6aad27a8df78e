/*
 * Holds the paging state for guestbook entries: the loaded items, flags for end reached, loading,
 * error and offline, and a cursor string that defaults to empty.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import no.priteria.nrkut.data.database.entity.GuestbookEntry

data class PaginatorData(
    val items: List<GuestbookEntry> = emptyList(),
    val endReached: Boolean = false,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isOffline: Boolean = false,
    val cursor: String = "",
)
