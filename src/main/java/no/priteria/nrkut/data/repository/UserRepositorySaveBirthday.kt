/*
 * Copies the birthday into the preferences, storing an empty string when it is null.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.UserData

fun saveBirthday(preferences: MutablePreferences, userData: UserData) {
    preferences[UserRepository.BIRTHDAY] = userData.birthday ?: ""
}
