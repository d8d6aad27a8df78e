/*
 * Fills a lazy list from paged trips: a loading row while a refresh runs, then one row per paged
 * slot, all drawn by one shared MyTripsItemContent.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import no.priteria.nrkut.domain.ListShortItem

internal class MyTripsListContent(
  private val items: LazyPagingItems<ListShortItem>,
  private val onClick: (ListShortItem) -> Unit,
  private val onShare: (ListShortItem) -> Unit,
  private val onMakePrivate: (ListShortItem) -> Unit,
) {
  fun LazyListScope.Content() {
    // Extra loading row while the list is being refreshed
    if (items.loadState.refresh == LoadState.Loading) {
      // fillParentMaxSize makes the loading row take the whole list viewport.
      item { LoadingView(modifier = Modifier.fillParentMaxSize()) }
    }
    val itemContent = MyTripsItemContent(onClick, onShare, onMakePrivate)
    // Slots not yet loaded arrive as null and are passed on unchanged.
    items(items) { item ->
      with(itemContent) {
        Content(item)
      }
    }
  }
}
