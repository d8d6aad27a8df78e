/*
 * Sends a selected list item to the fragment handler that matches its concrete type. The UI state
 * is read once before dispatch and passed to the POI and cabin handlers.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.domain.RouteListShortItem
import no.priteria.nrkut.domain.TripListShortItem

internal class ListItemSelectionHandler(
    private val fragment: MapFragment
) {
    suspend operator fun invoke(item: ListShortItem?) {
        val mapStateUI = fragment.mapFragmentViewModel.mapStateUI.value

        // A null item, or a subtype with no branch, does nothing. For a route, the map centres on
        // its icon first and the item is then stored as the selection.
        when (item) {
            is TripListShortItem -> {
                fragment.handleHighlightedTrip(item)
            }
            is RouteListShortItem -> {
                fragment.centerOnIcon(item)
                fragment.mapFragmentViewModel.setSelectedTripOrRouteItem(item)
            }
            is PoiListShortItem -> {
                fragment.handleHighlightedPoi(item, mapStateUI)
            }
            is CabinListShortItem -> {
                fragment.handleHighlightedCabin(item, mapStateUI)
            }
        }
    }
}
