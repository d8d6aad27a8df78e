/*
 * Checks the signed-in user's trips through MyTripsViewModel and MyTripService: the paged list,
 * sharing a trip, the layout of the trips screen, and a race in the pager's first load. Paged data
 * is collected on a main-dispatcher scope into a differ, and the tests poll the differ's snapshot.
 * tearDown destroys any built activity, cancels that scope, clears the view model store and signs
 * out. The sharing test sets the trip back to unshared in a finally block, so later runs find the
 * same state on the server.
 */
package no.priteria.nrkut.jobs

import android.content.Context
import androidx.lifecycle.ViewModelStore
import androidx.preference.Preference
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import androidx.paging.map
import no.priteria.nrkut.data.mappers.MyTripMapper
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.graphql.NotAuthenticatedException
import no.priteria.nrkut.data.graphql.RefreshMyTripsResult
import no.priteria.nrkut.data.repository.MyTripRepository
import no.priteria.nrkut.data.service.MyTripService
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.jobs.ProfileSupport.app
import no.priteria.nrkut.jobs.ProfileSupport.viewModel
import no.priteria.nrkut.jobs.ProfileSupport.waitUntil
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.activity.MainActivity
import no.priteria.nrkut.ui.fragment.MenuItemsFragment
import no.priteria.nrkut.ui.fragment.MyTripsFragment
import no.priteria.nrkut.ui.fragment.ProfileFragmentV2
import no.priteria.nrkut.ui.viewmodel.MyTripsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * My trips are fetched (FindMyTripsQuery) into the paged list, and a trip can be shared (UpdateMyTripMutation).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class ProfileMyTripsTest {
    private val store = ViewModelStore()
    /**
     * Runs on Dispatchers.Main, which Robolectric serves from its main looper, the same thread the
     * paging differ works on. Cancelling it in tearDown stops every collector launched from it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun setUp() {
        TestServers.ensureStarted()
    }

    /**
     * Set only by the layout test; it stays null otherwise, and the ?. chain in tearDown then does
     * nothing.
     */
    private var main: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        main?.pause()?.stop()?.destroy()
        scope.cancel()
        store.clear()
        FirebaseAuth.getInstance().signOut()
        ProfileSupport.settlePreferences()
    }

    /**
     * Reads the shared flag straight from the MYTRIP row. It expects the row to exist, because
     * getInt on an empty cursor throws instead of returning false.
     */
    private fun isPublic(tripId: Long): Boolean =
        AppDatabase.getDatabase(app).openHelper.readableDatabase.query("SELECT isPublic FROM MYTRIP WHERE shortId = ?", arrayOf(tripId))
            .use { it.moveToFirst(); it.getInt(0) == 1 }

    @Test
    fun myTripsAreListedAndCanBeShared() {
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        val trips: MyTripsViewModel = viewModel(store)
        val differ = ListsTestSupport.differ<ListShortItem>()
        // collectLatest drops a pending submitData when a newer PagingData arrives, so the differ
        // follows the newest generation.
        scope.launch { trips.getTripsPaging().collectLatest { differ.submitData(it) } }

        waitUntil("kari's trip in the list") { differ.snapshot().items.any { it.name == "Karis tur til Glitterheim" } }
        // The list must hold exactly trip 3004, with no other trips.
        assertEquals(listOf(3004L), differ.snapshot().items.map { it.shortId })

        // The finally block sets the trip back to unshared even when an assertion fails, keeping
        // the server's state the same for later tests and runs.
        try {
            assertTrue(runBlocking { trips.updateMyTrip(3004, true) }.isSuccess)
            assertTrue(isPublic(3004))
        } finally {
            runBlocking { trips.updateMyTrip(3004, false) }
        }
    }

    @Test
    fun sharingWithoutBeingSignedInFailsAndLeavesTheTripAsItWas() {
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        val trips: MyTripsViewModel = viewModel(store)
        // The refresh stores the trips locally, and the wait makes sure row 3004 exists before
        // signing out, so isPublic below reads a real row.
        trips.refreshMyTrips()
        waitUntil("kari's trip stored") { ProfileSupport.count("MYTRIP WHERE shortId = 3004") == 1 }
        FirebaseAuth.getInstance().signOut()

        // Run signed out: the result must carry NotAuthenticatedException, and the stored row must
        // still read unshared.
        val result = runBlocking { trips.updateMyTrip(3004, true) }

        assertTrue(result.exceptionOrNull() is NotAuthenticatedException)
        assertEquals(false, isPublic(3004))
    }

    /** The menu's "my trips" opens them over the whole profile screen, not under the menu's rows. */
    @Test
    fun myTripsOpenOverTheProfileScreen() {
        app.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).edit().putBoolean("firstTimeStart", false).commit()
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        main.findViewById<BottomNavigationView>(R.id.mainBottomNavigation).selectedItemId = R.id.mainTabProfile
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragmentV2>().single()
        val menu = profile.childFragmentManager.fragments.filterIsInstance<MenuItemsFragment>().single()
        waitUntil("the signed-in menu") { menu.findPreference<Preference>("menu_item_my_trips")?.isVisible == true }
        menu.findPreference<Preference>("menu_item_my_trips")!!.performClick()
        // Waits until the fragment's view is shown, not just added, because the bounds compared
        // below are only laid out after that.
        waitUntil("my trips shown") { profile.childFragmentManager.fragments.any { it is MyTripsFragment && it.view?.isShown == true } }

        val trips = profile.binding.fragmentContainer
        val screen = profile.binding.root
        // getLocationOnScreen fills a two-element array with x and y, and turning it into a list
        // lets assertEquals compare positions by value.
        fun onScreen(v: android.view.View) = IntArray(2).also { v.getLocationOnScreen(it) }.toList()
        // The same top-left corner and the same height mean the container covers the whole profile
        // root instead of sitting below the menu rows.
        assertEquals(onScreen(screen), onScreen(trips))
        assertEquals(screen.height, trips.height)
    }

    /** The refresh's trips are shown though they are stored while the list's pager makes its first load (0-12 ms in). */
    @Test
    fun tripsStoredDuringThePagersFirstLoadAreShown() {
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        val service = MyTripService.getInstance(app)
        // Fetched from the server once; every round inserts this same list, so only the timing
        // changes between rounds.
        val fetched = (runBlocking { service.refreshMyTrips() } as RefreshMyTripsResult.Success).myTrips
        // Thirteen rounds, with delays from 0 through 12 ms inclusive.
        for (delay in 0L..12L) {
            // Empties the table, so the pager's first load starts with no rows and trip 3004 can
            // only come from the insert.
            runBlocking { AppDatabase.getDatabase(app).myTripDao().deleteAll() }
            val differ = ListsTestSupport.differ<ListShortItem>()
            // Maps with MyTripMapper.toShortItem, as the view model's list does, so the items have
            // a shortId to match on.
            val pager = scope.launch { service.getMyTripsFlow().map { it.map(MyTripMapper::toShortItem) }.collectLatest { differ.submitData(it) } }
            // The insert runs on its own thread after the delay, so it races the pager's first
            // load on the main scope instead of running after it.
            Thread { Thread.sleep(delay); runBlocking { MyTripRepository(app).insertAll(fetched) } }.start()
            waitUntil("the trip stored $delay ms after the pager started") { differ.snapshot().items.any { it.shortId == 3004L } }
            // Cancels this round's collector, so each round's differ is fed by one pager only.
            pager.cancel()
        }
    }
}
