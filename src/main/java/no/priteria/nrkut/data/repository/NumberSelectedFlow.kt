/*
 * Maps a Preferences flow to a flow of selected-filter counts by collecting the source through a
 * new NumberSelectedCollector on each collect.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.ui.models.MapFilterItem

class NumberSelectedFlow (
    private val flow: Flow<Preferences>,
    private val list: List<MapFilterItem>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(NumberSelectedCollector(collector, list))
    }
}
