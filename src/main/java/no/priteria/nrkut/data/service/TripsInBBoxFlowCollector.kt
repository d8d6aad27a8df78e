/*
 * Receives lists of trip entities and maps each entity to a UTTrip with TripMapper. The converted
 * list is then emitted downstream, one output list per input list.
 */
package no.priteria.nrkut.data.service

import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.data.database.entity.TripEntity
import no.priteria.nrkut.data.mappers.TripMapper
import no.priteria.nrkut.domain.models.UTTrip

class TripsInBBoxFlowCollector(
    private val downstream: FlowCollector<List<UTTrip>>
) : FlowCollector<List<TripEntity>> {
    override suspend fun emit(value: List<TripEntity>) {
        // Size and order are preserved, so an empty input list is forwarded as an empty list.
        val list: List<UTTrip> = value.map { TripMapper.tripEntityToTripDomain(it) }
        return downstream.emit(list)
    }
}
