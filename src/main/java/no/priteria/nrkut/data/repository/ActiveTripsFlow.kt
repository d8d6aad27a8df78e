/*
 * Adapts the preferences flow into a Flow<Int> of active-trip results, making a new
 * ActiveTripsCollector per collect call.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.ui.models.MapFilterItem

class ActiveTripsFlow(
    private val thisUnsafeTransform: Flow<Preferences>,
    private val filterItems: List<MapFilterItem>,
    private val repository: MapPreferencesRepository

) : Flow<Int> {
    suspend override fun collect(collector: FlowCollector<Int>) {
        // Collection suspends here until the upstream preferences flow completes.
        return thisUnsafeTransform.collect(ActiveTripsCollector(collector, filterItems, repository))
    }
}
