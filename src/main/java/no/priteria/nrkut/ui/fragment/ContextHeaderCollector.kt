/*
 * Forwards only the showContextHeader flag of each map UI state to the wrapped Boolean collector,
 * in order.
 */
package no.priteria.nrkut.ui.fragment

import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.ui.uistates.MapUIState

public class ContextHeaderCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<MapUIState> {
    override suspend fun emit(value: MapUIState) {
        return collector.emit(value.showContextHeader)
    }
}
