/*
 * Draws a horizontally scrolling row of map filter buttons for a MapFragment. The trip, cabin and
 * POI items each render their own content, and a my-trip button is added only under a condition.
 * The my-trip button reads and changes its state through the fragment's mapFilterViewModel, so the
 * row depends on both that view model and the showMyTripFilter State passed in.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.compositions.filters.FilterRowButton

/**
 * Reading showMyTripFilter.value inside the LazyRow content lets the row recompose when that State
 * changes.
 */
@Composable
internal fun FilterRowsContent(fragment: MapFragment, showMyTripFilter: State<Boolean>) =
    LazyRow(
        modifier = Modifier,
        contentPadding =
            PaddingValues(horizontal = Spacing.S),
    ) {
        // Trip, cabin and POI filters: a tap opens the filter sheet, a long press clears the
        // filter.
        item { with(TripFilterItem(fragment)) { Content() } }

        item { with(CabinFilterItem(fragment)) { Content() } }

        item { with(PoiFilterItem(fragment)) { Content() } }

        // The my-trip filter is shown when requested, or while it is still active
        if (showMyTripFilter.value ||
            fragment.mapFilterViewModel.myTripFilterState.isActive
        ) {
            // Because an active filter keeps the button visible, it stays even after
            // showMyTripFilter turns false, until the filter is cleared.
            item {
                // A tap only turns the my-trip filter on and never off, so tapping a button that
                // is already active does nothing. Clearing goes through the fragment's
                // clearFilterOnClick with the same state object.
                FilterRowButton(
                    modifier = Modifier
                        .height(50.dp)
                        .background(Color.Transparent),
                    buttonState =
                    fragment.mapFilterViewModel.myTripFilterState,
                    onClick = {
                        if (!fragment.mapFilterViewModel.myTripFilterState.isActive)
                            fragment.mapFilterViewModel.toggleMyTripFilterActive(true)
                    },
                    onClearClick = {
                        fragment.clearFilterOnClick(
                            fragment.mapFilterViewModel.myTripFilterState
                        )
                    },
                )
            }
        }
    }
