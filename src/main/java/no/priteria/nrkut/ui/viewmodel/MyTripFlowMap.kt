/*
 * Wraps a flow of trip entities as a flow of short list items: each collect starts collecting
 * source and routes every emitted list through MyTripFlowMapCollector.
 */
package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Point

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.data.database.entity.MyTripEntity
import no.priteria.nrkut.domain.ListShortItem

class MyTripFlowMap(
    private val source: Flow<List<MyTripEntity>>, private val viewModel: MapFragmentViewModel, private val tappedPoint: Point
) : Flow<List<ListShortItem>> {
    override suspend fun collect(collector: FlowCollector<List<ListShortItem>>) {
        source.collect(MyTripFlowMapCollector(collector, viewModel, tappedPoint))
    }
}
