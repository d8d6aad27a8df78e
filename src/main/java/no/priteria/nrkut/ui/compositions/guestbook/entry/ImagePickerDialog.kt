/*
 * Shows a dialog with two choices and sends the user's pick to one of the caller's callbacks. The
 * dialog keeps no state of its own and stays on screen for as long as the caller composes it.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing

/**
 * Asks where the entry's photo comes from: take a photo, or pick one from the gallery. Tapping
 * outside, back and cancel call onClose.
 */
@Composable
fun ImagePickerDialog(
    onTakePhoto: () -> Unit,
    onChoosePhoto: () -> Unit,
    onClose: () -> Unit,
) {
    // Each label is paired with its callback, and the list order is the order the rows appear in,
    // so the camera row comes first.
    val choices = listOf(
        stringResource(R.string.upload_image_camera) to onTakePhoto,
        stringResource(R.string.upload_image_gallery) to onChoosePhoto,
    )
    // The confirm slot stays empty because the rows themselves act as the choices. Cancel calls
    // the same onClose as a dismiss request.
    AlertDialog(
        onDismissRequest = onClose,
        title = {
            Text(
                text = stringResource(R.string.guestbook_pick_image_title),
                fontWeight = FontWeight.Bold
            )
        },
        text = {
            Column {
                // A tapped row calls only its own callback and not onClose, so closing the dialog
                // after a choice is up to the caller.
                choices.forEach { (choice, onChoice) ->
                    Text(
                        text = choice,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onChoice)
                            .padding(vertical = Spacing.s),
                        fontSize = 16.sp,
                        color = Colors.kullsvart
                    )
                }
            }
        },
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onClose) {
                Text(text = stringResource(R.string.cancel), color = Colors.klorofyll)
            }
        }
    )
}
