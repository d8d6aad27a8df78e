package no.priteria.nrkut.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.data.database.entity.RouteEntity
import no.priteria.nrkut.util.TripUtil

class PathStateMapCollector<in T>(private val downstream: FlowCollector<TripLine>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be RouteEntity at runtime; any other type throws ClassCastException here.
        val routeEntity = value as RouteEntity
        val tripLine = TripLine(
            TripUtil.gradingStringToTripGrading(routeEntity.grading),
            routeEntity.path,
            true
        )
        downstream.emit(tripLine)
    }
}
