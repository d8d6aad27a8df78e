/*
 * Looks up the user's own trips among the tapped ids and turns each emitted list into short items.
 * Every trip except the active one gets its rounded distance from the tapped point as sortOrder,
 * and the lists are forwarded into the collector.
 */
package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import no.priteria.nrkut.data.mappers.TripMapper
import no.priteria.nrkut.util.DistanceCalculator

internal suspend fun MapFragmentViewModel.collectMyTripsWithBookmark(
    collector: FlowCollector<Any?>,
    tappedPoint: Point
) {
    // An empty id set gives emptyFlow, so nothing reaches the collector, not even an empty list.
    val myTrips = if (tappedItemsIds.isEmpty()) emptyFlow()
    else myTripService.getAllMyTripsWithBookmarkWithIds(tappedItemsIds)
        .map { myTripsWithBookmarks ->
            myTripsWithBookmarks.map { myTripWithBookmark ->
                TripMapper.toShortItem(myTripWithBookmark).apply {
                    // The active trip is skipped, so its sortOrder keeps whatever
                    // TripMapper.toShortItem gave it instead of a distance.
                    if (myTripWithBookmark.shortId != activeItemShortId) {
                        // Longitude goes first here, unlike the entity's lat and lng order of use
                        // elsewhere.
                        val point = Point.fromLngLat(
                            myTripWithBookmark.lng,
                            myTripWithBookmark.lat
                        )
                        sortOrder = DistanceCalculator.roundedDistFrom(tappedPoint, point)
                    }
                }
            }
        }
    collector.emitAll(myTrips)
}
