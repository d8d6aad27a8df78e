/*
 * Collector that forwards only the mainUiState of each MapUIState it receives, one emission per
 * state with repeats included.
 */
package no.priteria.nrkut.ui.fragment

import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.ui.uistates.MapMainState
import no.priteria.nrkut.ui.uistates.MapUIState

class MainUiStateCollector(val collector: FlowCollector<MapMainState>) : FlowCollector<MapUIState> {
    override suspend fun emit(value: MapUIState) {
        collector.emit(value.mainUiState)
    }
}
