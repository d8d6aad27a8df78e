/*
 * Stores the API user's username under UserRepository.USERNAME, writing an empty string in place
 * of a null username.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.UserAPIData

internal suspend fun setUsernameFromApiData(preferences: MutablePreferences, userAPIData: UserAPIData) {
    preferences[UserRepository.USERNAME] = userAPIData.username ?: ""
}
