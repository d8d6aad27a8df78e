/*
 * Turns each Preferences snapshot from the given flow into a UserData, so every stored change
 * yields a fresh user object downstream. String fields stay null when their key is absent, and
 * boolean flags default to false. Nothing is read until the returned flow is collected.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import no.priteria.nrkut.ui.models.UserData

fun mapPreferencesToUserData(dataStoreFlow: Flow<Preferences>): Flow<UserData> {
    return dataStoreFlow.map { preferences ->
        val userId = preferences[UserRepository.USERID]
        // A field saved as null through the save functions comes back here as an empty string, not
        // null.
        val userName = preferences[UserRepository.USERNAME]
        val email = preferences[UserRepository.EMAIL]
        val bio = preferences[UserRepository.BIO]
        val birthday = preferences[UserRepository.BIRTHDAY]
        val photo = preferences[UserRepository.USERPHOTO]
        // Absent flags read as false, so an empty store yields a logged-out, unverified user
        // without consent.
        val marketingConsent = preferences[UserRepository.USER_MARKETING_CONSENT_ACCEPTED] ?: false
        val isLoggedIn = preferences[UserRepository.IS_LOGGED_IN] ?: false
        val isVerified = preferences[UserRepository.IS_VERIFIED] ?: false
        val isAskedForPreciseLocationState = preferences[UserRepository.IS_ASKED_FOR_PRECISE_LOCATION] ?: false
        val shouldBeAskedForBookmarkMergeState =
            preferences[UserRepository.SHOULD_BE_ASKED_FOR_BOOKMARK_MERGE] ?: false

        UserData(
            id = userId,
            userName = userName,
            email = email,
            bio = bio,
            birthday = birthday,
            photo = photo,
            marketingConsent = marketingConsent,
            isVerified = isVerified,
            isLoggedIn = isLoggedIn,
            isAskedForPreciseLocation = isAskedForPreciseLocationState,
            shouldBeAskedForBookmarkMerge = shouldBeAskedForBookmarkMergeState
        )
    }
}
