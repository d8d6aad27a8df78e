package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences

/**
 * These only write into the MutablePreferences they are called on. Values are stored when the
 * enclosing DataStore edit block completes, and each call overwrites any earlier value under that
 * key.
 */
internal fun MutablePreferences.setIsVerified(verified: Boolean) {
    set(UserRepository.IS_VERIFIED, verified)
}

internal fun MutablePreferences.setMarketingConsentAccepted(accepted: Boolean) {
    set(UserRepository.USER_MARKETING_CONSENT_ACCEPTED, accepted)
}

internal fun MutablePreferences.setPhotoUri(uri: String) {
    set(UserRepository.USERPHOTO, uri)
}

internal fun MutablePreferences.setShouldBeAskedForBookmarkMerge(shouldAsk: Boolean) {
    set(UserRepository.SHOULD_BE_ASKED_FOR_BOOKMARK_MERGE, shouldAsk)
}

internal fun MutablePreferences.setUserEmail(email: String) {
    set(UserRepository.EMAIL, email)
}

internal fun MutablePreferences.setUserId(userId: Long) {
    set(UserRepository.USERID, userId)
}

internal fun MutablePreferences.setUserLoggedIn(isLoggedIn: Boolean) {
    set(UserRepository.IS_LOGGED_IN, isLoggedIn)
}

internal fun MutablePreferences.setUserName(userName: String) {
    set(UserRepository.USERNAME, userName)
}
