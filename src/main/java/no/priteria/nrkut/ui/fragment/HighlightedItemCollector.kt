/*
 * Collector that takes whole MapUIState values and forwards only each state's highlightedItem,
 * including null, to the wrapped collector.
 */
package no.priteria.nrkut.ui.fragment

import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.uistates.MapUIState

class HighlightedItemCollector(val collector: FlowCollector<ListShortItem?>) :
    FlowCollector<MapUIState> {
    override suspend fun emit(value: MapUIState) {
        collector.emit(value.highlightedItem)
    }
}
