/*
 * Turns a Preferences flow into a flow of the given filter list, collecting the source through a
 * new SelectedFilterItemsCollector so that each emission carries freshly synced selected flags.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.ui.models.MapFilterItem

class SelectedFilterItemsFlow (
    private val flow: Flow<Preferences>,
    private val list: List<MapFilterItem>
) : Flow<List<MapFilterItem>> {
    override suspend fun collect(collector: FlowCollector<List<MapFilterItem>>) {
        flow.collect(SelectedFilterItemsCollector(collector, list))
    }
}
