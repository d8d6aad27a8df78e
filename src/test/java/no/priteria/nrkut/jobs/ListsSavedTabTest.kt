package no.priteria.nrkut.jobs

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.jobs.ListsTestSupport.signIn
import no.priteria.nrkut.jobs.ListsTestSupport.signOut
import no.priteria.nrkut.jobs.ListsTestSupport.until
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.activity.MainActivity
import no.priteria.nrkut.ui.activity.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** J27: the "Lagret" tab shows a login prompt to logged-out users and the two list tabs to logged-in users. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class ListsSavedTabTest {

    @Before
    fun setUp() {
        TestServers.ensureStarted()
        RuntimeEnvironment.getApplication().getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("firstTimeStart", false).commit()
    }

    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        signOut()
    }

    private fun openSavedTab(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        activity.findViewById<BottomNavigationView>(R.id.mainBottomNavigation).selectedItemId = R.id.mainTabSaved
        return activity
    }

    @Test
    fun loggedOutUserGetsLoginPrompt() {
        val activity = openSavedTab()
        val pager = activity.findViewById<View>(R.id.viewpager)
        until("list tabs hidden") { pager.visibility == View.GONE }
        assertTrue(activity.findViewById<View>(R.id.notLoggedInView).isShown)

        activity.findViewById<View>(R.id.loginButton).performClick()
        assertEquals(SignInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun loggedInUserGetsTwoTabs() {
        signIn("kari@user.example")
        val activity = openSavedTab()
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        val prompt = activity.findViewById<View>(R.id.notLoggedInView)
        until("login prompt hidden") { prompt.visibility == View.GONE }
        assertTrue(pager.isShown)
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(
            listOf(activity.getString(R.string.bookmarks_tab_one), activity.getString(R.string.bookmarks_tab_two)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
    }
}
