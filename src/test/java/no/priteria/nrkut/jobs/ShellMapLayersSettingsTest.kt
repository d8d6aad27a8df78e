/*
 * Drives the map layers sheet through the real MainActivity: each test opens it from the layers
 * button, taps switches and background-map tiles, and polls until both the sheet and the values
 * read back from MapPreferencesService match. The stored values carry over between tests, so the
 * first test compares against what it reads before tapping, and the check-in test writes its own
 * starting value first. ShellScreen.settle and waitUntil run the paused main looper in steps,
 * which lets the sheet's writes and redraws happen between taps.
 */
package no.priteria.nrkut.jobs

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.data.service.MapPreferencesService
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.activity.MainActivity
import no.priteria.nrkut.ui.fragment.SettingsFragment
import no.priteria.nrkut.ui.models.MapPreferences
import no.priteria.nrkut.ui.viewmodel.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The map layers sheet opened from the map. Its switches and background maps are stored in the
 * preferences store; reset writes the reset set; my check-ins need a logged-in user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShellMapLayersSettingsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = MapPreferencesService.getInstance(app)

    @Before
    fun setUp() {
        TestServers.ensureStarted()
        // The check-in test needs a logged-out user, and this holds it for every test.
        FirebaseAuth.getInstance().signOut()
        // With the flag false, MainActivity opens the map rather than starting OnboardingActivity,
        // as ShellMainTabsTest's first-start test shows.
        app.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).edit().putBoolean("firstTimeStart", false).commit()
    }

    @After
    fun tearDown() {
        // Lets pending frames run so the next test's screens still recompose.
        ShellScreen.flushFrames()
    }

    /**
     * Reads the store synchronously on the test thread; the !! fails the test if the store returns
     * null.
     */
    private fun stored(): MapPreferences = runBlocking { preferences.getPreferences()!! }

    /**
     * The first settle lets the map show before the layers button is tapped; the second lets the
     * sheet's fragment be added, and single() fails if none or more than one SettingsFragment is
     * attached.
     */
    private fun openSheet(): Pair<MainActivity, View> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShellScreen.settle()
        activity.findViewById<View>(R.id.layersFab).performClick()
        ShellScreen.settle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        return activity to sheet.requireView()
    }

    /** A finger's tap: the switches store only changes made while pressed. */
    private fun View.tap() {
        isPressed = true
        performClick()
        isPressed = false
        // 300 ms of looper steps gives the switch's write to the store time to run before the next
        // tap.
        ShellScreen.settle(300)
    }

    private fun View.switch(id: Int) = findViewById<CompoundButton>(id)
    /**
     * A background-map tile is outlined when chosen; a stroke width of 0f means it is not.
     */
    private fun View.stroke(id: Int) = findViewById<ShapeableImageView>(id).strokeWidth

    @Test
    fun switchesAndBackgroundMapsAreStoredAndResetWritesTheResetSet() {
        val (_, sheet) = openSheet()
        val before = stored()
        // Waits before tapping, because a tap on a switch that still shows another value would
        // flip it the wrong way relative to before.
        ShellScreen.waitUntil("the switches to show the stored values") {
            sheet.switch(R.id.summerTrailsSwitch).isChecked == before.areSummerTrailsEnabled &&
                sheet.switch(R.id.slopeSwitch).isChecked == before.isSlopesEnabled
        }

        // Each switch is only required to differ from its value in before, so the check holds
        // whichever way it started.
        sheet.switch(R.id.summerTrailsSwitch).tap()
        sheet.switch(R.id.slopeSwitch).tap()
        ShellScreen.waitUntil("the switches to be stored") {
            stored().let { it.areSummerTrailsEnabled != before.areSummerTrailsEnabled && it.isSlopesEnabled != before.isSlopesEnabled }
        }

        sheet.findViewById<View>(R.id.topoGreyscaleMap).performClick()
        ShellScreen.waitUntil("the greyscale map to be stored and outlined") {
            // The greyscale topographic tile sets both flags, and the overview tile below clears
            // both.
            stored().isTopoMapEnabled && stored().isGreyScaleMapEnabled && sheet.stroke(R.id.topoGreyscaleMap) > 0f
        }
        // Only one tile is outlined at a time: choosing greyscale removes the plain topographic
        // tile's stroke.
        assertEquals(0f, sheet.stroke(R.id.topoMap))
        sheet.findViewById<View>(R.id.overviewMap).performClick()
        ShellScreen.waitUntil("the overview map to be stored and outlined") {
            !stored().isTopoMapEnabled && !stored().isGreyScaleMapEnabled && sheet.stroke(R.id.overviewMap) > 0f
        }
        assertEquals(0f, sheet.stroke(R.id.topoGreyscaleMap))

        // reset: every layer off, the topographic map chosen
        sheet.findViewById<View>(R.id.resetButton).performClick()
        ShellScreen.waitUntil("the reset to be stored and shown") {
            // The whole reset set is compared positionally, twelve values, together with the
            // topographic tile being outlined again.
            stored() == MapPreferences(false, false, false, false, false, false, false, false, false, false, true, false) &&
                sheet.stroke(R.id.topoMap) > 0f
        }
        // The winter trails, zoom controls and scale bar switches were never tapped, so this also
        // checks that reset unchecks them.
        for (id in listOf(R.id.summerTrailsSwitch, R.id.winterTrailsSwitch, R.id.slopeSwitch, R.id.zoomControlsSwitch,
                R.id.scalebarSwitch, R.id.myCheckinsSwitch)) {
            assertFalse(sheet.switch(id).isChecked)
        }
        assertEquals(0f, sheet.stroke(R.id.overviewMap))
    }

    @Test
    fun myCheckinsAreRefusedToALoggedOutUser() {
        // Starts from a known off value whatever the earlier test left stored.
        runBlocking { preferences.updatePreferences(stored().copy(areMyCheckinsEnabled = false)) }
        val (activity, sheet) = openSheet()
        // The activity-scoped UserViewModel; waiting for isLoggedIn to be false means the user
        // data has loaded before the switch is tapped.
        val user = ViewModelProvider(activity)[UserViewModel::class.java]
        ShellScreen.waitUntil("the user data") { user.userData.value?.isLoggedIn == false }
        ShellScreen.waitUntil("the switch to show the stored value") { !sheet.switch(R.id.myCheckinsSwitch).isChecked }

        // Pressed, so the sheet treats this as a user's change.
        sheet.switch(R.id.myCheckinsSwitch).tap()

        // The refusal shows three ways: the switch springs back, a toast gives the not-logged-in
        // error, and nothing is stored.
        assertFalse(sheet.switch(R.id.myCheckinsSwitch).isChecked)
        assertEquals(app.getString(R.string.error_show_checkins_user_not_logged_in), ShadowToast.getTextOfLatestToast())
        assertFalse(stored().areMyCheckinsEnabled)
    }
}
