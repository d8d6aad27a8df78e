/*
 * Menu action that closes the menu by setting expanded to false, then passes the stored item to
 * onShare.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.runtime.MutableState
import no.priteria.nrkut.domain.ListShortItem

internal class ShareMenuAction(
  private val expanded: MutableState<Boolean>,
  private val onShare: (ListShortItem) -> Unit,
  private val item: ListShortItem,
) : () -> Unit {
  override fun invoke() {
    expanded.value = false
    onShare(item)
  }
}
