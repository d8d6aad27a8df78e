/*
 * Feeds the collector the path of the active item, so the map can follow it as the underlying trip
 * or route data changes.
 */
package no.priteria.nrkut.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.RouteListShortItem
import no.priteria.nrkut.domain.TripListShortItem

internal suspend fun MapFragmentViewModel.collectPathState(
    collector: FlowCollector<Any?>,
    activeItem: ListShortItem?
) {
    // When the trip or route lookup emits null, the path is null. A null item or any other item
    // type emits a single null and then completes.
    val path = when (activeItem) {
        is TripListShortItem -> tripService.getTripFlow(activeItem.shortId, activeItem.isMyTrip).map { it?.path }
        is RouteListShortItem -> routeService.getRoute(activeItem.shortId).map { it?.path }
        else -> flowOf(null)
    }
    collector.emitAll(path)
}
