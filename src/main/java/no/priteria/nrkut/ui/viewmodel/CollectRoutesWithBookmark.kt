package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import no.priteria.nrkut.data.mappers.toShortItem
import no.priteria.nrkut.util.DistanceCalculator

/**
 * Looks up the routes among the tapped ids and maps each emitted list through the toShortItem
 * extension. Each route's sortOrder is its rounded distance from the tapped point to the route
 * entity's coordinate, and the lists are then forwarded into the collector.
 */
internal suspend fun MapFragmentViewModel.collectRoutesWithBookmark(
    collector: FlowCollector<Any?>,
    tappedPoint: Point
) {
    // No tapped ids means no route query and no emission at all.
    val routes = if (tappedItemsIds.isEmpty()) emptyFlow()
    else routeService.getRoutesWithBookmarkWithIds(tappedItemsIds)
        .map { routesWithBookmarks ->
            routesWithBookmarks.map { routeWithBookmark ->
                routeWithBookmark.toShortItem().apply {
                    // A route is placed by its single stored coordinate, and its distance is
                    // measured from that point alone.
                    val point = Point.fromLngLat(
                        routeWithBookmark.routeEntity.lng,
                        routeWithBookmark.routeEntity.lat
                    )
                    sortOrder = DistanceCalculator.roundedDistFrom(tappedPoint, point)
                }
            }
        }
    collector.emitAll(routes)
}
