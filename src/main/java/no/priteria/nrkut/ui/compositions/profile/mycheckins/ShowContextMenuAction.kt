/*
 * Function object that sets the shared contextMenuVisible state to true; HideContextMenuAction
 * sets the same kind of state back to false.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

import androidx.compose.runtime.MutableState

internal class ShowContextMenuAction(
    private val contextMenuVisible: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        contextMenuVisible.value = true
    }
}
