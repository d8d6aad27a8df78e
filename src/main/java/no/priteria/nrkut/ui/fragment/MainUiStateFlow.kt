/*
 * Exposes a MapUIState flow as a flow of main states; each collect call starts a fresh collection
 * of the source through MainUiStateCollector.
 */
package no.priteria.nrkut.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.ui.uistates.MapMainState
import no.priteria.nrkut.ui.uistates.MapUIState

class MainUiStateFlow(private val flow: Flow<MapUIState>) : Flow<MapMainState> {
    override suspend fun collect(collector: FlowCollector<MapMainState>) {
        flow.collect(MainUiStateCollector(collector))
    }
}
