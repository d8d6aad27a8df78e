/*
 * Passes on only the visibleList of each incoming state to the wrapped collector.
 */
package no.priteria.nrkut.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.ui.uistates.MapUIState

internal class VisibleListCollector<T>(private val collector: FlowCollector<UTList?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a MapUIState; any other type fails this cast.
        collector.emit((value as MapUIState).visibleList)
    }
}
