/*
 * Draws the cabin filter as a fixed-height row button inside a lazy list. The row reads its state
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

internal class CabinFilterItem(private val fragment: MapFragment) {

    @Composable
    internal fun LazyItemScope.Content() = FilterRowButton(
        modifier = Modifier
            .height(50.dp)
            .background(Color.Transparent),
        buttonState = fragment.mapFilterViewModel.cabinFilterState,
        { fragment.apply {
            // A click turns an inactive filter on before the bottom sheet for its type opens. An
            // already active filter is left active.
            if (!mapFilterViewModel.cabinFilterState.isActive) {
                mapFilterViewModel.toggleCabinFilterActive(true)
            }
            mapFilterViewModel.showFilterBottomSheet(mapFilterViewModel.cabinFilterState.type)
        } },
        { fragment.apply { clearFilterOnClick(mapFilterViewModel.cabinFilterState) } }
    )

}
