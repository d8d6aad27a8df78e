/*
 * Function object that sets the shared contextMenuVisible state to false; ShowContextMenuAction
 * sets the same kind of state back to true.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

import androidx.compose.runtime.MutableState

internal class HideContextMenuAction(
    private val contextMenuVisible: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        contextMenuVisible.value = false
    }
}
