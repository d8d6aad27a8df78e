/*
 * Lazy list item that shows the entity's check-in total beside the length of the state's check-in
 * list, passed as the row's own count.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class CheckinsRowItem(
    private val state: GuestbookScreenUiState.Content
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        CheckinsRow(
            numberOfCheckins = state.entity.numberOfCheckins,
            myCheckins = state.checkinList.size
        )
    }

}
