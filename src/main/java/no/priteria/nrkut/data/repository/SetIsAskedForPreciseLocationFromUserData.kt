/*
 * Copies the UserData flag for whether the user was asked for precise location into the
 * preferences under UserRepository.IS_ASKED_FOR_PRECISE_LOCATION, unchanged.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.UserData

internal suspend fun setIsAskedForPreciseLocationFromUserData(preferences: MutablePreferences, userData: UserData) {
    preferences[UserRepository.IS_ASKED_FOR_PRECISE_LOCATION] = userData.isAskedForPreciseLocation
}
