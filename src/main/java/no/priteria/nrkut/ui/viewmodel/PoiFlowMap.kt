/*
 * Turns a flow of bookmarked POI lists into a flow of short list items. Each collect subscribes
 * upstream anew through a PoiFlowMapCollector, which uses the model and tappedPoint to set
 * distance-based sort orders.
 */
package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Point

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.data.database.entity.PoiWithBookmark
import no.priteria.nrkut.domain.ListShortItem

class PoiFlowMap(
    private val upstream: Flow<List<PoiWithBookmark>>,
    private val model: MapFragmentViewModel,
    private val tappedPoint: Point
) : Flow<List<ListShortItem>> {
    override suspend fun collect(collector: FlowCollector<List<ListShortItem>>) {
        upstream.collect(
            PoiFlowMapCollector(collector, model, tappedPoint))
    }
}
