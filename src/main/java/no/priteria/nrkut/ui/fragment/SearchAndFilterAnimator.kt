/*
 * A collector that passes each Boolean it receives to the MapFragment's animateSearchAndFilters.
 */
package no.priteria.nrkut.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class SearchAndFilterAnimator(private val fragment: MapFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.animateSearchAndFilters(value)
    }
}
