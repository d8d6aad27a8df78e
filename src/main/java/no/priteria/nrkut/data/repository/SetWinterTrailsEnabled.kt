/*
 * Copies the winter trails flag from a MapPreferences into DataStore preferences under its
 * repository key.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.MapPreferences

suspend fun MutablePreferences.setWinterTrailsEnabled(preferences: MapPreferences) {
    this[MapPreferencesRepository.ARE_WINTER_TRAILS_ENABLED] = preferences.areWinterTrailsEnabled
}
