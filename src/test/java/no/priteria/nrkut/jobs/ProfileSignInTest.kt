/*
 * Builds SignInActivity, taps its email button, and then builds the activity that the tap started
 * for a result, from the intent Robolectric recorded. The test fills in or cancels that activity
 * and hands its result code and intent back to the sign-in screen. The tests then read
 * FirebaseAuth, the latest toast, whether the sign-in screen is finishing, and the cached
 * bookmark-merge flag. setUp sets the flag to false first, so a true value can only come from the
 * sign-in.
 */
package no.priteria.nrkut.jobs

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.view.ViewGroup
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.jobs.ProfileSupport.app
import no.priteria.nrkut.jobs.ProfileSupport.waitUntil
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.activity.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Signing in with email through the sign-in screen (the FirebaseUI stand-in's screen) signs the user in,
 * sends the verification mail, sets the bookmark-merge flag and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class ProfileSignInTest {

    @Before
    fun setUp() {
        TestServers.ensureStarted()
        // runBlocking waits for the write, so a stale true value cannot satisfy the merge-flag
        // wait.
        runBlocking { UserService.getInstance(app).updateShouldBeAskedForBookmarkMerge(false) }
    }

    private var signInScreen: org.robolectric.android.controller.ActivityController<SignInActivity>? = null

    @After
    fun tearDown() {
        // The isDestroyed check skips the lifecycle calls when the screen is already destroyed.
        signInScreen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        FirebaseAuth.getInstance().signOut()
        ProfileSupport.settlePreferences()
    }

    /** Taps "email" on the sign-in screen and runs the sign-in screen it opens, handing its result back. */
    private fun signInThroughTheScreen(email: String?): SignInActivity {
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().also { signInScreen = it }.get()
        signIn.findViewById<View>(R.id.signin_email_button).performClick()
        // This pops the intent the tap started for a result. receiveResult later matches its
        // result to the same intent.
        val started = shadowOf(signIn).nextStartedActivityForResult.intent
        @Suppress("UNCHECKED_CAST")
        val authScreen = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
        // Flattening the window's view tree lets fields be found by type and label without knowing
        // their ids.
        val fields = (authScreen.window.decorView as ViewGroup).allViews()
        if (email != null) {
            // first() throws if there is no edit text or no button with the label, and the test
            // fails there.
            fields.filterIsInstance<EditText>().first().setText(email)
            fields.filterIsInstance<Button>().first { it.text == "Logg inn" }.performClick()
        } else {
            fields.filterIsInstance<Button>().first { it.text == "Avbryt" }.performClick()
        }
        // Checked before the result is read: after the tap, the auth screen must end itself.
        assertTrue(authScreen.isFinishing)
        // Delivers the auth screen's result to the sign-in screen, as the system would on return.
        shadowOf(signIn).receiveResult(started, shadowOf(authScreen).resultCode, shadowOf(authScreen).resultIntent)
        return signIn
    }

    /**
     * Depth-first: the view itself, then each child's subtree in child order. A view that is not a
     * group gives a one-item list.
     */
    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())

    @Test
    fun signingInWithEmailSignsInAndAsksToMergeBookmarksNextTime() {
        val signIn = signInThroughTheScreen("ola@user.example")

        assertEquals("ola@user.example", FirebaseAuth.getInstance().currentUser?.email)
        assertEquals("Du er innlogget", ShadowToast.getTextOfLatestToast())
        assertTrue(signIn.isFinishing)

        // The flag is written asynchronously, so it is polled through the cached user instead of
        // read once.
        waitUntil("the bookmark-merge flag") { ProfileSupport.cachedUser().shouldBeAskedForBookmarkMerge }
    }

    @Test
    fun backingOutOfTheSignInScreenSignsNoOneInAndKeepsTheScreen() {
        val signIn = signInThroughTheScreen(null)

        assertNull(FirebaseAuth.getInstance().currentUser)
        // A cancel must show no toast, leave the sign-in screen open, and leave the flag set false
        // in setUp unchanged.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(signIn.isFinishing)
        assertFalse(ProfileSupport.cachedUser().shouldBeAskedForBookmarkMerge)
    }
}
