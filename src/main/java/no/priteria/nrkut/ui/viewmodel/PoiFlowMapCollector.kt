/*
 * For each emitted list of bookmarked POIs, sends the downstream collector one list of short items
 * in the same order. Every item except the one whose shortId equals the model's active id gets its
 * sortOrder replaced by the rounded distance from tappedPoint.
 */
package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Point

import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.data.database.entity.PoiWithBookmark
import no.priteria.nrkut.data.mappers.PoiMapper
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.util.DistanceCalculator

class PoiFlowMapCollector<T>(private val collector: FlowCollector<List<ListShortItem>>,
                             private val model: MapFragmentViewModel,
                             private val tappedPoint: Point): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as List<PoiWithBookmark>).map {
            val shortItem = PoiMapper.toShortItem(it)
            // The active item keeps its sort order; others are sorted by distance to the tapped point
            if (it.poiEntity.shortId != model.activeItemShortId) {
                // Point.fromLngLat takes longitude first, so lng comes before lat here.
                val poiPoint = Point.fromLngLat(it.poiEntity.lng, it.poiEntity.lat)
                shortItem.sortOrder = DistanceCalculator.roundedDistFrom(tappedPoint, poiPoint)
            }
            shortItem
        })
    }
}
