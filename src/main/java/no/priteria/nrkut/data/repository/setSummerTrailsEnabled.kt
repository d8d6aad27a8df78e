package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.MapPreferences

/**
 * Store the preference for showing summer trails in the map.
 */
internal fun MutablePreferences.setSummerTrailsEnabled(mapPreferences: MapPreferences) {
    // Winter trails is a separate key, so this leaves it unchanged.
    this[MapPreferencesRepository.ARE_SUMMER_TRAILS_ENABLED] = mapPreferences.areSummerTrailsEnabled
}
