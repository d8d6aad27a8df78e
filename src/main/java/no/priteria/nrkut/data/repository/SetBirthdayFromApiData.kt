/*
 * Stores the given birthday string as-is under UserRepository.BIRTHDAY in the given preferences.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setBirthdayFromApiData(preferences: MutablePreferences, birthday: String) {
    preferences[UserRepository.BIRTHDAY] = birthday
}
