/*
 * Copies the API user's email unchanged into the preferences under UserRepository.EMAIL, with no
 * default substituted.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.UserAPIData

internal suspend fun setEmailFromApiData(preferences: MutablePreferences, userAPIData: UserAPIData) {
    preferences[UserRepository.EMAIL] = userAPIData.email
}
