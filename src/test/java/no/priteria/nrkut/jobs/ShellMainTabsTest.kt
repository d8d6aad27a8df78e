package no.priteria.nrkut.jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import no.priteria.nrkut.R
import no.priteria.nrkut.events.CloseList
import no.priteria.nrkut.events.ItemSaveToggled
import no.priteria.nrkut.events.ShowExplore
import no.priteria.nrkut.events.ShowOfflineMaps
import no.priteria.nrkut.events.ShowProfile
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.activity.MainActivity
import no.priteria.nrkut.ui.activity.MyOfflineMapsActivity
import no.priteria.nrkut.ui.activity.OnboardingActivity
import no.priteria.nrkut.ui.activity.SignInActivity
import no.priteria.nrkut.ui.uistates.OnMapCloseAction
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The main shell. Tabs show their fragment, the events other screens post select a tab, back
 * on another tab returns to the map; first start opens onboarding, whose login answer opens sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShellMainTabsTest {

    @Before
    fun setUp() {
        TestServers.ensureStarted()
    }

    @After
    fun tearDown() {
        ShellScreen.flushFrames()
    }

    private fun firstTimeStart(value: Boolean) {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("firstTimeStart", value).commit()
    }

    private fun MainActivity.shown(): String? {
        val shown = supportFragmentManager.fragments.filter { it.tag?.endsWith("Fragment") == true && !it.isHidden }
        return shown.singleOrNull()?.tag
    }

    private fun MainActivity.selectedTab() = findViewById<BottomNavigationView>(R.id.mainBottomNavigation).selectedItemId

    @Test
    fun tabsEventsAndBackSwitchWhatIsShown() {
        firstTimeStart(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShellScreen.settle()
        assertEquals("mapFragment", activity.shown())

        // a tap on a tab shows its fragment and hides the others
        activity.findViewById<View>(R.id.mainTabSaved).performClick()
        assertEquals("savedFragment", activity.shown())
        activity.findViewById<View>(R.id.mainTabExplore).performClick()
        assertEquals("exploreFragment", activity.shown())

        // the events of other screens select the tab, so the bar and the content agree
        EventBus.getDefault().post(ShowProfile())
        ShellScreen.settle(200)
        assertEquals("profileFragment", activity.shown())
        assertEquals(R.id.mainTabProfile, activity.selectedTab())
        EventBus.getDefault().post(ShowExplore())
        ShellScreen.settle(200)
        assertEquals("exploreFragment", activity.shown())
        assertEquals(R.id.mainTabExplore, activity.selectedTab())

        // a list closed on the map goes back to where it was opened from
        EventBus.getDefault().post(CloseList(OnMapCloseAction.GoToSavedItems))
        ShellScreen.settle(200)
        assertEquals("savedFragment", activity.shown())
        assertEquals(R.id.mainTabSaved, activity.selectedTab())

        // saving an item is confirmed, and the offline maps open on request
        EventBus.getDefault().post(ItemSaveToggled(1001, true, true, "Favoritter"))
        ShellScreen.settle(200)
        assertTrue(ShellScreen.texts().toString(), "Lagret i Favoritter" in ShellScreen.texts())
        EventBus.getDefault().post(ShowOfflineMaps())
        assertEquals(MyOfflineMapsActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

        // back on a tab that does not claim it goes to the map, and the app stays open
        activity.findViewById<View>(R.id.mainTabSaved).performClick()
        activity.onBackPressed()
        assertEquals("mapFragment", activity.shown())
        assertEquals(R.id.mainTabMap, activity.selectedTab())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun firstStartOpensOnboardingAndItsLoginAnswerOpensSignIn() {
        firstTimeStart(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val onboarding = shadowOf(activity).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, onboarding.component?.className)

        // onboarding answers that the user chose to log in
        shadowOf(activity).receiveResult(onboarding, Activity.RESULT_OK, Intent(onboarding).putExtra("startLogin", true))
        assertEquals(SignInActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
