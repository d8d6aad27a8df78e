/*
 * Acts as the collector for a flow of stored trips with their related data, turning each value
 * into a domain trip and pushing it into a producer channel marked as cached data.
 */
package no.priteria.nrkut.data.service

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.data.database.entity.TripWithAll
import no.priteria.nrkut.data.mappers.TripMapper
import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.util.DataResult

class TripWithAllCollector(
    private val scope: ProducerScope<DataResult<UTTrip>>
) : FlowCollector<TripWithAll> {

    // Only trips whose details have been loaded are passed on.
    override suspend fun emit(all: TripWithAll) {
        // Nothing is sent if the mapper returns null or the trip entity is null; mapping runs
        // before the detailsLoaded check, so it also happens for trips that are then dropped.
        TripMapper.tripWithAllEntityToTripDomain(all)?.also { trip ->
            all.tripEntity?.takeIf { it.detailsLoaded }?.also { scope.send(DataResult.Cached(trip)) }
        }
    }
}
