/*
 * Renders a Material alert dialog that asks the user to confirm a deletion, driven by a
 * DeleteDialogState.Visible value. The caller owns that state. Confirm invokes onDelete, while
 * both cancel and dismissal invoke onDismiss. The isLoading flag turns the confirm button into a
 * disabled spinner. The dialog keeps no state of its own, so it changes only when the caller
 * passes a new Visible copy.
 */
package no.priteria.nrkut.ui.compositions.core.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors

/**
 * Accepts only the Visible variant, so callers must rule out Hidden before composing it; the item
 * is never read here, hence the star projection.
 */
@Composable
fun ConfirmDeleteDialog(
    modifier: Modifier,
    state: DeleteDialogState.Visible<*>,
    title: String,
    message: String,
    confirmButtonText: String,
    cancelText: String = stringResource(id = R.string.cancel)
) {
    // Outside taps and back presses also reach onDismiss, even while loading, because only the
    // confirm button is disabled.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = state.onDismiss,
        confirmButton = {
            TextButton(
                onClick = state.onDelete,
                enabled = !state.isLoading
            ) {
                // Show a spinner in place of the label while the deletion is running
                if (state.isLoading) {
                    // The button is disabled in this branch too, so onDelete cannot fire again
                    // until the caller sets isLoading back to false.
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp)
                    )
                } else {
                    Text(
                        text = confirmButtonText,
                        color = Colors.klorofyll,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        },
        dismissButton = {
            TextButton(
                onClick = state.onDismiss,
            ) {
                // The cancel button stays enabled during loading, and its label defaults to the
                // shared cancel string resource.
                Text(
                    text = cancelText,
                    color = Colors.klorofyll,
                    fontSize = 14.sp
                )
            }
        },
        title = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        },
        text = {
            Text(
                text = message
            )
        }
    )
}
