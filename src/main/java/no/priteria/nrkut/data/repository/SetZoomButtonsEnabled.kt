/*
 * Copies the zoom buttons flag from a MapPreferences into DataStore preferences under its
 * repository key.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.MapPreferences

suspend fun MutablePreferences.setZoomButtonsEnabled(preferences: MapPreferences) {
    this[MapPreferencesRepository.ARE_ZOOM_BUTTONS_ENABLED] = preferences.areZoomButtonsEnabled
}
