/*
 * Turns a map UI state flow into a Boolean flow of hideSearchAndFilter values by wrapping each
 * downstream collector in SearchAndFilterCollector.
 */
package no.priteria.nrkut.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.ui.uistates.MapUIState

public class SearchAndFilterFlow(private val source: Flow<MapUIState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return source.collect(SearchAndFilterCollector(collector))
    }
}
