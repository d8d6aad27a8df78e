/*
 * Same adapter as PathStateMapFlow1: every collect re-collects the route flow and hands each value
 * to a new PathStateMapCollector around the downstream collector.
 */
package no.priteria.nrkut.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.data.database.entity.RouteEntity

class PathStateMapFlow2(private val upstream: Flow<RouteEntity>) : Flow<TripLine> {
    override suspend fun collect(collector: FlowCollector<TripLine>) {
        upstream.collect(PathStateMapCollector(collector))
    }
}
