/*
 * Streams one trip into a producer channel. It first sends a loading marker, then sends cached
 * values from the own-trip repository, or for other trips from the trip repository while a refresh
 * runs alongside.
 */
package no.priteria.nrkut.data.service

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest

import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.util.DataResult

internal suspend fun TripService.sendTripWithAll(
    channel: ProducerScope<DataResult<UTTrip>>,
    isMyTrip: Boolean,
    id: Long
) = coroutineScope {

    channel.send(DataResult.Loading())

    if (isMyTrip)
        // collectLatest cancels the send for an older value as soon as a newer one arrives.
        myTripRepository.getMyTrip(id).collectLatest { channel.sendMyTrip(it) }

    else {
        // Launched as a child of coroutineScope, so the refresh runs concurrently with collection
        // and the function does not return until both finish.
        launch { refreshTrip(id, isMyTrip) }
        repository.getTripWithAll(id).collect(TripWithAllCollector(channel))
    }
}
