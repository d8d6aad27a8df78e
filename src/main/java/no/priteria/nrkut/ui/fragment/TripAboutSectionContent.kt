/*
 * Builds the trip's "about" column from the trip itself plus two state flows in the fragment's
 * view model: the reports resource and the warning-dialog state. Clicking an observation card asks
 * the view model to show the dialog. The resulting state change recomposes this function, which
 * then draws the dialog until the view model dismisses it. Info clicks and the protected-area card
 * open help-centre articles through Zendesk's ViewArticleActivity.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import no.priteria.nrkut.R
import no.priteria.nrkut.data.enums.ReportType
import no.priteria.nrkut.data.models.Resource
import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.details.EntityWarningCard
import no.priteria.nrkut.ui.compositions.details.ProtectedAreaWarningCard
import no.priteria.nrkut.ui.compositions.details.WarningDialog
import no.priteria.nrkut.ui.compositions.details.trip.TripAboutSection
import no.priteria.nrkut.ui.uistates.WarningDialogState
import zendesk.support.guide.ViewArticleActivity

@Composable
internal fun TripAboutSectionContent(fragment: TripItemFragment, trip: UTTrip) {
    // Both flows are read with collectAsState, so each new emission recomposes this column.
    val reportsResource by fragment.tripViewModel.reportsState.collectAsState()
    val warningState by fragment.tripViewModel.warningDialogState.collectAsState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.m),
        horizontalAlignment = Alignment.Start
    ) {
        // Each info callback opens one help-centre article with the contact-us button hidden.
        // Availability uses TripItemAvailabilityArticle, a reusable no-argument function object.
        TripAboutSection(
            item = trip,
            modifier = Modifier
                .padding(horizontal = Spacing.m)
                .fillMaxWidth(),
            distanceInfoOnClick = {
                ViewArticleActivity.builder(360012690380).withContactUsButtonVisible(false)
                    .show(fragment.requireActivity())
            },
            onAvailabilityInfoClicked = TripItemAvailabilityArticle(fragment),
            gradeInfoOnClick = {
                ViewArticleActivity.builder(10611847940498).withContactUsButtonVisible(false)
                    .show(fragment.requireActivity())
            }
        )

        // Cards appear only when the resource is Success and holds at least one Observation
        // report. Loading, error, a null list or only other report types show no cards.
        if (reportsResource is Resource.Success && reportsResource.data?.any {
                it.type == ReportType.Observation
            } == true) {
            // Only Observation reports get a card, one per report, in list order.
            reportsResource.data?.filter {
                it.type == ReportType.Observation
            }?.forEach { report ->
                EntityWarningCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.m),
                    report = report
                ) {
                    // This only changes view-model state; the dialog itself is drawn below once
                    // warningState turns Visible.
                    fragment.tripViewModel.showWarningDialog(report)
                }
            }
        }
        // The state is copied to a local because Kotlin cannot smart-cast a property delegated
        // with `by`. The copy lets `dialogState.report` compile after the `is` check.
        val dialogState = warningState
        if (dialogState is WarningDialogState.Visible) {
            WarningDialog(
                dialogState.report,
                fragment.tripViewModel::dismissWarningDialog
            )
        }
        // A null area list, or one with no area of type "protected_area", leaves the card out.
        if (trip.areas?.any { it.type == "protected_area" } == true) {
            // The title resource is formatted with the fixed phrase "Turen går i" as its argument.
            ProtectedAreaWarningCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.m),
                title = stringResource(R.string.protected_area_card_title, "Turen går i"),
                description = stringResource(R.string.protected_area_card_text),
                onClick = {
                    ViewArticleActivity.builder(4415623304338)
                        .withContactUsButtonVisible(false)
                        .show(fragment.requireContext())
                }
            )
        }
    }
}
