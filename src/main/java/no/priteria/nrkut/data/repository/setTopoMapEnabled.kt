package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.MapPreferences

/**
 * Store the preference for showing topographic maps in the map.
 */
internal fun MutablePreferences.setTopoMapEnabled(mapPreferences: MapPreferences) {
    // Topo and greyscale are separate keys; setting one never clears the other.
    this[MapPreferencesRepository.IS_TOPO_MAP_ENABLED] =
        mapPreferences.isTopoMapEnabled
}
