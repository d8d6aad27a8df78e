/*
 * Copies the slopes flag from a MapPreferences into DataStore preferences under its repository
 * key.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.MapPreferences

suspend fun MutablePreferences.setSlopesEnabled(preferences: MapPreferences) {
    this[MapPreferencesRepository.IS_SLOPES_ENABLED] = preferences.isSlopesEnabled
}
