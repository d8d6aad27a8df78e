package no.priteria.nrkut.jobs

import android.content.Context
import android.view.View
import com.cloudinary.android.MediaManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.entity.Bookmark
import no.priteria.nrkut.databinding.FragmentSavedBinding
import no.priteria.nrkut.jobs.ListsTestSupport.await
import no.priteria.nrkut.jobs.ListsTestSupport.signIn
import no.priteria.nrkut.jobs.ListsTestSupport.signOut
import no.priteria.nrkut.jobs.ListsTestSupport.until
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.activity.MainActivity
import no.priteria.nrkut.ui.activity.SignInActivity
import no.priteria.nrkut.ui.fragment.SavedFragment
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

/** The "Lagret" tab shows a login prompt to logged-out users and the two list tabs to logged-in users; signed out, it also lists old bookmarks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class ListsSavedTabTest {

    @Before
    fun setUp() {
        TestServers.ensureStarted()
        // Cloudinary is set up once per process, by the first application of this JVM: when that was created before the
        // stand-in servers' address was set, it has no cloud name, and the profile tab's photo observer would throw
        MediaManager.get().cloudinary.config.apply { if (cloudName == null) cloudName = "YOUR_CLOUD_NAME" }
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

    /** The saved tab's own views (the list tabs inside it use the same ids). */
    private fun saved(activity: MainActivity): FragmentSavedBinding {
        val fragment = activity.supportFragmentManager.fragments.single { it is SavedFragment }
        return SavedFragment::class.java.getDeclaredField("_binding").apply { isAccessible = true }.get(fragment) as FragmentSavedBinding
    }

    @Test
    fun loggedOutUserGetsLoginPrompt() {
        val activity = openSavedTab()
        until("list tabs hidden") { saved(activity).viewpager.visibility == View.GONE }
        assertTrue(saved(activity).notLoggedInView.isShown)

        saved(activity).loginButton.performClick()
        assertEquals(SignInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun loggedInUserGetsTwoTabs() {
        signIn("kari@user.example")
        val activity = openSavedTab()
        await("login prompt hidden", value = { saved(activity).notLoggedInView.visibility }) { it == View.GONE }
        assertTrue(saved(activity).viewpager.isShown)
        val tabs = saved(activity).tabLayout
        assertEquals(
            listOf(activity.getString(R.string.bookmarks_tab_one), activity.getString(R.string.bookmarks_tab_two)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
    }

    /** Signed out, a bookmark stored by an older version of the app is listed, and a tap shows its place on the map. */
    @Test
    fun loggedOutUserOpensAnOldBookmarkOnTheMap() {
        runBlocking(Dispatchers.IO) {
            AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).bookmarkDao()
                .insert(Bookmark(1001, null, false, true, false, false, 1_000, 61.6513, 8.5557))
        }
        val screen = MapScreen().also { controller = it.controller }
        screen.loadCompactData() // the cabin's row as the base map data stores it, without its details
        screen.activity.findViewById<BottomNavigationView>(R.id.mainBottomNavigation).selectedItemId = R.id.mainTabSaved
        val bookmarks = saved(screen.activity).nonLoggedInBookmarks
        screen.waitUntil("Glitterheim listed") { "Glitterheim" in screen.texts(bookmarks) }

        bookmarks.findViewById<View>(R.id.cell).performClick()
        screen.waitUntil("Glitterheim's card on the map") { "Glitterheim" in screen.texts(screen.fragment.binding.tappedItems) }
        assertTrue(screen.fragment.isVisible)
    }
}
