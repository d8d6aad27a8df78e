/*
 * Writes the API user's id under UserRepository.USERID, the same key setUserIdFromUserData also
 * writes.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.UserAPIData

internal suspend fun setUserIdFromApiData(preferences: MutablePreferences, userAPIData: UserAPIData) {
    preferences[UserRepository.USERID] = userAPIData.id
}
