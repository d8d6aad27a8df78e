/*
 * Renders one guestbook entry in a lazy list with editing enabled, taking the entry from items by
 * index and passing it to GuestbookItem. Edit clicks go through a remembered wrapper, while delete
 * and image clicks are wrapped for this entry in DeleteEntryClick and EntryImageClick.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.ui.compositions.core.Spacing

class GuestbookEntryEditableItem(
    private val items: List<GuestbookEntry>,
    private val state: GuestbookScreenUiState.Content,
    private val onEditGuestbookEntryClicked: (GuestbookEntry) -> Unit,
    private val showDeleteEntryDialog: (GuestbookEntry) -> Unit,
    private val onImageClicked: (image: String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws if the index is outside the list, so items must cover every index
        // the lazy list asks for.
        val entry = items[index]
        val guestbookEntryUserId = state.userData.id ?: 0
        // Keep the click handler stable across recompositions
        val onClick = remember(onEditGuestbookEntryClicked) {
            { clickedEntry: GuestbookEntry -> onEditGuestbookEntryClicked(clickedEntry) }
        }
        GuestbookItem(
            item = entry,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.m),
            currentUserId = guestbookEntryUserId,
            onEditEntryClicked = onClick,
            onDeleteEntryClicked = DeleteEntryClick(showDeleteEntryDialog, entry),
            onImageClicked = EntryImageClick(entry, onImageClicked),
        )
    }
}
