/*
 * Supplier reading the list state's first visible item index fresh on each call.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import androidx.compose.foundation.lazy.LazyListState

private class FirstVisibleItemIndex(
    private val lazyListState: LazyListState
) : () -> Int {
    override fun invoke(): Int = lazyListState.firstVisibleItemIndex
}
