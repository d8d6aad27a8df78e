/*
 * Saves a guestbook entry for an offline check-in through the view model's guestbook service,
 * taking the comment from the UI state and any selected image, then clears the loading flag and
 * reports success.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

import android.net.Uri

import kotlinx.coroutines.flow.update

import no.priteria.nrkut.data.service.GuestbookService
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.models.UserData

class AddOfflineGuestbookEntryCallback(
    private val viewModel: GuestbookEntryViewModel,
    private val entity: ListShortItem,
    private val offlineCheckinId: Int
) {
    suspend operator fun invoke(data: UserData) {
        // The image argument is null when nothing is selected, and uiState must hold a
        // GuestbookEntryUiState or the cast throws before anything is saved.
        viewModel.guestbookService.addOfflineGuestbook(
            viewModel.imageSelectionState.imageUrl?.let { Uri.parse(it) },
            (viewModel.uiState.value as GuestbookEntryUiState).comment,
            offlineCheckinId, entity.shortId.toInt(),
            data.id
        )
        // Entry is stored locally; clear the in-progress flag before reporting success.
        viewModel._uiState.update { currentState ->
            (currentState as GuestbookEntryUiState).copy(
                isLoading = false
            )
        }
        viewModel.postSuccessfullySaved(true)
    }
}
