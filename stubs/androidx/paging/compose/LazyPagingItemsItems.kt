// Stand-in for the LazyPagingItems overload of LazyListScope.items, which paging-compose 3.5 (the version served here) no longer has.
package androidx.paging.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * One list item per loaded or placeholder position of [items]; reading items[index] is what lets
 * paging load the next page. A position whose data has not arrived is passed as null.
 */
fun <T : Any> LazyListScope.items(
    items: LazyPagingItems<T>,
    key: ((item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(value: T?) -> Unit
) {
    items(
        count = items.itemCount,
        key = if (key == null) null else items.itemKey(key)
    ) { index ->
        itemContent(items[index])
    }
}
