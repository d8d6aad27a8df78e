/*
 * Adapts the preferences flow into a Flow<Int> of active-POI results, with a new
 * ActivePoisCollector per collect call.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.ui.models.MapFilterItem

class ActivePoisFlow(
    private val thisUnsafeTransform: Flow<Preferences>,
    private val list: List<MapFilterItem>,
    private val repository: MapPreferencesRepository
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Collection suspends here until the upstream preferences flow completes.
        return thisUnsafeTransform.collect(ActivePoisCollector(collector,list, repository))
    }
}
