package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.MapPreferences

/**
 * Store the preference for showing cabins in the map.
 */
internal fun MutablePreferences.setCabinsEnabled(mapPreferences: MapPreferences) {
    // Writes only this key; other map preferences in the store stay unchanged.
    this[MapPreferencesRepository.ARE_CABINS_ENABLED] = mapPreferences.areCabinsEnabled
}
