/*
 * Keeps the signed-in user's profile and session flags in a Preferences DataStore and exposes them
 * as one debounced UserData flow. Writes come in three forms: whole-profile saves, profile saves
 * from API data that leave device-only flags alone, and single-key updates. The top-level
 * MutablePreferences extensions set the same keys inside a caller's own edit block. Point reads
 * take the current snapshot without debouncing, and a helper fetches a Firebase ID token, turning
 * failures into null.
 */
package no.priteria.nrkut.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.CancellationException
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.ui.models.UserAPIData
import no.priteria.nrkut.ui.models.UserData
import timber.log.Timber

/**
 * Each setter below writes one companion key into preferences being edited, so a caller can change
 * several keys in one edit transaction instead of one edit per key.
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

class UserRepository(
    applicationContext: Context
) {

    /**
     * The store comes from the application-wide context, so every instance of this repository
     * reads and writes the same preferences.
     */
    private val dataStore: DataStore<Preferences> = UtApplication.context.dataStore
    /**
     * Debouncing waits until no new preferences snapshot has arrived for 500 ms before emitting,
     * so the eleven separate edits of saveUserToLocalCache normally surface as one UserData rather
     * than eleven partial ones. Absent ids and strings map to null, and absent flags map to false.
     */
    val userData: Flow<UserData> = dataStore.data
        .debounce(500L)
        .map { preferences ->
            UserData(
                preferences[USERID],
                preferences[USERNAME],
                preferences[EMAIL],
                preferences[BIO],
                preferences[BIRTHDAY],
                preferences[USERPHOTO],
                preferences[USER_MARKETING_CONSENT_ACCEPTED] ?: false,
                preferences[IS_VERIFIED] ?: false,
                preferences[IS_LOGGED_IN] ?: false,
                preferences[IS_ASKED_FOR_PRECISE_LOCATION] ?: false,
                preferences[SHOULD_BE_ASKED_FOR_BOOKMARK_MERGE] ?: false
            )
        }

    /**
     * Resets all values to default, including the user ID
     */
    suspend fun resetUserInLocalCache() {
        // saveUserToLocalCache stores these nulls as 0L and empty strings, so after a reset
        // userData shows id 0 and "" rather than null. The last argument sets
        // shouldBeAskedForBookmarkMerge to true.
        saveUserToLocalCache(UserData(null, null, null, null, null, null, false, false, false, false, true))
    }

    /**
     * Every field is written in its own edit, so a failure part-way leaves earlier keys updated,
     * and the undebounced readers below can see a mix of old and new values between edits. A null
     * id becomes 0L and null strings become "".
     */
    suspend fun saveUserToLocalCache(userData: UserData) {

        dataStore.edit { preferences ->
            preferences[USERID] = userData.id ?: 0L
        }
        dataStore.edit { preferences ->
            preferences[USERNAME] = userData.userName ?: ""
        }
        dataStore.edit { preferences ->
            preferences[EMAIL] = userData.email ?: ""
        }
        dataStore.edit { preferences ->
            preferences[BIO] = userData.bio ?: ""
        }
        dataStore.edit { preferences ->
            preferences[BIRTHDAY] = userData.birthday ?: ""
        }
        dataStore.edit { preferences ->
            preferences[USERPHOTO] = userData.photo ?: ""
        }
        dataStore.edit { preferences ->
            preferences[USER_MARKETING_CONSENT_ACCEPTED] = userData.marketingConsent
        }
        dataStore.edit { preferences ->
            preferences[IS_LOGGED_IN] = userData.isLoggedIn
        }
        dataStore.edit { preferences ->
            preferences[IS_VERIFIED] = userData.isVerified
        }
        dataStore.edit { preferences ->
            preferences[IS_ASKED_FOR_PRECISE_LOCATION] = userData.isAskedForPreciseLocation
        }
        dataStore.edit { preferences ->
            preferences[SHOULD_BE_ASKED_FOR_BOOKMARK_MERGE] = userData.shouldBeAskedForBookmarkMerge
        }
    }

    /**
     * Only seven profile keys are written; USERPHOTO, IS_LOGGED_IN, IS_ASKED_FOR_PRECISE_LOCATION
     * and SHOULD_BE_ASKED_FOR_BOOKMARK_MERGE keep whatever was stored before. A missing username
     * or bio becomes "" and a missing consent becomes false, while email and id are stored as
     * given, with the id written last.
     */
    suspend fun saveUserAPIDataToLocalCache(userAPIData: UserAPIData) {
        // The birthday is stored as a string; empty when missing
        val birthdayRaw = userAPIData.birthday?.toString() ?: ""

        dataStore.edit { preferences ->
            preferences[USERNAME] = userAPIData.username ?: ""
        }
        dataStore.edit { preferences ->
            preferences[BIO] = userAPIData.bio ?: ""
        }
        dataStore.edit { preferences ->
            preferences[USER_MARKETING_CONSENT_ACCEPTED] =
                userAPIData.marketingConsent ?: false
        }
        dataStore.edit { preferences ->
            preferences[IS_VERIFIED] = userAPIData.isVerified
        }
        dataStore.edit { preferences ->
            preferences[BIRTHDAY] = birthdayRaw
        }
        dataStore.edit { preferences ->
            preferences[EMAIL] = userAPIData.email
        }
        dataStore.edit { preferences ->
            preferences[USERID] = userAPIData.id
        }
    }

    /**
     * Each update method changes one key in a single edit; userData emits the new value after its
     * 500 ms debounce.
     */
    suspend fun updateUserIdInLocalCache(userId: Long) {
        dataStore.edit { preferences ->
            preferences[USERID] = userId
        }
    }

    suspend fun updateUserNameInLocalCache(userName: String) {
        dataStore.edit { preferences ->
            preferences[USERNAME] = userName
        }
    }

    suspend fun updateBioInLocalCache(bio: String) {
        dataStore.edit { preferences ->
            preferences[BIO] = bio
        }
    }

    suspend fun updateBirthdayInLocalCache(birthday: String) {
        dataStore.edit { preferences ->
            preferences[BIRTHDAY] = birthday
        }
    }

    suspend fun updatePhotoURIInLocalCache(uri: String) {
        dataStore.edit { preferences ->
            preferences[USERPHOTO] = uri
        }
    }

    suspend fun updateMarketingConsentAcceptedInLocalCache(isMarketingConsentAccepted: Boolean) {
        dataStore.edit { preferences ->
            preferences[USER_MARKETING_CONSENT_ACCEPTED] = isMarketingConsentAccepted
        }
    }

    suspend fun updateUserLoggedInInLocalCache(isUserLoggedIn: Boolean) {
        dataStore.edit { preferences ->
            preferences[IS_LOGGED_IN] = isUserLoggedIn
        }
    }

    suspend fun updateUserEmailInLocalCache(email: String) {
        dataStore.edit { preferences ->
            preferences[EMAIL] = email
        }
    }

    suspend fun updateEmailIsVerifiedInLocalCache(isVerified: Boolean) {
        dataStore.edit { preferences ->
            preferences[IS_VERIFIED] = isVerified
        }
    }

    suspend fun updateShouldBeAskedForBookmarkMerge(shouldAskForBookmarkMerge: Boolean) {
        dataStore.edit { preferences ->
            preferences[SHOULD_BE_ASKED_FOR_BOOKMARK_MERGE] = shouldAskForBookmarkMerge
        }
    }

    /**
     * These reads take the first snapshot of the raw store, not the debounced flow, so they see
     * the latest edit immediately. An absent key yields false, "" or 0L, and 0L is also what a
     * reset stores, so an unset id and a reset one look the same.
     */
    suspend fun isUserVerified(): Boolean {
        return dataStore.data.first()[IS_VERIFIED] ?: false
    }

    suspend fun isLoggedIn(): Boolean {
        return dataStore.data.first()[IS_LOGGED_IN] ?: false
    }

    suspend fun getUserName(): String {
        return dataStore.data.first()[USERNAME] ?: ""
    }

    suspend fun getUserId(): Long {
        return dataStore.data.first()[USERID] ?: 0L
    }

    suspend fun getIdTokenForUser(user: FirebaseUser): GetTokenResult? {
        return try {
            // Passing false returns the cached token unless it has expired, instead of forcing a
            // refresh.
            user.getIdToken(false).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "Failed to get ID token")
            null
        }
    }

    companion object {
        /**
         * These key names are what is persisted, so renaming one leaves values saved under the old
         * name unread.
         */
        val USERID = longPreferencesKey("userId")
        val USERNAME = stringPreferencesKey("userName")
        val EMAIL = stringPreferencesKey("userEmail")
        val BIO = stringPreferencesKey("userBio")
        val BIRTHDAY = stringPreferencesKey("userBirthday")
        val USERPHOTO = stringPreferencesKey("userPhoto")
        val USER_MARKETING_CONSENT_ACCEPTED =
            booleanPreferencesKey("userMarketingConsentAccepted")
        val IS_LOGGED_IN = booleanPreferencesKey("userIsLoggedIn")
        val IS_VERIFIED = booleanPreferencesKey("userIsVerified")
        /**
         * This flag has no single-key updater here; only saveUserToLocalCache, and through it
         * resetUserInLocalCache, writes it.
         */
        val IS_ASKED_FOR_PRECISE_LOCATION =
            booleanPreferencesKey("askedForPreciseLocation")
        val SHOULD_BE_ASKED_FOR_BOOKMARK_MERGE =
            booleanPreferencesKey("shouldBeAskedForBookmarkMerge")
    }
}
