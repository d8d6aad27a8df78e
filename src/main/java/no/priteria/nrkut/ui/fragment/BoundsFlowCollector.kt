/*
 * Forwards each MapUIState's bounds pair to the wrapped collector, one emission per state, with no
 * filtering of null or repeated values.
 */
package no.priteria.nrkut.ui.fragment

import com.mapbox.maps.CoordinateBounds
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.ui.uistates.MapUIState

internal class BoundsFlowCollector(
    private val collector: FlowCollector<Pair<CoordinateBounds?, Boolean>>
) : FlowCollector<MapUIState> {
    override suspend fun emit(value: MapUIState) {
        collector.emit(value.bounds)
    }
}
