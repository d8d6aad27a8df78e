/*
 * Builds the list body of the add-or-edit guestbook entry screen. It adds a location header only
 * when the state has an entity, then the image-and-comment item, a button row and a centred
 * explanation text. Every value is read from the GuestbookEntryUiState passed in, and user actions
 * leave only through the callbacks.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.ButtonType
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Shapes
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.core.UTButton

/**
 * Implements Function1 so an instance can be passed directly where a LazyListScope content lambda
 * is expected; the constructor arguments are read again on every invoke.
 */
class AddGuestbookEntryListContent(
    private val state: GuestbookEntryUiState,
    private val onTextChanged: (String) -> Unit,
    private val dirty: Int,
    private val imageSelectionState: ImageSelectionState,
    private val onDeleteEntryClicked: () -> Unit,
    private val keyboardManager: SoftwareKeyboardController?,
    private val onSaveGuestbookEntryClicked: () -> Unit,
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(lazyListScope: LazyListScope) = lazyListScope.run {
        state.entity?.let { entity ->
            item { LocationNameItem(entity, state)(this) }
        }
        item { ImageAndCommentItem(state, onTextChanged, imageSelectionState)(this) }
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.m),
                horizontalArrangement = if (state.isEditing) {
                    Arrangement.SpaceBetween
                } else {
                    Arrangement.End
                },
                verticalAlignment = Alignment.Top,
            ) {
                // Deletion needs both edit mode and an existing entry, so a new entry never offers
                // it.
                if (state.isEditing && state.guestbookEntry != null) {
                    TextButton(
                        modifier = Modifier.height(48.dp),
                        shape = Shapes.roundedMedium,
                        content = deleteButtonText,
                        onClick = onDeleteEntryClicked,
                    )
                }
                UTButton(
                    enabled = !state.isLoading,
                    loading = state.isLoading,
                    text = if (state.isEditing) {
                        stringResource(R.string.create_diary_edit_button)
                    } else {
                        stringResource(R.string.create_diary_button)
                    },
                    type = ButtonType.Primary,
                    onClick = remember(keyboardManager, onSaveGuestbookEntryClicked) {
                        {
                            keyboardManager?.hide()
                            onSaveGuestbookEntryClicked()
                        }
                    },
                )
            }
        }
        item {
            // Falls back to a fixed Norwegian phrase when no entity is loaded, so the format
            // argument always has a value.
            val locationName = state.entity?.name ?: "denne lokasjonen"
            Text(
                text = stringResource(R.string.create_diary_explanation, locationName),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.xl),
                color = Colors.blueGrey,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Label of the delete button, shown while editing an existing entry.
 */
internal val deleteButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.guestbook_menu_delete), color = Colors.fare)
}
