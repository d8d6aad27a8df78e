/*
 * Turns a MapUIState flow into a flow of bounds-and-margin pairs by wrapping each downstream
 * collector in a BoundsFlowCollector, so every collection re-collects the source.
 */
package no.priteria.nrkut.ui.fragment

import com.mapbox.maps.CoordinateBounds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.ui.uistates.MapUIState

internal class BoundsFlow(
    private val flow: Flow<MapUIState>
) : Flow<Pair<CoordinateBounds?, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Pair<CoordinateBounds?, Boolean>>) {
        flow.collect(BoundsFlowCollector(collector))
    }
}
