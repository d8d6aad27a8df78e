/*
 * Holds the immutable screen state for one guestbook entry: the stored entry, the location item,
 * the check-in id, the comment text and image, and the loading, editing and comment-error flags.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.domain.ListShortItem

data class GuestbookEntryUiState(
    val guestbookEntry: GuestbookEntry?,
    val entity: ListShortItem?,
    val checkinId: Int?,
    val isSavedOffline: Boolean,
    val locationType: String,
    val comment: String = "",
    val imageUrl: String? = null,
    val isLoading: Boolean = false,
    val isEditing: Boolean = false,
    val commentHasError: Boolean = false

) {
    companion object {
        /**
         * Empty sets isLoading to true, unlike the constructor default of false, and leaves every
         * nullable field null and locationType empty.
         */
        val Empty = GuestbookEntryUiState(
            guestbookEntry = null,
            entity = null,
            checkinId = null,
            isSavedOffline = false,
            locationType = "",
            comment = "",
            imageUrl = null,
            isLoading = true,
            isEditing = false,
            commentHasError = false
        )
    }
}
