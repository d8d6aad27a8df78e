/*
 * Copies the scale bar flag from a MapPreferences into DataStore preferences under its repository
 * key.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.MapPreferences

suspend fun MutablePreferences.setScaleBarEnabled(preferences: MapPreferences) {
    this[MapPreferencesRepository.IS_SCALEBAR_ENABLED] = preferences.isScaleBarEnabled
}
