package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import no.priteria.nrkut.data.mappers.TripMapper
import no.priteria.nrkut.util.DistanceCalculator

/**
 * Looks up the trips among the tapped ids and maps each emitted list to short items. Each trip
 * other than the active one gets its rounded distance from the tapped point as sortOrder, and the
 * lists are forwarded into the collector.
 */
internal suspend fun MapFragmentViewModel.collectTripsWithBookmark(
    collector: FlowCollector<Any?>,
    tappedPoint: Point
) {
    // An empty tappedItemsIds yields emptyFlow, so the collector receives no trip list.
    val trips = if (tappedItemsIds.isEmpty()) emptyFlow()
    else tripService.getAllTripsWithBookmarkWithIds(tappedItemsIds)
        .map { tripsWithBookmarks ->
            tripsWithBookmarks.map { tripWithBookmark ->
                TripMapper.toShortItem(tripWithBookmark).apply {
                    // The id is compared through the embedded trip entity. When it matches
                    // activeItemShortId, the mapper's sortOrder is left untouched.
                    if (tripWithBookmark.tripEntity.shortId != activeItemShortId) {
                        val point =
                            Point.fromLngLat(tripWithBookmark.tripEntity.lng, tripWithBookmark.tripEntity.lat)
                        sortOrder = DistanceCalculator.roundedDistFrom(tappedPoint, point)
                    }
                }
            }
        }
    collector.emitAll(trips)
}
