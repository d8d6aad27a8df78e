/*
 * For each Preferences snapshot, counts how many items in the list have their stored key set to
 * true and emits that count.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.ui.models.MapFilterItem

class NumberSelectedCollector (
    private val collector: FlowCollector<Int>,
    private val list: List<MapFilterItem>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {

            var i = 0
            // Keys that are absent or false are not counted, so an empty list or an empty store
            // emits 0.
            list.forEach { if (value[booleanPreferencesKey(it.dataStoreKey)] == true) i++}

            collector.emit(i)
        }
}
