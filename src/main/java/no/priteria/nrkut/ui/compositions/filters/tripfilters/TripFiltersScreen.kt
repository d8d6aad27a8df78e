/*
 * Builds the trip filter bottom sheet: a header with a close action, two groups of toggle buttons
 * for trip type and difficulty, and a results row pinned to the bottom. Both groups take their
 * items from uiState.subFilters by subtype and send every tap through the same onFilterClicked
 * callback. The screen holds no state of its own, so a selection change shows only once the caller
 * passes a new uiState. Reset hands the currently active subfilters to onResetClick, while the
 * header close and the show-results button both call onCloseBottomSheetClick.
 */
package no.priteria.nrkut.ui.compositions.filters.tripfilters

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.flowlayout.FlowRow

import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.filters.FilterTypeHeader
import no.priteria.nrkut.ui.compositions.filters.HeaderRow
import no.priteria.nrkut.ui.compositions.filters.PrimaryFilterToggleButton
import no.priteria.nrkut.ui.compositions.filters.ShowFilterResultsRow
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.uistates.FilterSubType
import no.priteria.nrkut.ui.uistates.MainUiFilterModel
import no.priteria.nrkut.ui.uistates.getActiveSubfilters
import no.priteria.nrkut.util.TripUtil

@Composable
fun TripFiltersScreen(
    modifier: Modifier,
    uiState: MainUiFilterModel,
    onGradingInfoClick: () -> Unit,
    onFilterClicked: (MapFilterItem) -> Unit,
    resultText: String,
    onResetClick: (List<MapFilterItem>) -> Unit,
    onCloseBottomSheetClick: () -> Unit,
) {
    // The Box stacks its children, so the header is pinned to the top and the results row to the
    // bottom, on top of the filter column.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        HeaderRow(
            modifier = Modifier
                .background(color = MaterialTheme.colors.surface)
                .height(55.dp)
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            title = stringResource(id = R.string.filter_trip_header),
            onClose = onCloseBottomSheetClick
        )
        // The 55.dp top and 65.dp bottom padding match the heights of the header and the results
        // row, so those rows never cover the filters; if either height changes, this padding must
        // change with it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.m)
                .padding(top = 55.dp, bottom = 65.dp),
            verticalArrangement = Arrangement.spacedBy(Spacing.m, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(Spacing.xs))
            TripTypeFilterContent(
                headerText = stringResource(id = R.string.filter_trip_type_header),
                uiState = uiState,
                onFilterClicked = onFilterClicked,
            )
            Divider()
            DifficultyFilterContent(
                headerText = stringResource(id = R.string.filter_trip_level_header),
                uiState = uiState,
                onFilterClicked = onFilterClicked,
                tripTypeInfoOnClick = onGradingInfoClick
            )
        }
        // The reset list is built with getActiveSubfilters when the button is tapped, from the
        // uiState of this composition, and the reset button appears only when selectedFiltersCount
        // is above zero.
        ShowFilterResultsRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(65.dp)
                .background(Color.White)
                .align(Alignment.BottomCenter)
                .border(
                    width = 1.dp,
                    color = Colors.bomull
                ),
            numOfHits = resultText,
            onReset = { onResetClick(uiState.getActiveSubfilters()) },
            onShowResultsClick = onCloseBottomSheetClick,
            showResetButton = uiState.selectedFiltersCount > 0
        )
    }
}

/**
 * Displays the "Turtype" with maplayer-icons as toggle-buttons.
 */
@Composable
private fun TripTypeFilterContent(
    headerText: String,
    uiState: MainUiFilterModel,
    onFilterClicked: (MapFilterItem) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty trailing lambda fills the header's click parameter, and showInfoIcon is false,
        // so this header has no info action.
        FilterTypeHeader(
            modifier = Modifier,
            text = headerText,
            showInfoIcon = false
        ) { }
        Spacer(modifier = Modifier.height(Spacing.s))

        // firstOrNull takes the first subfilter group whose type is TripType; if there is no such
        // group, or its filters are null, the safe-call chain skips the FlowRow and only the
        // header is drawn.
        uiState.subFilters.firstOrNull {
            it.filterType == FilterSubType.TripType
        }?.filters?.apply {
            // apply makes the filter list the receiver, so the bare forEach below iterates over
            // it; FlowRow wraps the buttons onto new lines when they don't fit the width.
            FlowRow(
                modifier = Modifier.fillMaxWidth()
            ) {
                forEach { item ->
                    PrimaryFilterToggleButton(
                        text = stringResource(item.nameResource),
                        color = Colors.white,
                        image = item.icon?.let { painterResource(id = it) },
                        onClick = { onFilterClicked(item) },
                        activeColor = Colors.barskog,
                        isSelected = item.selected
                    )
                }
            }
        }
    }
}

/**
 * Difficulty filter consists of buttons that can be pressed
 * to select a difficulty.
 */
@Composable
private fun DifficultyFilterContent(
    headerText: String,
    uiState: MainUiFilterModel,
    onFilterClicked: (MapFilterItem) -> Unit,
    tripTypeInfoOnClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FilterTypeHeader(
            modifier = Modifier,
            text = headerText,
            showInfoIcon = true,
            onInfoClick = tripTypeInfoOnClick
        )

        // This is the same lookup as for trip type, but for the Gradering group; if that group is
        // missing, only the header with its info icon is drawn.
        uiState.subFilters.firstOrNull {
            it.filterType == FilterSubType.Gradering
        }?.filters?.apply {
            // The top padding of Spacing.s gives the same gap under the header as the Spacer in
            // the trip type group, and the extra Spacing.m at the bottom adds space after the last
            // row.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.s, bottom = Spacing.m)
            ) {
                forEach { item ->
                    DifficultyItem(
                        text = stringResource(item.nameResource),
                        grading = TripUtil.gradingStringToTripGrading(item.categoryType),
                        onClick = { onFilterClicked(item) },
                        isSelected = item.selected
                    )
                }
            }
        }
    }
}
