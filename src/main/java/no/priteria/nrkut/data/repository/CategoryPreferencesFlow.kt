/*
 * Wraps a Preferences flow so that collecting it yields nested lists of filter items; each collect
 * passes the source's emissions, together with the fixed mainList, to a new
 * CategoryPreferencesCollector.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import no.priteria.nrkut.ui.models.MapFilterItem

class CategoryPreferencesFlow (
    private val flow: Flow<Preferences>,
    private val mainList: List<List<MapFilterItem>>)
    : Flow<List<List<MapFilterItem>>> {
        override suspend fun collect(collector: FlowCollector<List<List<MapFilterItem>>>) {
            flow.collect(CategoryPreferencesCollector<Preferences>(collector, mainList))
        }
}
