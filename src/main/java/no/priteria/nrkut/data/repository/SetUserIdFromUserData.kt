/*
 * Writes the UserData id under UserRepository.USERID, storing 0L when the id is null, so a null id
 * reads back as 0.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.UserData

internal suspend fun setUserIdFromUserData(preferences: MutablePreferences, userData: UserData) {
    preferences[UserRepository.USERID] = userData.id ?: 0L
}
