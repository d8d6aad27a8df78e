/*
 * Converts a stored own-trip entity into a domain trip and sends it into the producer channel,
 * marked as cached data.
 */
package no.priteria.nrkut.data.service

import kotlinx.coroutines.channels.ProducerScope

import no.priteria.nrkut.data.database.entity.MyTripEntity
import no.priteria.nrkut.data.mappers.TripMapper
import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.util.DataResult

internal suspend fun ProducerScope<DataResult<UTTrip>>.sendMyTrip(entity: MyTripEntity) {
    send(DataResult.Cached(
        TripMapper.myTripEntityToTripDomain(entity)
    ))
}
