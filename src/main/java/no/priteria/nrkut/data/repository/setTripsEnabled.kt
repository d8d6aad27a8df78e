package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.MapPreferences

/**
 * Store the preference for showing trips in the map.
 */
internal fun MutablePreferences.setTripsEnabled(mapPreferences: MapPreferences) {
    // Writes only the trips key; other stored flags stay as they were.
    this[MapPreferencesRepository.ARE_TRIPS_ENABLED] = mapPreferences.areTripsEnabled
}
