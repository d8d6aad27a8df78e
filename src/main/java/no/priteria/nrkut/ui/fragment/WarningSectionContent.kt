/*
 * Shows the warning section only when the report state is a success that holds at least one
 * report. Clicking an item goes through WarningSectionReportAction to the view model.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import no.priteria.nrkut.data.models.Resource
import no.priteria.nrkut.ui.compositions.details.WarningSection

class WarningSectionContent(
    private val fragment: CabinItemFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val reportsState by fragment.cabinViewModel.reportsState.collectAsState()
        if (reportsState is Resource.Success && reportsState.data?.isNotEmpty() == true) {
            // A delegated property cannot be smart-cast, so the elvis return covers data that is
            // null on this second read.
            WarningSection(reports = reportsState.data ?: return, onItemClick = WarningSectionReportAction(fragment))
        }
    }
}
