/*
 * Turns a flow of trip entity lists into a flow of ListShortItem lists. It does this by collecting
 * the source through a TripWithBookmarkInBBoxCollector, which is given the downstream collector,
 * the user location and the service.
 */
package no.priteria.nrkut.data.service

import com.mapbox.geojson.Point

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.data.database.entity.TripEntity
import no.priteria.nrkut.domain.ListShortItem

class TripWithBookmarkInBBoxFlow(
    private val flow: Flow<List<TripEntity>>,
    private val userLocation: Point,
    private val service: TripService,
) : Flow<List<ListShortItem>> {
    override suspend fun collect(collector: FlowCollector<List<ListShortItem>>) {
        // A fresh collector is built on every collect call, so each subscriber gets its own
        // wrapper and starts its own collection of the source flow.
        flow.collect(TripWithBookmarkInBBoxCollector(collector, userLocation, service))
    }
}
