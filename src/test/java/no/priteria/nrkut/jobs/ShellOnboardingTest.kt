/*
 * Runs OnboardingActivity's Compose slides through ShellScreen's semantics tree, with start
 * waiting for the first slide's text before any tap. The forward arrow has no text, so it is found
 * by shape and position. Results come from the Robolectric shadow: the skip test expects
 * RESULT_CANCELED, and the login test expects RESULT_OK with a true startLogin extra.
 */
package no.priteria.nrkut.jobs

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.auth.FirebaseAuth
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.activity.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Onboarding shows its slides; skipping cancels, logging in answers RESULT_OK with startLogin. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShellOnboardingTest {

    @Before
    fun setUp() {
        TestServers.ensureStarted()
        // Onboarding is run with no signed-in user in every test.
        FirebaseAuth.getInstance().signOut()
    }

    @After
    fun tearDown() {
        ShellScreen.flushFrames()
    }

    private fun start(): OnboardingActivity {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Compose builds the slides on looper frames, so texts are only there after some steps.
        ShellScreen.waitUntil("the first slide") { "Utforsk" in ShellScreen.texts() }
        return activity
    }

    /** The arrow buttons carry no text: the forward one is the right-most of the two small round buttons. */
    private fun tapForwardArrow() {
        val arrows = ShellScreen.nodes().filter {
            // Square clickable nodes with a non-zero size count as arrow buttons; the width check
            // drops nodes not laid out.
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.size.width == it.size.height && it.size.width > 0
        }
        // maxBy throws if no arrow was found, which fails the test.
        arrows.maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun skipFinishesCancelled() {
        val activity = start()
        assertTrue("Finn hytter, turer og steder i kartet." in ShellScreen.texts())

        ShellScreen.tap("Kom i gang")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun loginOnTheLastSlideFinishesWithStartLogin() {
        val activity = start()
        // the login button sits hidden on the other slides: a tap there does nothing
        ShellScreen.tap("Logg inn")
        assertFalse(activity.isFinishing)

        // Three forward taps go from the first slide to the fourth; 700 ms lets each page change
        // finish before the next tap.
        repeat(3) { tapForwardArrow(); ShellScreen.settle(700) }
        assertTrue("Uten nett" in ShellScreen.texts())
        ShellScreen.tap("Logg inn")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("startLogin", false))
    }
}
