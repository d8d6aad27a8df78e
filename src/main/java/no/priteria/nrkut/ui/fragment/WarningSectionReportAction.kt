/*
 * Item click handler that hands the clicked report to the view model's showWarningDialog.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.data.service.Report

class WarningSectionReportAction(
    private val fragment: CabinItemFragment
) : (Report) -> Unit {
    override fun invoke(report: Report) {
        fragment.cabinViewModel.showWarningDialog(report)
    }
}
