/*
 * Draws a bottom-sheet filter screen for point-of-interest types: a fixed header at the top, a
 * scrolling list with a two-column grid of checkboxes, and a results row pinned at the bottom. The
 * screen keeps no filter state of its own; it reads MainUiFilterModel and reports taps through
 * callbacks, so the caller must supply a new uiState before a checkbox change shows. The header
 * and results row are drawn over the list, and the list's padding keeps its content between them.
 */
package no.priteria.nrkut.ui.compositions.filters.poifilters

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.android.material.composethemeadapter.MdcTheme
import kotlin.math.ceil
import no.priteria.nrkut.R
import no.priteria.nrkut.ui.compositions.core.Colors
import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.filters.FilterCheckbox
import no.priteria.nrkut.ui.compositions.filters.FilterTypeHeader
import no.priteria.nrkut.ui.compositions.filters.HeaderRow
import no.priteria.nrkut.ui.compositions.filters.ShowFilterResultsRow
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.uistates.FilterSubType
import no.priteria.nrkut.ui.uistates.MainUiFilterModel
import no.priteria.nrkut.ui.uistates.buildPoiFilters
import no.priteria.nrkut.ui.uistates.UiSubfilterModel
import no.priteria.nrkut.ui.uistates.getActiveSubfilters

/**
 * bottomRowHeight is read as dp and is used twice, as the results row height and as the list's
 * bottom padding, so the two always match.
 */
@Composable
fun PoiFilterScreen(
    modifier: Modifier,
    uiState: MainUiFilterModel,
    onFilterClicked: ((MapFilterItem) -> Unit),
    resultText: String,
    bottomRowHeight: Int,
    onResetClick: (List<MapFilterItem>) -> Unit,
    onCloseBottomSheetClick: () -> Unit,
) {
    val state = rememberLazyListState()

    // Box stacks its children, so the header and results row overlap the list rather than pushing
    // it aside.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        HeaderRow(
            Modifier.background(
                MaterialTheme.colors.surface
            ).height(55.dp).fillMaxWidth().align(Alignment.TopCenter),
            title = stringResource(id = R.string.filter_poi_header),
            onClose = { onCloseBottomSheetClick() }
        )

        // The 55.dp top padding must equal the header height set above, or the first items slide
        // under the header.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.m, vertical = 0.dp)
                .padding(
                    start = 0.dp,
                    top = 55.dp,
                    end = 0.dp,
                    bottom = bottomRowHeight.dp
                ),
            state = state,
            verticalArrangement = Arrangement.spacedBy(
                space = Spacing.m,
                alignment = Alignment.Top
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                // POI type filters
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    FilterTypeHeader(
                        modifier = Modifier,
                        text = stringResource(R.string.filter_poi_type_header),
                        showInfoIcon = false,
                        onInfoClick = {}
                    )

                    Spacer(Modifier.height(Spacing.s))

                    // Only the first sub-filter group of type PoiType is shown; if there is none,
                    // poiFilters is null and the grid is skipped, leaving only the heading.
                    val poiFilters = uiState.subFilters.find { it.filterType == FilterSubType.PoiType }?.filters

                    poiFilters?.let {
                        // Compose does not allow a vertically scrolling grid with unbounded height
                        // inside a LazyColumn, so the grid gets a fixed height of 43 dp per row,
                        // with rows = ceil(size / 2); for example, 5 filters give ceil(2.5) = 3
                        // rows, or 129 dp. An empty list gives 0 dp.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height((43 * ceil(it.size / 2.0)).toFloat().dp),
                        ) {
                            // Each click only passes the item up; whether it becomes checked
                            // depends on the caller updating uiState.
                            items(it) { item ->
                                FilterCheckbox(
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(Spacing.xxs)
                                        .height(35.dp),
                                    filter = item,
                                    onClick = {
                                        onFilterClicked(item)
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }

        // The arguments are positional, so their order must match ShowFilterResultsRow. The reset
        // lambda calls getActiveSubfilters at click time, not at composition, and the last
        // argument is true only when at least one filter is selected.
        ShowFilterResultsRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(bottomRowHeight.dp)
                .background(Color.White)
                .align(Alignment.BottomCenter)
                .border(
                    1.dp, Colors.bomull
                ),
            resultText,
            { onResetClick(uiState.getActiveSubfilters()) },
            onCloseBottomSheetClick,
            uiState.selectedFiltersCount > 0,
        )
    }
}

/**
 * Preview with sample data from buildPoiFilters and no-op callbacks, so taps in the preview change
 * nothing.
 */
@Preview
@Composable
private fun Preview() {
    MdcTheme {
        val mainUiState = buildPoiFilters()

        PoiFilterScreen(
            modifier = Modifier,
            uiState = mainUiState,
            onFilterClicked = {},
            resultText = "Resultater: 126",
            bottomRowHeight = 55,
            onResetClick = {},
            onCloseBottomSheetClick = {})
    }
}
