/*
 * Copies the bio into the preferences, storing an empty string when it is null.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.UserData

fun saveBio(preferences: MutablePreferences, userData: UserData) {
    preferences[UserRepository.BIO] = userData.bio ?: ""
}
