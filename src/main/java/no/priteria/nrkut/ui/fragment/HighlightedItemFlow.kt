/*
 * Turns a MapUIState flow into a flow of highlighted items; each collect call collects the source
 * again through HighlightedItemCollector, with no filtering of repeats.
 */
package no.priteria.nrkut.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.uistates.MapUIState

class HighlightedItemFlow(val flow: Flow<MapUIState>) : Flow<ListShortItem?> {
    override suspend fun collect(collector: FlowCollector<ListShortItem?>) {
        flow.collect(HighlightedItemCollector(collector))
    }
}
