/*
 * Turns a flow of bookmarked route lists into a flow of short list items. Every collect subscribes
 * upstream again through a new RoutesFlowMapCollector, which ranks routes by distance from
 * tappedPoint.
 */
package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Point

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.data.database.entity.RouteWithBookmark
import no.priteria.nrkut.domain.ListShortItem

class RoutesFlowMap(private val upstream: Flow<List<RouteWithBookmark>>,
                       private val model: MapFragmentViewModel,
                       private val tappedPoint: Point) : Flow<List<ListShortItem>> {
    override suspend fun collect(collector: FlowCollector<List<ListShortItem>>) {
        upstream.collect(
            RoutesFlowMapCollector(collector, model, tappedPoint))
    }
}
