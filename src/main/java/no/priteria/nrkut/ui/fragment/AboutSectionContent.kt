/*
 * Builds the about tab for one cabin as a composable. It reads the report state and the
 * warning-dialog state from the fragment's cabinViewModel, then stacks these in one column: the
 * about section, a card for each observation report, the warning dialog while it is visible, and a
 * protected-area card. Each click handler is a small action object that holds the fragment or the
 * view model, so clicks go back through them.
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
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.CabinWithAll
import no.priteria.nrkut.data.database.entity.OpeningHours
import no.priteria.nrkut.data.enums.ReportType
import no.priteria.nrkut.data.models.Resource
import no.priteria.nrkut.domain.models.toUTCabin
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.details.EntityWarningCard
import no.priteria.nrkut.ui.compositions.details.ProtectedAreaWarningCard
import no.priteria.nrkut.ui.compositions.details.WarningDialog
import no.priteria.nrkut.ui.compositions.details.cabin.CabinAboutSection
import no.priteria.nrkut.ui.uistates.WarningDialogState

class AboutSectionContent(
    private val fragment: CabinItemFragment,
    private val cabinWithAll: CabinWithAll,
    private val openingHours: List<OpeningHours>?,
    private val entity: CabinEntity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // collectAsState subscribes during composition, and each new emission recomposes this
        // content, so the cards follow report updates.
        val reports by fragment.cabinViewModel.reportsState.collectAsState()
        val warningDialogState by fragment.cabinViewModel.warningDialogState.collectAsState()
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(
                space = Spacing.m
            ),
            horizontalAlignment = Alignment.Start
        ) {
            CabinAboutSection(
                cabin = fragment.cabin.toUTCabin(),
                modifier = Modifier
                    .padding(horizontal = Spacing.m)
                    .fillMaxWidth(),
                areas = cabinWithAll.areas,
                openingHours = openingHours,
                openingHoursOnClick = OpenOpeningHoursAction(fragment, entity),
                serviceInfoOnClick = ServiceInfoAction(fragment)
            )
            // Loading or failed resources show no cards, and a null data list also shows none
            // through the safe calls.
            if (reports is Resource.Success) {
                // Reports of other types are left out here, and each card's click handler gets its
                // own report.
                reports.data?.filter { it.type == ReportType.Observation }?.forEach {
                    EntityWarningCard(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.m), report = it, onClick = ShowReportWarningAction(fragment, it))
                }
            }

            // Copying into a local val lets the check smart-cast to Visible so report can be read,
            // which a delegated property does not allow.
            when (val state = warningDialogState) {
                is WarningDialogState.Visible -> WarningDialog(report = state.report, onDismiss = DismissWarningAction(fragment.cabinViewModel))
                is WarningDialogState.Hidden -> Unit
            }

            // Comparing with true makes null areas count as no protected area, and the type must
            // equal that exact string.
            if (cabinWithAll.areas?.any { it.type == "protected_area" } == true) {
                ProtectedAreaWarningCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.m),
                    title = stringResource(
                        R.string.protected_area_card_title,
                        "Hytta ligger i"
                    ),
                    description = stringResource(R.string.protected_area_card_text),
                    onClick = ShowArticleAction(fragment)
                )
            }

        }
    }
}
