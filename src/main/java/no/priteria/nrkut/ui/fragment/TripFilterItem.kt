/*
 * Draws the trip filter as a fixed-height row button inside a lazy list. The row reads its state
 * from the fragment's filter view model, and both click handlers act on that shared state through
 * the fragment.
 */
package no.priteria.nrkut.ui.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import no.priteria.nrkut.ui.compositions.filters.FilterRowButton

class TripFilterItem(private val fragment: MapFragment) {

    @Composable
    internal fun LazyItemScope.Content() = FilterRowButton(
        modifier = Modifier
            .height(50.dp)
            .background(Color.Transparent),
        buttonState = fragment.mapFilterViewModel.tripFilterState,
        { fragment.apply {
            // A click turns an inactive trip filter on before its bottom sheet opens. An already
            // active filter is not toggled off.
            if (!mapFilterViewModel.tripFilterState.isActive) {
                mapFilterViewModel.toggleTripFilterActive(true)
            }
            mapFilterViewModel.showFilterBottomSheet(mapFilterViewModel.tripFilterState.type)
        } },
        { fragment.apply { clearFilterOnClick(mapFilterViewModel.tripFilterState) } }
    )

}
