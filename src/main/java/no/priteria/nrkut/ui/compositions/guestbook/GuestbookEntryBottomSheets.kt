package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import no.priteria.nrkut.ui.compositions.core.components.DeleteDialogState
import no.priteria.nrkut.ui.compositions.guestbook.entry.AddGuestbookEntryScreen
import no.priteria.nrkut.ui.compositions.guestbook.entry.GuestbookEntryViewModel

/**
 * The sheet for writing a new guestbook entry. The view model reads the check-in and entity from
 * the destination's arguments.
 */
@Composable
fun AddEntryBottomSheet(
    viewModel: GuestbookEntryViewModel = hiltViewModel(),
    onClose: () -> Unit = {}
) {
    GuestbookEntrySheet(viewModel, onClose)
}

/**
 * The sheet for editing or deleting an entry; the view model is in editing mode when its
 * arguments carry the entry.
 */
@Composable
fun EditEntryBottomSheet(
    viewModel: GuestbookEntryViewModel = hiltViewModel(),
    onClose: () -> Unit = {}
) {
    GuestbookEntrySheet(viewModel, onClose)
}

/**
 * The entry form with its delete confirmation, as the add-entry dialog fragment shows it.
 */
@Composable
private fun GuestbookEntrySheet(viewModel: GuestbookEntryViewModel, onClose: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val eventState by viewModel.eventState.collectAsState(null)
    val deleteState by viewModel.deleteEntryState.collectAsState()

    AddGuestbookEntryScreen(
        state,
        viewModel.imageSelectionState,
        eventState,
        viewModel::onCommentTextChanged,
        viewModel::onSaveGuestbookEntry,
        onClose,
        viewModel::showDeleteDialog
    )

    (deleteState as? DeleteDialogState.Visible<*>)?.let { ConfirmDeleteGuestbookEntryDialog(it) }
}
