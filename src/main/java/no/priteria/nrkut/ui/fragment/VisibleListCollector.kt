/*
 * Forwards the visibleList of each MapUIState, including null, to the wrapped collector without
 * dropping repeats.
 */
package no.priteria.nrkut.ui.fragment

import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.ui.uistates.MapUIState

internal class VisibleListCollector(
    private val collector: FlowCollector<UTList?>
) : FlowCollector<MapUIState> {
    override suspend fun emit(value: MapUIState) {
        collector.emit(value.visibleList)
    }
}
