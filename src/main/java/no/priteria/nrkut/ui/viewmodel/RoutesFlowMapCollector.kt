/*
 * For each emitted list of bookmarked routes, forwards one list of short items in the same order.
 * Each route whose shortId differs from the model's active id gets its sortOrder set to the
 * rounded distance between tappedPoint and the route's own coordinates.
 */
package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Point

import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.data.database.entity.RouteWithBookmark
import no.priteria.nrkut.data.mappers.toShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.util.DistanceCalculator

class RoutesFlowMapCollector<T>(
    private val collector: FlowCollector<List<ListShortItem>>,
    private val model: MapFragmentViewModel,
    private val tappedPoint: Point
) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector.emit((value as List<RouteWithBookmark>).map {
                val shortItem = it.toShortItem()
                // The active item keeps its sort order; others are sorted by distance to the tapped point
                if (it.routeEntity.shortId != model.activeItemShortId) {
                    // The route's stored lng and lat fix one point, and longitude goes first for
                    // fromLngLat.
                    val routePoint = Point.fromLngLat(it.routeEntity.lng, it.routeEntity.lat)
                    shortItem.sortOrder = DistanceCalculator.roundedDistFrom(tappedPoint, routePoint)
                }
                shortItem
            })
        }
    }
