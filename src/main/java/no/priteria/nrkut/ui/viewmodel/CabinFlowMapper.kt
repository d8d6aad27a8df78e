/*
 * Flow whose collect runs the upstream cabin flow through a CabinFlowMapCollector, so that
 * collectors receive short items with distance-based sort orders for the tapped point.
 */
package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.data.database.entity.CabinWithBookmark
import no.priteria.nrkut.domain.ListShortItem

class CabinFlowMapper(
    private val upstream: Flow<List<CabinWithBookmark>>,
    private val viewModel: MapFragmentViewModel,
    private val tappedPoint: Point
) : Flow<List<ListShortItem>> {
    override suspend fun collect(collector: FlowCollector<List<ListShortItem>>) {
        // Each collect call builds its own collector.
        upstream.collect(
            CabinFlowMapCollector(collector, viewModel, tappedPoint)
        )
    }
}
