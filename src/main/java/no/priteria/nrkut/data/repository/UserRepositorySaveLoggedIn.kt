/*
 * Copies the logged-in flag into the preferences as is, with no null fallback.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.UserData

fun saveLoggedIn(preferences: MutablePreferences, userData: UserData) {
    preferences[UserRepository.IS_LOGGED_IN] = userData.isLoggedIn
}
