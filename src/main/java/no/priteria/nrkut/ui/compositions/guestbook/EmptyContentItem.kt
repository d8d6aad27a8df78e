/*
 * Lazy list item rendering the empty guestbook content, labelled with the name of the state's
 * entity.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class EmptyContentItem(
    private val state: GuestbookScreenUiState.Content
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        GuestbookEmptyContent(state.entity.name)
    }

}
