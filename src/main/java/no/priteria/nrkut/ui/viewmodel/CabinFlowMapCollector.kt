/*
 * Turns each emitted list of bookmarked cabins into short list items and forwards them to the
 * downstream collector. Every item except the view model's active one gets a sort order equal to
 * its rounded distance from the tapped point.
 */
package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.data.database.entity.CabinWithBookmark
import no.priteria.nrkut.data.mappers.CabinMapper
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.util.DistanceCalculator

class CabinFlowMapCollector(
    private val downstream: FlowCollector<List<ListShortItem>>,
    private val viewModel: MapFragmentViewModel,
    private val tappedPoint: Point
) : FlowCollector<List<CabinWithBookmark>> {

    override suspend fun emit(value: List<CabinWithBookmark>) {
        val cabins = value.map { cabinWithBookmark ->
            val shortItem = CabinMapper.toShortItem(cabinWithBookmark)
            // The active item keeps the sort order set by CabinMapper.toShortItem, so it is not
            // ranked by distance.
            if (cabinWithBookmark.cabinEntity.shortId != viewModel.activeItemShortId) {
                // Point.fromLngLat takes longitude first.
                val cabinPoi = Point.fromLngLat(
                    cabinWithBookmark.cabinEntity.lng,
                    cabinWithBookmark.cabinEntity.lat
                )
                shortItem.sortOrder = DistanceCalculator.roundedDistFrom(tappedPoint, cabinPoi)
            }
            shortItem
        }
        downstream.emit(cabins)
    }
}
