/*
 * Closes the menu by writing false into the shared expanded state.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.runtime.MutableState

internal class CollapseMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    expanded.value = false
  }
}
