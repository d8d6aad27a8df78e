/*
 * Streams one trip into a producer channel, reading from myTripRepository or repository depending
 * on isMyTrip and mapping each entity to UTTrip.
 */
package no.priteria.nrkut.data.service

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

import no.priteria.nrkut.data.mappers.TripMapper
import no.priteria.nrkut.domain.models.UTTrip

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun TripService.collectTrip(
    scope: ProducerScope<UTTrip>,
    isMyTrip: Boolean,
    id: Long,
) = coroutineScope {
    if (isMyTrip) {
        // collectLatest cancels a pending send when a newer entity arrives.
        myTripRepository.getMyTrip(id).collectLatest { myTripEntity ->
            scope.send(TripMapper.myTripEntityToTripDomain(myTripEntity))
        }
    } else {
        // Refresh runs alongside collection so stored data flows at once; coroutineScope still
        // waits for it.
        launch { refresh(id) }
        repository.getTrip(id).collect { tripEntity ->
            scope.send(TripMapper.tripEntityToTripDomain(tripEntity))
        }
    }
}
