package no.priteria.nrkut.ui.compositions.core.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Spacing

/**
 * Asks to confirm the deletion of a check-in. Shows nothing while the state is Hidden; a Visible
 * state brings its own delete and dismiss callbacks.
 */
@Composable
fun DeleteDialog(state: DeleteDialogState) {
    if (state is DeleteDialogState.Visible<*>) {
        ConfirmDeleteDialog(
            modifier = Modifier.padding(Spacing.l),
            state = state,
            title = stringResource(R.string.my_checkins_delete_dialog_title),
            message = stringResource(R.string.my_checkins_delete_dialog_text),
            confirmButtonText = stringResource(R.string.my_checkins_delete_dialog_confirm),
        )
    }
}
