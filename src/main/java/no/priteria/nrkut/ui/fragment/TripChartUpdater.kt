/*
 * Applies each trip-chart flag to the MapFragment: it toggles the chart, swaps the open and close
 * elevation-profile buttons, locks bottom-sheet dragging while the chart shows, and clears the
 * highlighted chart location on the map when it hides.
 */
package no.priteria.nrkut.ui.fragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.ui.uistates.isExpandedCardState
import no.priteria.nrkut.util.MapUtil

internal class TripChartUpdater(
    private val fragment: MapFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The chart is left untouched while the main state is an expanded card, but the buttons
        // and sheet still update.
        if (!fragment.mapFragmentViewModel.mapStateUI.value.mainUiState.isExpandedCardState) {
            fragment.showTripChart(value)
        }
        fragment.binding.elevProfileButton.visibility =
            if (value) {
                View.GONE
            } else {
                View.VISIBLE
            }
        fragment.binding.closeElevProfileButton.visibility =
            if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        fragment.bottomSheetBehavior.setDraggable(!value)
        if (!value) {
            MapUtil.removeHighlightedChartLocation(fragment.globalMapboxMap)
        }
    }
}
