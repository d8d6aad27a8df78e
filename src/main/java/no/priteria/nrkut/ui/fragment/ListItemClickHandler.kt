/*
 * Sends a tapped list card to the fragment's screen for its type, so trips, POIs, cabins and
 * routes each reach their own show method.
 */
package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.domain.RouteListShortItem
import no.priteria.nrkut.domain.TripListShortItem

internal class ListItemClickHandler(val fragment: MapFragment) : (ListShortItem) -> Unit {
    /**
     * The checks run in order and the first matching subtype wins; an item of any other
     * ListShortItem type falls through, and the tap does nothing.
     */
    override fun invoke(item: ListShortItem) {
        if (item is TripListShortItem) {
            fragment.showTrip(item)
        } else if (item is PoiListShortItem) {
            fragment.showPOI(item)
        } else if (item is CabinListShortItem) {
            fragment.showCabin(item)
        } else if (item is RouteListShortItem) {
            fragment.showRoute(item)
        }
    }
}
