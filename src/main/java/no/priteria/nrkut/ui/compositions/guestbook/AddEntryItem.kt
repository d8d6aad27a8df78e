/*
 * Shows the add-entry card as a lazy list item for the newest check-in in the content state;
 * tapping it passes that check-in's id and offline flag plus the state's entity to the callback.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import no.priteria.nrkut.util.CloudinaryTransformer

internal class AddEntryItem(
    private val state: GuestbookScreenUiState.Content,
    private val imageTransformer: CloudinaryTransformer,
    private val onAddGuestbookEntryClicked: (Int?, Boolean, Entity) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        AnimatedVisibility(
            visible = true,
        ) {
            // first() throws on an empty checkinList, so this item needs at least one check-in.
            val lastCheckin = state.checkinList.sortedByDescending { it.dateTime }.first()

            AddGuestbookEntryCard(
                state.userData,
                imageTransformer,
                lastCheckin
            ) { onAddGuestbookEntryClicked(lastCheckin.id, lastCheckin.isOffline, state.entity) }
        }
    }
}
