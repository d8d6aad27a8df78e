/*
 * Adapts a trip model or a route entity into a TripLine of grading, path and both-directions flag
 * and emits it downstream; route grading is parsed from its string and routes are always flagged
 * as both directions.
 */
package no.priteria.nrkut.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.domain.models.isBothDirections
import no.priteria.nrkut.data.database.entity.RouteEntity
import no.priteria.nrkut.util.TripUtil

class TripPathStateMapCollector(private val downstream: FlowCollector<TripLine>) : FlowCollector<UTTrip> {
    override suspend fun emit(value: UTTrip) {
        val line = TripLine(value.grading, value.path, value.isBothDirections())
        downstream.emit(line)
    }
}

class PathStateMapCollector<in T>(private val downstream: FlowCollector<TripLine>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every emitted value must be a RouteEntity, whatever T is declared as, or this cast
        // throws ClassCastException.
        val routeEntity = value as RouteEntity
        val tripLine = TripLine(
            TripUtil.gradingStringToTripGrading(routeEntity.grading),
            routeEntity.path,
            true
        )
        downstream.emit(tripLine)
    }
}
