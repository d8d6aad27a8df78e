/*
 * Wraps the view model's dismissWarningDialog as a no-argument function for use as a () -> Unit
 * callback.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.ui.viewmodel.CabinViewModel

internal class DismissWarningAction(private val viewModel: CabinViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.dismissWarningDialog()
    }
}
