/*
 * Opens the menu by writing true into the shared expanded state.
 */
package no.priteria.nrkut.ui.compositions

import androidx.compose.runtime.MutableState

internal class ExpandMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    expanded.value = true
  }
}
