package no.priteria.nrkut.data.service

import android.content.Context

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await

import no.priteria.nrkut.R
import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.graphql.UserClient
import no.priteria.nrkut.data.graphql.Apollo.apolloClientAuthorized
import no.priteria.nrkut.data.repository.UserRepository
import no.priteria.nrkut.ui.AuthLiveData
import no.priteria.nrkut.ui.models.UserAPIData
import no.priteria.nrkut.ui.models.UserData
import no.priteria.nrkut.util.NetworkResult

import timber.log.Timber

/**
 * A service to handle all things related to user setting data and authentication.
 * You should use this class as the PUBLIC single source of truth for carrying out the above operations.
 * We use the concept of private repositories to ensure this.
 */

class UserService private constructor(private val applicationContext: Context) {
    private var repository: UserRepository = UserRepository(applicationContext)

    /**
     * Get user data from cache.
     * @return user data flow
     */
    fun getUserData(): Flow<UserData> {
        return repository.userData
    }

    /**
     * Check if the user has verified their email.
     * @return true if verified
     */
    suspend fun isUserVerified(): Boolean {
        return repository.isUserVerified()
    }

    /**
     * Check if user is logged in from cache
     * @return whether or not the user is logged in
     */
    suspend fun isLoggedIn(): Boolean {
        return repository.isLoggedIn()
    }

    /**
     * Get user name from cache
     * @return user name
     */

    suspend fun getUserName(): String? {
        return repository.getUserName()
    }

    /**
     * Get user id from cache
     * @return user ID
     */
    suspend fun getUserId(): Long? {
        return repository.getUserId()
    }

    /**
     * Download user from API
     * and cache it in local storage
     */
    suspend fun refreshAndCacheUser() {
        // With no token or no user from the API, this returns early and leaves the cache
        // untouched.
        val token = getUserIdToken() ?: return
        val client = apolloClientAuthorized(token, false)
        val res = UserClient.getMyUser(client) ?: return

        repository.updateUserIdInLocalCache(res.id)

        // Optional fields are written only when present, so cached values stay as they were when
        // the API omits them. Id, email and the logged-in flag are always written once a user is
        // fetched.
        res.username?.let {
            repository.updateUserNameInLocalCache(it)
        }

        repository.updateUserLoggedInInLocalCache(true)

        repository.updateUserEmailInLocalCache(res.email)

        res.bio?.let { repository.updateBioInLocalCache(it) }

        // The birthday is cached in its toString() form, not as the original object.
        res.birthday?.let { repository.updateBirthdayInLocalCache(it.toString()) }

        res.photoUri?.let { repository.updatePhotoURIInLocalCache(it) }

        res.marketingConsent?.let {
            repository.updateMarketingConsentAcceptedInLocalCache(it)
        }
    }

    /**
     * Updates user data remotely and locally
     */
    suspend fun updateUserData(userAPIData: UserAPIData): NetworkResult<UserAPIData> {
        // If user is logged in
        val token = getUserIdToken()
        // Without a token no request is made, and the error carries a string resource id for
        // display.
        if (token != null) {
            val client = apolloClientAuthorized(token)
            val result = UserClient.saveMyUser(client, userAPIData)

            // The local cache changes only after the API reports success, so it never holds data
            // the server did not accept.
            if (result is NetworkResult.Success) {
                repository.saveUserAPIDataToLocalCache(userAPIData)
                // A new photo is cached too, so the profile shows it at once
                userAPIData.photoUri?.let { repository.updatePhotoURIInLocalCache(it) }
            }

            return result
        }
        // User is not logged in
        return NetworkResult.Error(R.string.error_updating_user)
    }

    /**
     * Sends the user name to the API and, on success, stores it in the local cache
     */
    suspend fun saveUserName(
        userName: String
    ): NetworkResult<String> {
        // User is logged in
        val token = getUserIdToken()
        if (token != null) {
            val client = apolloClientAuthorized(token)
            val result = UserClient.saveUsername(client, userName)

            // The cached name changes only when the API call succeeds.
            if (result is NetworkResult.Success) {
                repository.updateUserNameInLocalCache(userName)
            }

            return result
        }
        return NetworkResult.Error(R.string.create_username_error_generic_text)
    }

    /**
     * Updates whether the user should be asked about merging bookmarks.
     */
    suspend fun updateShouldBeAskedForBookmarkMerge(shouldAsk: Boolean) {
        repository.updateShouldBeAskedForBookmarkMerge(shouldAsk)
    }

    /**
     * Resets user data in local storage
     */
    suspend fun resetUserDataInCache() {
        repository.resetUserInLocalCache()
    }

    /**
     * Observes the live authentication state
     *
     * @return AuthLiveData containing info about whether the user is authenticated or not
     */
    fun getAuthState(): AuthLiveData {
        // Each call builds a new AuthLiveData on the shared FirebaseAuth instance.
        return AuthLiveData(FirebaseAuth.getInstance())
    }

    /**
     * Get user id token from firebase
     * @return ID token for user
     */
    suspend fun getUserIdToken(): String? {
        // Null when no Firebase user is signed in or no token comes back for that user.
        val token = getFirebaseUser()?.let { repository.getIdTokenForUser(it)?.token }
        // Only whether a token was obtained is logged, never the token itself.
        Timber.d("Firebase token: ${if (token != null) "[redacted]" else null}")
        return token
    }

    /**
     * Get firebase user
     * @return Firebase user object
     */
    fun getFirebaseUser(): FirebaseUser? {
        return FirebaseAuth.getInstance().currentUser
    }

    /**
     * Updates the user's email in firebase
     * @param email new email
     * @param onFailure called when firebase refuses the change
     */
    fun updateEmailInFirebase(email: String, onFailure: () -> Unit) {
        FirebaseAuth.getInstance().currentUser?.let { user ->
            user.updateEmail(
                email
            ).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The verification email goes out only after the email change succeeds.
                    FirebaseAuth.getInstance().currentUser?.sendEmailVerification()
                }
            }.addOnFailureListener { onFailure() }
        }
    }

    /**
     * Reloads the firebase user and syncs the
     * email verification state to local storage
     */
    suspend fun updateIfUserIsVerified() {
        getFirebaseUser()?.let {
            // The reload is awaited; a failed one leaves the flag as the user last had it.
            runCatching { FirebaseAuth.getInstance().currentUser?.reload()?.await() }
            repository.updateEmailIsVerifiedInLocalCache(
                it.isEmailVerified
            )
        } ?: run {
            // With no signed-in Firebase user, the cached verified flag is reset to false.
            repository.updateEmailIsVerifiedInLocalCache(false)
        }
    }

    /**
     * Singleton
     */
    companion object : SingletonHolder<UserService, Context>(::UserService)
}
