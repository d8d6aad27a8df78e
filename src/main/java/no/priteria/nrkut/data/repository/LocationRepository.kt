/*
 * Stores one user location as two double preferences and exposes it as a flow of LocationModel
 * that re-emits whenever the shared preferences store changes. Writes go through
 * saveLocationToLocalCache, and reads fall back to 0.0 for any coordinate never saved.
 */
package no.priteria.nrkut.data.repository

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.ui.models.LocationModel

class LocationRepository(applicationContext: Context) {
    private val dataStore: DataStore<Preferences>
    val location: Flow<LocationModel>

    init {
        // Shares the preferences store declared in MapPreferencesRepository
        dataStore = UtApplication.getContext().dataStore
        // A missing key yields 0.0, so before any save the flow emits a LocationModel of (0.0,
        // 0.0).
        location = dataStore.data.map { preference ->
            LocationModel(
                preference[USER_LOCATION_LAT] ?: 0.0,
                preference[USER_LOCATION_LON] ?: 0.0
            )
        }
    }

    /**
     * Latitude and longitude are written in two separate edit transactions, each suspending until
     * its own write completes.
     */
    suspend fun saveLocationToLocalCache(location: LocationModel) {
        dataStore.edit { preference ->
            preference[USER_LOCATION_LAT] = location.userLat
        }
        dataStore.edit { preference ->
            preference[USER_LOCATION_LON] = location.userLon
        }
    }

    companion object {
        /**
         * These strings are the stored key names, so renaming them leaves previously saved
         * coordinates unread.
         */
        private val USER_LOCATION_LAT = doublePreferencesKey("currentLocationLat")
        private val USER_LOCATION_LON = doublePreferencesKey("currentLocationLon")
    }
}
