/*
 * Wraps a clear callback as a function that takes no arguments and just runs it.
 */
package no.priteria.nrkut.ui.fragment

private class ClearFilterDialogConfirm(private val onClear: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClear()
    }
}
