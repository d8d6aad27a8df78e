package no.priteria.nrkut.data.service

import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.data.database.entity.TripEntity
import no.priteria.nrkut.data.database.entity.TripWithBookmark
import no.priteria.nrkut.domain.ListShortItem

/**
 * Trips found in a bounding box carry no bookmark rows, so each is wrapped without one and passed
 * through the same nearest-five selection as TripWithBookmarkCollector.
 */
class TripWithBookmarkInBBoxCollector(
    private val collector: FlowCollector<List<ListShortItem>>,
    private val userLocation: Point,
    private val service: TripService
) : FlowCollector<List<TripEntity>> {
    override suspend fun emit(value: List<TripEntity>) {
        TripWithBookmarkCollector(collector, userLocation, service).emit(value.map { TripWithBookmark(it) })
    }
}
