/*
 * Renders one paged row: a loaded item becomes a MyTripsCard wired to the three callbacks, while a
 * null slot becomes a placeholder card.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import no.priteria.nrkut.domain.ListShortItem

/**
 * Holds the callbacks so one instance can serve every row.
 */
internal class MyTripsItemContent(
  private val onClick: (ListShortItem) -> Unit,
  private val onShare: (ListShortItem) -> Unit,
  private val onMakePrivate: (ListShortItem) -> Unit,
) {
  // Items not yet loaded by paging are shown as placeholders
  @Composable
  fun LazyItemScope.Content(item: ListShortItem?) =
    if (item != null) {
      MyTripsCard(item, onClick, onShare, onMakePrivate)
    } else {
      MyTripsCardPlaceholder()
    }
}
