/*
 * Menu action that first closes the menu by setting expanded to false, then passes its stored item
 * to onMakePrivate.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.runtime.MutableState
import no.priteria.nrkut.domain.ListShortItem

internal class MakePrivateMenuAction(
  private val expanded: MutableState<Boolean>,
  private val onMakePrivate: (ListShortItem) -> Unit,
  private val item: ListShortItem,
) : () -> Unit {
  override fun invoke() {
    expanded.value = false
    onMakePrivate(item)
  }
}
