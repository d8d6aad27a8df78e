/*
 * Picks the service matching the item's concrete type and asks it to refresh that item by its
 * shortId, running as a suspend function of a CoroutineScope.
 */
package no.priteria.nrkut.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.domain.RouteListShortItem
import no.priteria.nrkut.domain.TripListShortItem

class LoadItemDetails(private val item: ListShortItem, private val viewModel: MapFragmentViewModel) :
	suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(value: CoroutineScope) {
		when (item) {
			is TripListShortItem -> {
				if (!item.isMyTrip) {
					// The trip refresh runs as a separate coroutine whose result is never awaited,
					// so invoke returns without waiting for it.
					value.async {
						// Only trips that are not the user's own are refreshed
						viewModel.tripService.refresh(item.shortId)
					}
				}
			}
			is PoiListShortItem -> viewModel.poiService.refresh(item.shortId)
			is CabinListShortItem -> viewModel.cabinService.refresh(item.shortId)
			is RouteListShortItem -> viewModel.routeService.refresh(item.shortId)
		}
	}
}
