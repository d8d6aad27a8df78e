/*
 * Holds fixed composable lambdas that draw a horizontal row of three filter buttons: an active
 * cabin button, then idle trip and POI buttons. Each button lambda builds a MainUiFilterModel with
 * no sub-filters. It passes that model to FilterRowButton with empty click and clear callbacks, so
 * the buttons show a state but react to no taps. `lambda-4` puts the three button lambdas into a
 * LazyRow as separate items, in the order cabin, trip, POI.
 */
package no.priteria.nrkut.ui.compositions.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import no.priteria.nrkut.ui.compositions.core.Spacing
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.uistates.FilterCategory
import no.priteria.nrkut.ui.uistates.MainUiFilterModel

object ComposableSingletonsFilterRowButtonKt {

    /**
     * The only button with isActive set to true. Its MapFilterItem.Cabin filter matches
     * FilterCategory.Cabin, and the other two buttons pair their filter and type the same way.
     */
    internal val activeCabinButton: @Composable LazyItemScope.() -> Unit = {
        FilterRowButton(
            modifier = Modifier.height(50.dp).background(Color.Transparent),
            buttonState =
                MainUiFilterModel(
                    filter = MapFilterItem.Cabin(),
                    isActive = true,
                    subFilters = emptyList(),
                    selectedFiltersCount = 4761,
                    type = FilterCategory.Cabin
                    ),
            onClick = {},
            onClearClick = {}
            )
    }

    /**
     * Idle state: isActive is false and selectedFiltersCount is zero, unlike the cabin button.
     */
    internal val idleTripButton: @Composable LazyItemScope.() -> Unit = {
        FilterRowButton(
            modifier = Modifier.height(50.dp).background(Color.Transparent),
            buttonState =
                MainUiFilterModel(
                    filter = MapFilterItem.Trip(),
                    isActive = false,
                    subFilters = emptyList(),
                    selectedFiltersCount = 0,
                    type = FilterCategory.Trip
                    ),
            onClick = {},
            onClearClick = {}
            )
    }

    internal val idlePoiButton: @Composable LazyItemScope.() -> Unit = {
        FilterRowButton(
            modifier = Modifier.height(50.dp).background(Color.Transparent),
            buttonState =
                MainUiFilterModel(
                    filter = MapFilterItem.POI(),
                    isActive = false,
                    subFilters = emptyList(),
                    selectedFiltersCount = 0,
                    type = FilterCategory.Poi
                    ),
            onClick = {},
            onClearClick = {}
            )
    }

    /**
     * The horizontal Spacing.xs padding is applied inside the scrolling area, so the first and
     * last buttons sit inset from the row's edges and can still be scrolled fully into view.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        LazyRow(
            modifier = Modifier,
            contentPadding = PaddingValues(horizontal = Spacing.xs)
        ) {
            // No key is given to the items, so each one is identified by its position in this
            // list.
            item(content = activeCabinButton)
            item(content = idleTripButton)
            item(content = idlePoiButton)
        }
    }
}
