/*
 * Looks up the cabins among the tapped ids and turns each list the cabin service emits into short
 * items. Each item's sortOrder is set to its rounded distance from the tapped point, and every
 * such list is forwarded into the given collector.
 */
package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import no.priteria.nrkut.data.mappers.CabinMapper
import no.priteria.nrkut.util.DistanceCalculator

internal suspend fun MapFragmentViewModel.collectCabinsWithBookmark(
    collector: FlowCollector<Any?>,
    tappedPoint: Point
) {
    // When no ids were tapped no query runs, and the collector gets no list at all rather than an
    // empty one.
    val cabins = if (tappedItemsIds.isEmpty()) emptyFlow()
    else cabinService.getAllCabinsWithBookmarkWithIds(tappedItemsIds)
        .map { cabinsWithBookmarks ->
            cabinsWithBookmarks.map { cabinWithBookmark ->
                CabinMapper.toShortItem(cabinWithBookmark).apply {
                    // Mapbox builds points from longitude then latitude, so swapping these would
                    // misplace the cabin and distort its sortOrder.
                    val point = Point.fromLngLat(
                        cabinWithBookmark.cabinEntity.lng,
                        cabinWithBookmark.cabinEntity.lat
                    )
                    sortOrder = DistanceCalculator.roundedDistFrom(tappedPoint, point)
                }
            }
        }
    collector.emitAll(cabins)
}
