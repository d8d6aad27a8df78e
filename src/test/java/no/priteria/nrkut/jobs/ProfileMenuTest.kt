/*
 * Signs in, builds MainActivity, switches to the profile tab and clicks entries in the menu's
 * preference list. Robolectric only records the activity a click starts, so each one is taken from
 * the shadow and built by hand. Help entries pass when the started screen's text reads "Artikkel"
 * followed by the number mapped to their key. The remaining entries pass when the right activity
 * class is started. tearDown takes the activity through the end of its lifecycle, signs out and
 * settles the preferences.
 */
package no.priteria.nrkut.jobs

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.preference.Preference
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.jobs.ProfileSupport.app
import no.priteria.nrkut.jobs.ProfileSupport.waitUntil
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.activity.MainActivity
import no.priteria.nrkut.ui.activity.MyCheckinsActivity
import no.priteria.nrkut.ui.activity.MyOfflineMapsActivity
import no.priteria.nrkut.ui.fragment.MenuItemsFragment
import no.priteria.nrkut.ui.fragment.ProfileFragmentV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The profile menu's help entries open their help-centre articles in the app (the help centre's stand-in screen
 * shows the article it was asked for); its other entries open my offline maps and my check-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class ProfileMenuTest {

    @Before
    fun setUp() {
        TestServers.ensureStarted()
        // commit writes the flag synchronously, so it is in place before MainActivity is built and
        // reads it.
        app.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).edit().putBoolean("firstTimeStart", false).commit()
    }

    /**
     * Kept in a field so tearDown can destroy the activity even when an assertion fails partway
     * through; it stays null if the test never built one.
     */
    private var main: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // The ?. chain skips the lifecycle calls when no activity was built.
        main?.pause()?.stop()?.destroy()
        FirebaseAuth.getInstance().signOut()
        ProfileSupport.settlePreferences()
    }

    @Test
    fun menuEntriesOpenTheirArticlesAndScreens() {
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        // setup() takes the activity through create, start and resume, and also() stores the
        // controller for tearDown before the activity itself is taken out.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        main.findViewById<BottomNavigationView>(R.id.mainBottomNavigation).selectedItemId = R.id.mainTabProfile
        // single() fails the test unless exactly one profile fragment and exactly one menu
        // fragment are attached.
        val menu = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragmentV2>().single()
            .childFragmentManager.fragments.filterIsInstance<MenuItemsFragment>().single()
        // the check-ins entry is there for signed-in users only
        waitUntil("the signed-in menu") { menu.findPreference<Preference>("menu_item_checkins")?.isVisible == true }

        // Clicks the entry, takes the intent its click queued with nextStartedActivity and builds
        // that activity from the intent, so its content can be inspected. The !! calls fail the
        // test if the key has no preference or the intent names no component.
        fun open(key: String): Activity {
            menu.findPreference<Preference>(key)!!.performClick()
            val started = shadowOf(main).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            return Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
        }

        val articles = mapOf(
            "menu_item_about" to 360003454199L, "menu_item_terms" to 360003958100L,
            "menu_item_privacy" to 360002787940L, "menu_item_feedback" to 8739789520018L,
        )
        articles.forEach { (key, article) ->
            val shown = open(key)
            // Expects the first child of the content view to be a TextView; the key is the failure
            // message, so a failing assertion names the menu entry.
            assertEquals(key, "Artikkel $article", (shown.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text)
        }
        // open returns the built activity, so comparing javaClass checks which screen each entry
        // starts.
        assertEquals(MyOfflineMapsActivity::class.java, open("menu_item_offline_maps").javaClass)
        assertEquals(MyCheckinsActivity::class.java, open("menu_item_checkins").javaClass)
    }
}
