package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.MapPreferences

/**
 * Store the preference for showing my check-ins in the map.
 */
internal fun MutablePreferences.setMyCheckinsEnabled(mapPreferences: MapPreferences) {
    // Writes only this key; every other stored preference stays as it was.
    this[MapPreferencesRepository.ARE_MY_CHECKINS_ENABLED] =
        mapPreferences.areMyCheckinsEnabled
}
