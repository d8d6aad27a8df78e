/*
 * Renders one guestbook entry in a lazy list without editing. Edit clicks do nothing, while delete
 * and image clicks are wrapped for this entry in DeleteEntryClick and EntryImageClick.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.ui.compositions.core.Spacing

class GuestbookEntryItem(
    private val items: List<GuestbookEntry>,
    private val state: GuestbookScreenUiState.Content,
    private val showDeleteEntryDialog: (GuestbookEntry) -> Unit,
    private val onImageClicked: (image: String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // items must cover every index the lazy list requests, or this lookup throws.
        val entry = items[index]
        GuestbookItem(
            item = entry,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.m),
            currentUserId = state.userData.id ?: 0,
            onEditEntryClicked = {},
            onDeleteEntryClicked = DeleteEntryClick(showDeleteEntryDialog, entry),
            onImageClicked = EntryImageClick(entry, onImageClicked)
        )
    }
}
