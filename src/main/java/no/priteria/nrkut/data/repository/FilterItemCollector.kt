/*
 * Sets one MapFilterItem's selected flag from each Preferences snapshot and emits that same item
 * object again.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.ui.models.MapFilterItem

class FilterItemCollector (
    private val collector: FlowCollector<MapFilterItem>,
    private val item: MapFilterItem)
    : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // When the key is absent, only the key areCabinsEnabledNew defaults to selected; every
            // other item defaults to unselected.
            item.selected = value[booleanPreferencesKey(item.dataStoreKey)] ?: (item.dataStoreKey == "areCabinsEnabledNew")
            collector.emit(item)
        }
}
