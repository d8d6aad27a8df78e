/*
 * Draws the cabin filter bottom sheet as three layers in one Box: a fixed header at the top, a
 * column with the service level and owner filter groups, and a results row pinned to the bottom.
 * The screen keeps no selection state of its own. Every filter tap passes the tapped MapFilterItem
 * up through onFilterClicked, and the screen redraws from whatever new uiState it is given.
 * Because Box stacks its children instead of placing them in sequence, fixed paddings keep the
 * column clear of the header and the bottom row.
 */
package no.priteria.nrkut.ui.compositions.filters.cabinfilters

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.android.material.composethemeadapter.MdcTheme
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.filters.FilterCheckbox
import no.priteria.nrkut.ui.compositions.filters.FilterTypeHeader
import no.priteria.nrkut.ui.compositions.filters.HeaderRow
import no.priteria.nrkut.ui.compositions.filters.PrimaryFilterToggleButton
import no.priteria.nrkut.ui.compositions.filters.ShowFilterResultsRow
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.uistates.FilterSubType
import no.priteria.nrkut.ui.uistates.MainUiFilterModel
import no.priteria.nrkut.ui.uistates.getActiveSubfilters

@Composable
fun CabinFilterScreen(
    modifier: Modifier,
    uiState: MainUiFilterModel,
    betjeningsgradInfoOnClick: () -> Unit,
    onFilterClicked: (MapFilterItem) -> Unit,
    resultText: String,
    onResetClick: (List<MapFilterItem>) -> Unit,
    onCloseBottomSheetClick: () -> Unit
) {
    // One value sets both the results row height and the owner row's bottom padding, so the last
    // checkboxes always stay visible above the overlaid row.
    val bottomRowHeight = 65.dp
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The 55.dp height has to match topPadding below, or the filter column will slide under
        // the header or leave a gap.
        val filterBoxModifier = Modifier
            .background(MaterialTheme.colors.surface)
            .height(55.dp)
            .fillMaxWidth()
            .align(Alignment.TopCenter)
        val headerStringResource = stringResource(id = R.string.filter_cabin_header)
        HeaderRow(
            modifier = filterBoxModifier,
            title = headerStringResource,
            onClose = { onCloseBottomSheetClick() }
        )

        // Box places every child from the top, so the column needs this offset to start just below
        // the 55.dp header.
        val topPadding = 55.dp
        val bottomPadding = Spacing.S
        val contentModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.M)
            .padding(top = topPadding, bottom = bottomPadding)

        Column(
            modifier = contentModifier,
            verticalArrangement = Arrangement.spacedBy(Spacing.M, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,

        ) {
            // This extra-small spacer adds to the spacedBy gap, so the first header sits a little
            // further below the sheet header than the groups sit from each other.
            Spacer(modifier = Modifier.height(Spacing.Xs))
            ServiceLevelFilterContent(
                betjeningsgradInfoOnClick = betjeningsgradInfoOnClick,
                uiState = uiState,
                onFilterClicked = onFilterClicked
            )
            Divider()
            CabinOwnerFilterContent(
                bottomRowHeight = bottomRowHeight, uiState = uiState, onFilterClicked = onFilterClicked)
        }

        // This row is declared after the column, so it is drawn on top of it where they overlap,
        // and its white background hides content scrolled underneath.
        val resultRowModifier = Modifier
            .fillMaxWidth()
            .height(bottomRowHeight)
            .background(Color.White)
            .align(Alignment.BottomCenter)
            .border(1.dp, Colors.bomull)

        // Reset sends the currently active subfilters from getActiveSubfilters, and the reset
        // button only appears when at least one filter is selected. Showing the results simply
        // closes the sheet.
        ShowFilterResultsRow(
            modifier = resultRowModifier,
            numOfHits = resultText,
            onReset = { onResetClick(uiState.getActiveSubfilters()) },
            onShowResultsClick = onCloseBottomSheetClick,
            showResetButton = uiState.selectedFiltersCount > 0
        )
    }
}

/**
 * Shows the owner filter group as a single row of checkboxes, taken from the first subfilter of
 * type Eier. If there is no such subfilter, or its list is null, only the header is shown.
 */
@Composable
private fun CabinOwnerFilterContent(
    bottomRowHeight: Dp,
    uiState: MainUiFilterModel,
    onFilterClicked: (MapFilterItem) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FilterTypeHeader(
            modifier = Modifier,
            text = stringResource(id = R.string.filter_cabin_owner_header),
            showInfoIcon = false,
            onInfoClick = { }
        )

        // The bottom padding equals the results row height, because that row is overlaid on the
        // bottom of the same Box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = bottomRowHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            val serviceLevelItem = uiState.subFilters.firstOrNull {
                it.filterType == FilterSubType.Eier
            }

            // Each checkbox has weight 1f, so they split the width evenly: with two owner options,
            // each gets half the row.
            serviceLevelItem?.filters?.forEach { filterItem ->
                FilterCheckbox(
                    modifier = Modifier.weight(1f),
                    filter = filterItem,
                    onClick = { onFilterClicked(filterItem) }
                )
            }
        }
    }
}

/**
 * Shows the service level group: a header whose info icon calls betjeningsgradInfoOnClick, then
 * one toggle button for each filter of the first Betjeningsgrad subfilter. If that subfilter is
 * missing, nothing follows the spacer.
 */
@Composable
private fun ServiceLevelFilterContent(
    betjeningsgradInfoOnClick: () -> Unit,
    uiState: MainUiFilterModel,
    onFilterClicked: (MapFilterItem) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FilterTypeHeader(
            modifier = Modifier,
            text = stringResource(id = R.string.filter_cabin_type_header),
            showInfoIcon = true,
            onInfoClick = betjeningsgradInfoOnClick
        )
        Spacer(modifier = Modifier.height(Spacing.S))

        val serviceLevelItem = uiState.subFilters.firstOrNull {
            it.filterType == FilterSubType.Betjeningsgrad
        }

        // FlowRow wraps buttons onto new lines when they don't fit the width, so any number of
        // service levels can be shown.
        serviceLevelItem?.filters?.let { list ->
            FlowRow(
                modifier = Modifier.fillMaxWidth()
            ) {
                list.forEach { filterItem ->
                    val nameResource = stringResource(id = filterItem.nameResource)
                    // A button shows an icon only when the item has one, and it uses barskog as
                    // its active colour when the item is selected.
                    PrimaryFilterToggleButton(
                        isSelected = filterItem.selected,
                        image = filterItem.icon?.let { painterResource(id = it) },
                        onClick = { onFilterClicked(filterItem) },
                        text = nameResource,
                        activeColor = Colors.barskog,
                        color = Colors.white
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    MdcTheme {
    }
}
