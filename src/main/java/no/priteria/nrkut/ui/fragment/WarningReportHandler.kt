/*
 * Passes a clicked report to the fragment's tripViewModel to show its warning dialog.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.data.service.Report

class WarningReportHandler(private val fragment: TripItemFragment) : (Report) -> Unit {
	override operator fun invoke(p1: Report) {
		fragment.tripViewModel.showWarningDialog(p1)
	}
}
