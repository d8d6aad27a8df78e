/*
 * Composes the route's warning section from the view model's report state, wiring clicks to the
 * warning dialog.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import no.priteria.nrkut.data.models.Resource
import no.priteria.nrkut.data.service.Report
import no.priteria.nrkut.ui.compositions.details.WarningSection

class RouteWarningSectionContent(private val fragment: RouteItemFragment) {
    @Composable
    operator fun invoke() {
        val reportsState = fragment.routeViewModel.reportsState
        // collectAsState recomposes this whenever reportsState emits.
        val reports = reportsState.collectAsState().value
        // Any non-success state, null data or an empty list renders nothing.
        if (reports is Resource.Success) {
            reports.data?.let { warnings: List<Report> ->
                if (warnings.isNotEmpty()) {
                    WarningSection(warnings, WarningReportClickHandler(fragment))
                }
            }
        }
    }
}
