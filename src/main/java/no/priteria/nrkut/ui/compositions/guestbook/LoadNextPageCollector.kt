package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

// Requests the next page once the visible window reaches the end of the loaded items.
private class LoadNextPageCollector(
    private val lazyListState: LazyListState,
    private val pagerState: PaginatorData,
    private val loadNextPage: () -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Fires when first visible index plus visible count covers all loaded items, e.g. 15 + 5
        // >= 20.
        if (value +
            lazyListState.layoutInfo.visibleItemsInfo.size >= pagerState.items.size &&
            !pagerState.endReached &&
            !pagerState.isLoading
        ) {
            loadNextPage()
        }
    }
}
