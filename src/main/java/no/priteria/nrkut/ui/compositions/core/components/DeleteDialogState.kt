/*
 * Hidden shows no dialog, while Visible carries the target item, the loading flag and both
 * callbacks.
 */
package no.priteria.nrkut.ui.compositions.core.components

sealed interface DeleteDialogState {
    object Hidden : DeleteDialogState
    data class Visible<T>(
        val item: T,
        val isLoading: Boolean = false,
        val onDelete: () -> Unit,
        val onDismiss: () -> Unit
    ) : DeleteDialogState
}
