/*
 * Refreshes every item's selected flag from each Preferences snapshot and emits the same list
 * instance, so collectors receive the shared, updated items each time.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.ui.models.MapFilterItem

class SelectedFilterItemsCollector (
    private val collector: FlowCollector<List<MapFilterItem>>,
    private val list: List<MapFilterItem>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Unlike FilterItemCollector, an absent key here always means unselected.
            list.forEach { it.selected = value[booleanPreferencesKey(it.dataStoreKey)] ?: false }
            collector.emit(list)
        }
}
