/*
 * Copies the shouldBeAskedForBookmarkMerge flag from UserData into the preferences under
 * UserRepository.SHOULD_BE_ASKED_FOR_BOOKMARK_MERGE, unchanged.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import no.priteria.nrkut.ui.models.UserData

internal suspend fun setShouldBeAskedForBookmarkMergeFromUserData(preferences: MutablePreferences, userData: UserData) {
    preferences[UserRepository.SHOULD_BE_ASKED_FOR_BOOKMARK_MERGE] = userData.shouldBeAskedForBookmarkMerge
}
