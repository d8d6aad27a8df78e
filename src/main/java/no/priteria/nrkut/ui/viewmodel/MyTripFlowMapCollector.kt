/*
 * Converts each emitted list of trip entities into short items and passes the converted list
 * downstream, setting each item's sortOrder to its rounded distance from the tapped point, except
 * for the view model's active item.
 */
package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Point

import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.data.database.entity.MyTripEntity
import no.priteria.nrkut.data.mappers.TripMapper
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.util.DistanceCalculator

class MyTripFlowMapCollector(
    private val downstream: FlowCollector<List<ListShortItem>>, private val viewModel: MapFragmentViewModel, private val tappedPoint: Point
) : FlowCollector<List<MyTripEntity>> {
    override suspend fun emit(value: List<MyTripEntity>) {
        val shortItems = value.map {
            val item = TripMapper.toShortItem(it)
            // The active item keeps whatever sortOrder TripMapper gave it.
            if (it.shortId != viewModel.activeItemShortId) {
                val currentPoint = Point.fromLngLat(it.lng, it.lat)
                item.sortOrder = DistanceCalculator.roundedDistFrom(tappedPoint, currentPoint)
            }
            item
        }
        downstream.emit(shortItems)
    }
}
