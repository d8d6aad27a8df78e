package no.priteria.nrkut.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.domain.models.isBothDirections

class PathStateMapCollector(private val downstream: FlowCollector<TripLine>) : FlowCollector<UTTrip> {
    override suspend fun emit(value: UTTrip) {
        // Only grading, path and direction reach downstream; other trip fields are dropped.
        val line = TripLine(value.grading, value.path, value.isBothDirections())
        downstream.emit(line)
    }
}
