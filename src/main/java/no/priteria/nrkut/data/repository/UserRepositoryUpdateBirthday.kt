/*
 * Stores the given birthday string directly, replacing any earlier stored value.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences

fun updateBirthday(preferences: MutablePreferences, birthday: String) {
    preferences[UserRepository.BIRTHDAY] = birthday
}
