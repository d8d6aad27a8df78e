/*
 * Shows the shared delete-confirmation dialog for a guestbook entry, with its title, message and
 * confirm label taken from string resources and padding of Spacing.L.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.components.ConfirmDeleteDialog
import no.priteria.nrkut.ui.compositions.core.components.DeleteDialogState

@Composable
fun ConfirmDeleteGuestbookEntryDialog(state: DeleteDialogState.Visible<*>) {
    // The state is passed through as is, and the star projection lets a Visible state of any item
    // type be shown.
    ConfirmDeleteDialog(
        modifier = Modifier.padding(Spacing.L),
        state = state,
        title = stringResource(R.string.guestbook_delete_dialog_title),
        message = stringResource(R.string.guestbook_delete_dialog_text),
        confirmButtonText = stringResource(R.string.guestbook_delete_dialog_confirm),
    )
}
