/*
 * Drives the profile-edit and username view models and checks each result in two places: on the
 * server, read back through a fresh authorized query, and in the locally cached user. Each test
 * signs in during setUp and takes its view models from one shared ViewModelStore. tearDown clears
 * that store, signs out and lets the preferences settle, so the next test starts signed out. The
 * save helper polls the UI state because saveUserData returns before the save finishes.
 */
package no.priteria.nrkut.jobs

import androidx.lifecycle.ViewModelStore
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.UserClient
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.jobs.ProfileSupport.app
import no.priteria.nrkut.jobs.ProfileSupport.viewModel
import no.priteria.nrkut.jobs.ProfileSupport.waitUntil
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.models.UserAPIData
import no.priteria.nrkut.ui.uistates.ProfileEditUiState
import no.priteria.nrkut.ui.viewmodel.ProfileEditViewModel
import no.priteria.nrkut.ui.viewmodel.UpdateUserNameViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Editing the profile (UpdateMyUserMutation, consent approve/remove) and choosing a username, through the
 * screens' view models against the stand-in server, signed in as ola.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class)
class ProfileEditTest {
    /**
     * Owns every view model made by viewModel(store), and clearing it in tearDown ends their
     * scopes so their coroutines stop before the next test.
     */
    private val store = ViewModelStore()

    @Before
    fun setUp() {
        TestServers.ensureStarted()
        FirebaseAuth.getInstance().signInWithEmail("ola@user.example")
    }

    @After
    fun tearDown() {
        store.clear()
        FirebaseAuth.getInstance().signOut()
        ProfileSupport.settlePreferences()
    }

    /**
     * Reads the user straight from the server with the current ID token, not from the cache, so
     * the assertions see what a mutation actually stored. The !! fails the test at once if there
     * is no token or no user.
     */
    private fun serverUser(): UserAPIData = runBlocking {
        UserClient.getMyUser(Apollo.apolloClientAuthorized(UserService.getInstance(app).getUserIdToken()!!, false))!!
    }

    private fun save(user: UserAPIData): ProfileEditUiState {
        val editor: ProfileEditViewModel = viewModel(store)
        // Clearing old error and success flags first keeps the wait below from returning at once
        // on a state left by an earlier save in the same view model.
        editor.consumeError()
        editor.consumeSaveSuccess()
        editor.saveUserData(user, emailIsChanged = false)
        // Stops on either outcome, so a failed save hands its state back to the caller's assertion
        // instead of timing out.
        waitUntil("the save to finish") { editor.profileEditUiState.value.let { it.isSaveSuccessful || it.isError } }
        return editor.profileEditUiState.value
    }

    @Test
    fun savingTheProfileUpdatesTheServerAndTheCacheAndTogglesTheMarketingConsent() {
        val before = serverUser()
        // The nanoTime suffix makes the bio differ from anything the server kept from earlier
        // runs, so a match proves that this save reached it.
        val bio = "Fjellvant ${System.nanoTime()}"

        assertTrue(save(before.copy(bio = bio, marketingConsent = true)).isSaveSuccessful)
        serverUser().let { assertEquals(bio to true, it.bio to it.marketingConsent) }
        // The cache is updated after the save reports success, not within it, so this check waits
        // instead of reading the cache once.
        waitUntil("the cached bio") { ProfileSupport.cachedUser().let { it.bio == bio && it.marketingConsent } }

        // Saves from the original user again with consent false, to show the flag can be turned
        // off as well as on.
        assertTrue(save(before.copy(bio = bio, marketingConsent = false)).isSaveSuccessful)
        assertFalse(serverUser().marketingConsent!!)
    }

    @Test
    fun choosingAUsernameStoresItOnTheServerAndInTheCache() {
        val names: UpdateUserNameViewModel = viewModel(store)
        // The modulo keeps the suffix to at most five digits; for example, a nanoTime of 123456789
        // gives a suffix of 56789.
        val name = "ola_${System.nanoTime() % 100000}"

        names.saveUserName(name)

        waitUntil("the username saved") { names.uiState.value.isSuccess }
        assertEquals(name, serverUser().username)
        waitUntil("the cached username") { ProfileSupport.cachedUser().userName == name }
    }

    @Test
    fun usernamesShorterThanThreeCharactersAreRefusedWithoutAskingTheServer() {
        val names: UpdateUserNameViewModel = viewModel(store)
        // Read before the attempts, so the final assertion can show that neither refused name
        // reached the server.
        val current = serverUser().username

        names.saveUserName("")
        assertEquals(R.string.create_username_error_no_text, names.uiState.value.errorMessage)
        names.saveUserName("ab")
        assertEquals(R.string.create_username_error_short_text, names.uiState.value.errorMessage)
        // isSaving staying false after both calls shows that neither call started a save.
        assertFalse(names.uiState.value.isSaving)
        assertEquals(current, serverUser().username)
    }
}
