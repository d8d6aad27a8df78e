/*
 * Only when the delete dialog is visible, sets its loading flag, clears it again, hides the dialog
 * and then deletes the entry through the view model; any other state does nothing.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

import no.priteria.nrkut.ui.compositions.core.components.DeleteDialogState

class ShowDeleteDialogBody(private val viewModel: GuestbookEntryViewModel) {
    suspend operator fun invoke() {
        if (viewModel._deleteEntryState.value is DeleteDialogState.Visible<*>) {
            // Mark the specific dialog with a busy state.
            viewModel._deleteEntryState.value = (viewModel._deleteEntryState.value as DeleteDialogState.Visible<*>).copy(
                isLoading = true
            )
            // Remove the busy state again.
            viewModel._deleteEntryState.value = (viewModel._deleteEntryState.value as DeleteDialogState.Visible<*>).copy(
                isLoading = false
            )
            // The dialog is hidden before deletion starts, so it is gone while
            // deleteGuestbookEntry runs.
            viewModel.hideDeleteDialog()
            viewModel.deleteGuestbookEntry()
        }
    }
}
