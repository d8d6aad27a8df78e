/*
 * Each collect call runs one fresh collection of the source, wrapping the caller's collector so it
 * receives only visible lists.
 */
package no.priteria.nrkut.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.ui.uistates.MapUIState

/**
 * Maps each [MapUIState] to its visible [UTList]
 */
private class VisibleListFlow(private val source: Flow<MapUIState>) : Flow<UTList?> {
    override suspend fun collect(collector: FlowCollector<UTList?>) {
        // Suspends until the source completes or is cancelled.
        source.collect(VisibleListCollector(collector))
    }
}
