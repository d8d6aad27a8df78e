/*
 * Looks up the points of interest among the tapped ids and maps each emitted list to short items.
 * Each item is sorted by its rounded distance from the tapped point, and all the lists are
 * forwarded into the given collector.
 */
package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import no.priteria.nrkut.data.mappers.PoiMapper
import no.priteria.nrkut.util.DistanceCalculator

internal suspend fun MapFragmentViewModel.collectPoisWithBookmark(
    collector: FlowCollector<Any?>,
    tappedPoint: Point
) {
    // With no tapped ids the flow is empty, so the collector receives nothing for points of
    // interest.
    val pois = if (tappedItemsIds.isEmpty()) emptyFlow()
    else poiService.getAllPoisWithBookmarkWithIds(tappedItemsIds)
        .map { poisWithBookmarks ->
            poisWithBookmarks.map { poiWithBookmark ->
                PoiMapper.toShortItem(poiWithBookmark).apply {
                    // The coordinates come from the embedded poi entity. Longitude must come
                    // before latitude for Mapbox.
                    val point = Point.fromLngLat(
                        poiWithBookmark.poiEntity.lng,
                        poiWithBookmark.poiEntity.lat
                    )
                    sortOrder = DistanceCalculator.roundedDistFrom(tappedPoint, point)
                }
            }
        }
    collector.emitAll(pois)
}
