/*
 * Builds the composable body of a route's about view as a function object holding the fragment,
 * the route entity and its areas. Each time it composes, it reads the reports and the
 * warning-dialog state from the fragment's routeViewModel, and new values redraw the column. The
 * column stacks these in order: the route section, a warning card for each observation report, the
 * warning dialog when it is visible, and a protected-area card when any area is protected. Every
 * help link is opened through the fragment, so it must still be attached when tapped.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.Area
import no.priteria.nrkut.data.database.entity.RouteEntity
import no.priteria.nrkut.data.enums.ReportType
import no.priteria.nrkut.data.models.Resource
import no.priteria.nrkut.domain.models.toRoute
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.details.EntityWarningCard
import no.priteria.nrkut.ui.compositions.details.ProtectedAreaWarningCard
import no.priteria.nrkut.ui.compositions.details.WarningDialog
import no.priteria.nrkut.ui.compositions.details.route.RouteAboutSection
import no.priteria.nrkut.ui.uistates.WarningDialogState
import zendesk.support.guide.ViewArticleActivity

/**
 * Being a data class, two instances with the same fragment, route entity and areas are equal and
 * hash alike.
 */
internal data class RouteAboutContent(
    private val fragment: RouteItemFragment,
    private val routeEntity: RouteEntity,
    private val areas: List<Area>?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // collectAsState gives the current value right away and recomposes this function when the
        // flow emits, so reports and warningDialogState are snapshots for this pass.
        val reports = fragment.routeViewModel.reportsState.collectAsState().value
        val warningDialogState =
            fragment.routeViewModel.warningDialogState.collectAsState().value

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Spacing.M),
            horizontalAlignment = Alignment.Start
        ) {
            // Each info callback opens the Zendesk help article with the given id and hides the
            // contact-us button. requireContext and requireActivity throw if the fragment is
            // detached when tapped.
            RouteAboutSection(
                route = routeEntity.toRoute(),
                modifier = Modifier
                    .padding(horizontal = Spacing.M, vertical = 0.dp)
                    .fillMaxWidth(),
                serviceInfoOnClick = {
                    val options =
                        ViewArticleActivity.builder(8739789520018L)
                            .withContactUsButtonVisible(false)
                    options.show(fragment.requireContext())
                },
                onMarkingInfoClick = {
                    val options =
                        ViewArticleActivity.builder(360012781179L)
                            .withContactUsButtonVisible(false)
                    options.show(fragment.requireActivity())
                },
                distanceInfoOnClick = {
                    val options =
                        ViewArticleActivity.builder(360019771280L)
                            .withContactUsButtonVisible(false)
                    options.show(fragment.requireActivity())
                },
                areas = areas
            )

            // Cards appear only when reports have loaded successfully with non-null data, so
            // nothing is drawn while loading, on failure or on null. Of the loaded reports, only
            // Observation ones get a card, in list order. For example, three reports with one
            // Observation give one card.
            if (reports is Resource.Success) {
                reports.data?.let { loadedReports ->
                    loadedReports.forEach { report ->
                        if (report.type == ReportType.Observation) {
                            // A tap only hands this report to the view model. The dialog further
                            // down shows whenever warningDialogState is Visible and uses the
                            // report it carries.
                            EntityWarningCard(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = Spacing.M, vertical = 0.dp),
                                report = report,
                                onClick = {
                                    fragment.routeViewModel.showWarningDialog(report)
                                }
                            )
                        }
                    }
                }
            }

            // Dismissal is routed to dismissWarningDialog on the view model instead of being
            // handled here.
            if (warningDialogState is WarningDialogState.Visible) {
                WarningDialog(
                    report = warningDialogState.report,
                    onDismiss = fragment.routeViewModel::dismissWarningDialog
                )
            }

            // The == true check treats null areas like having no protected area: a null list
            // yields null, not true, so the card stays hidden. A single area whose type is
            // protected_area is enough to show it.
            if (areas?.any { area -> area.type == "protected_area" } == true) {
                // The literal is passed as a format argument to the title string resource, and
                // tapping the card opens another help article.
                ProtectedAreaWarningCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.M, vertical = 0.dp),
                    title = stringResource(
                        R.string.protected_area_card_title,
                        "Ruta går i"
                    ),
                    description = stringResource(R.string.protected_area_card_text),
                    onClick = {
                        val options =
                            ViewArticleActivity.builder(4415623304338L)
                                .withContactUsButtonVisible(false)
                        options.show(fragment.requireContext())
                    }
                )
            }
        }
    }
}
