/*
 * Copies the isVerified flag from UserData into the preferences under UserRepository.IS_VERIFIED,
 * unchanged.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.UserData

internal suspend fun setIsVerifiedFromUserData(preferences: MutablePreferences, userData: UserData) {
    preferences[UserRepository.IS_VERIFIED] = userData.isVerified
}
