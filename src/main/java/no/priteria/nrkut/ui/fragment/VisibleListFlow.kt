/*
 * Exposes a MapUIState flow as a flow of its visible list by wrapping each downstream collector in
 * a VisibleListCollector.
 */
package no.priteria.nrkut.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.ui.uistates.MapUIState

internal class VisibleListFlow(
    private val flow: Flow<MapUIState>
) : Flow<UTList?> {

    override suspend fun collect(collector: FlowCollector<UTList?>) {
        flow.collect(VisibleListCollector(collector))
    }
}
