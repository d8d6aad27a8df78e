/*
 * Shows a WarningSection for the reports held in the fragment's tripViewModel. Each report click
 * goes to WarningReportHandler, which opens a warning dialog.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import no.priteria.nrkut.data.models.Resource
import no.priteria.nrkut.ui.compositions.details.WarningSection

class TripItemFragmentWarningSectionContent(private val fragment: TripItemFragment) {
	@Composable
	operator fun invoke() {
        val reports by fragment.tripViewModel.reportsState.collectAsState()
		// Only shown once the reports have loaded and at least one exists
		if (reports is Resource.Success && reports.data?.any() == true) {
        	// The let repeats the null check so that WarningSection receives a non-null list.
        	reports.data?.let { WarningSection(reports = it, onItemClick = WarningReportHandler(fragment)) }
        }
    }
}
