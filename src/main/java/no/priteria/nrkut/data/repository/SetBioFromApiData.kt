/*
 * Writes the API user's bio under UserRepository.BIO in the given preferences, using an empty
 * string when bio is null.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.UserAPIData

internal suspend fun setBioFromApiData(preferences: MutablePreferences, userAPIData: UserAPIData) {
    preferences[UserRepository.BIO] = userAPIData.bio ?: ""
}
