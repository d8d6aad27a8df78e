package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.data.database.entity.TripWithBookmark
import no.priteria.nrkut.data.mappers.TripMapper
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.util.DistanceCalculator

class TripFlowCollector<T>(
    private val collector: FlowCollector<List<ListShortItem>>,
    private val model: MapFragmentViewModel,
    private val tappedPoint: Point
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be lists of TripWithBookmark; each becomes one list of the same size and order.
        collector.emit((value as List<TripWithBookmark>).map {
            val shortItem = TripMapper.toShortItem(it)
            // The active item keeps its sort order; others are sorted by distance to the tapped point
            if (it.tripEntity.shortId != model.activeItemShortId) {
                val tripPoint = Point.fromLngLat(it.tripEntity.lng, it.tripEntity.lat)
                shortItem.sortOrder = DistanceCalculator.roundedDistFrom(tappedPoint, tripPoint)
            }
            shortItem
        })
    }
}
