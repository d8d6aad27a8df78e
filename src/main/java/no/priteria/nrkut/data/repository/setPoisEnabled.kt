package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.MapPreferences

/**
 * Store the preference for showing pois in the map.
 */
internal fun MutablePreferences.setPoisEnabled(mapPreferences: MapPreferences) {
    // Writes only the POI key; other stored flags stay as they were.
    this[MapPreferencesRepository.ARE_POIS_ENABLED] = mapPreferences.arePoisEnabled
}
