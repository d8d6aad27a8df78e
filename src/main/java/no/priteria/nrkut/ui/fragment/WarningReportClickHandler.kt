/*
 * Forwards a tapped warning report to the route view model, which shows its dialog.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.data.service.Report

class WarningReportClickHandler(private val fragment: RouteItemFragment) : (Report) -> Unit {
    override fun invoke(report: Report) {
        fragment.routeViewModel.showWarningDialog(report)
    }
}
