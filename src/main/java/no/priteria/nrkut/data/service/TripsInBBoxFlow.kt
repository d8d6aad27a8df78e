/*
 * Exposes a flow of trip entity lists as a flow of UTTrip lists, doing the conversion in
 * TripsInBBoxFlowCollector.
 */
package no.priteria.nrkut.data.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.data.database.entity.TripEntity
import no.priteria.nrkut.domain.models.UTTrip

class TripsInBBoxFlow(
    private val flow: Flow<List<TripEntity>>
) : Flow<List<UTTrip>> {
    override suspend fun collect(collector: FlowCollector<List<UTTrip>>) {
        // A new collector is created per subscriber, and each one collects the source flow
        // separately.
        flow.collect(TripsInBBoxFlowCollector(collector))
    }
}
