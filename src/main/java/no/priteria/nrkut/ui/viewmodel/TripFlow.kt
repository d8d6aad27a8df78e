package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Point

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.domain.ListShortItem

/**
 * Cold flow: nothing runs until collected, and each collector starts its own upstream collection.
 */
class TripFlow(
    private val flow: Flow<Any>,
    private val model: MapFragmentViewModel,
    private val point: Point
) : Flow<List<ListShortItem>> {
    // Maps each upstream value to trip list items for the tapped point
    override suspend fun collect(collector: FlowCollector<List<ListShortItem>>) {
        flow.collect(TripFlowCollector(collector, model, point))
    }
}
