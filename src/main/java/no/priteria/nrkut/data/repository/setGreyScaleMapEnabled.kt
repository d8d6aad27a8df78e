package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.MapPreferences

/**
 * Store the preference for showing greyscale maps in the map.
 */
internal fun MutablePreferences.setGreyScaleMapEnabled(mapPreferences: MapPreferences) {
    // Writes only the greyscale key; the topo flag is left unchanged.
    this[MapPreferencesRepository.IS_GREYSCALE_MAP_ENABLED] = mapPreferences.isGreyScaleMapEnabled
}
