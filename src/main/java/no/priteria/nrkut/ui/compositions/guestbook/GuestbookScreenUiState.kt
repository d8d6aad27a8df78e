/*
 * Models the guestbook screen as one of three states. Loading has no data. Error carries a UiText
 * message. Content bundles the check-ins, entity, user data, offline entries and whether to show
 * the add-entry button.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.domain.models.UTCheckIn
import no.priteria.nrkut.ui.UiText
import no.priteria.nrkut.ui.models.UserData

sealed interface GuestbookScreenUiState {
    data class Content(
        val checkinList: List<UTCheckIn>,
        val entity: Entity,
        val userData: UserData,
        val offlineEntries: List<GuestbookEntry>,
        val isShowingAddEntryButton: Boolean,
    ) : GuestbookScreenUiState

    object Loading : GuestbookScreenUiState

    data class Error(
        val message: UiText,
    ) : GuestbookScreenUiState
}
