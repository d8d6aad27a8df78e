/*
 * Callback that, through the fragment's cabin view model, shows the warning dialog for the report
 * captured at construction.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.data.service.Report

internal class ShowReportWarningAction(private val fragment: CabinItemFragment, private val report: Report) :
    () -> Unit {
    override fun invoke() {
        fragment.cabinViewModel.showWarningDialog(report)
    }
}
