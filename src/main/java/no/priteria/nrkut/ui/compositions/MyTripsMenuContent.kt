/*
 * Builds one trip's dropdown entries: Share always, Make private only for public trips. Each
 * entry's action closes the menu through the shared expanded state, then calls its callback with
 * the item.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import no.priteria.nrkut.R
import no.priteria.nrkut.domain.ListShortItem

internal class MyTripsMenuContent(
  private val item: ListShortItem,
  private val expanded: MutableState<Boolean>,
  private val onShare: (ListShortItem) -> Unit,
  private val onMakePrivate: (ListShortItem) -> Unit,
) {
  @Composable
  fun ColumnScope.Content() {
    // A new action object is built on each composition, capturing this item and the same expanded
    // state.
    DropdownMenuItem(onClick = ShareMenuAction(expanded, onShare, item)) {
      Text(stringResource(R.string.my_trips_dropdown_share))
    }
    // Only public trips can be made private
    if (item.isPublic) {
      DropdownMenuItem(onClick = MakePrivateMenuAction(expanded, onMakePrivate, item)) {
        Text(stringResource(R.string.my_trips_dropdown_private))
      }
    }
  }
}
