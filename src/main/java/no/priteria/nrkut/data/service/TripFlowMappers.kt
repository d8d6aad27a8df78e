/*
 * Turns flows of stored trip or my-trip entities into flows of domain UTTrip values, mapping each
 * emitted entity through TripMapper as it arrives.
 */
package no.priteria.nrkut.data.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import no.priteria.nrkut.data.database.entity.MyTripEntity
import no.priteria.nrkut.data.database.entity.TripEntity
import no.priteria.nrkut.data.mappers.TripMapper
import no.priteria.nrkut.domain.models.UTTrip

internal fun Flow<TripEntity>.toUtTrips(): Flow<UTTrip> =
    map(TripMapper::tripEntityToTripDomain)

/**
 * Both overloads erase to the same JVM signature, so this one needs its own JVM name.
 */
@JvmName("myTripsToUtTrips")
internal fun Flow<MyTripEntity>.toUtTrips(): Flow<UTTrip> =
    map(TripMapper::myTripEntityToTripDomain)
