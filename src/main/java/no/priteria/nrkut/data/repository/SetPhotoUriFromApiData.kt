/*
 * Writes the API user's photo URI under UserRepository.USERPHOTO, storing an empty string when the
 * URI is null.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.UserAPIData

internal suspend fun setPhotoUriFromApiData(preferences: MutablePreferences, userAPIData: UserAPIData) {
    preferences[UserRepository.USERPHOTO] = userAPIData.photoUri ?: ""
}
