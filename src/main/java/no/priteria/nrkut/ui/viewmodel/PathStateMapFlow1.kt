/*
 * Adapts a flow of single routes into a flow of TripLine values: each collect starts a fresh
 * upstream collection through a PathStateMapCollector wrapping the caller's collector.
 */
package no.priteria.nrkut.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.data.database.entity.RouteEntity

class PathStateMapFlow1(private val upstream: Flow<RouteEntity>) : Flow<TripLine> {
    override suspend fun collect(collector: FlowCollector<TripLine>) {
        upstream.collect(PathStateMapCollector(collector))
    }
}
