/*
 * Adapts a Preferences flow into a cold flow of CoordinateBounds: each collect subscribes to the
 * source and maps every emission through a new BoundsCollector.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences

import com.mapbox.maps.CoordinateBounds

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoundsFlow (
    private val flow: Flow<Preferences>,
    private val repository: MapPreferencesRepository
    ) : Flow<CoordinateBounds> {
        override suspend fun collect(collector: FlowCollector<CoordinateBounds>) {
            flow.collect(BoundsCollector(collector, repository))
        }
}
