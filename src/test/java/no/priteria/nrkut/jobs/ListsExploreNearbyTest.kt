package no.priteria.nrkut.jobs

import android.content.Context
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.service.CabinService
import no.priteria.nrkut.data.service.PoiService
import no.priteria.nrkut.data.service.TripService
import no.priteria.nrkut.jobs.ListsTestSupport.clearDatabase
import no.priteria.nrkut.jobs.ListsTestSupport.paged
import no.priteria.nrkut.jobs.ListsTestSupport.until
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.activity.MainActivity
import no.priteria.nrkut.ui.viewmodel.ExploreViewModel
import no.priteria.nrkut.util.LocationUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * With a stored location at Spiterstulen, the explore view lists the cabins, POIs and trips of the local database inside
 * the 10 km box around it (Glitterheim and Glittertind, about 8 km east, are outside), and the public lists near it; its
 * "nothing nearby" text and location button show only while no location is stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class)
class ListsExploreNearbyTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestServers.ensureStarted()

    @After
    fun tearDown() = clearDatabase()

    @Test
    fun nearbyItemsAndListsOfTheStoredLocation() {
        app.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).edit()
            .putFloat("currentLocationLat", 61.6206f).putFloat("currentLocationLon", 8.4014f).commit()
        runBlocking {
            listOf(1001L, 1002L).forEach { CabinService.getInstance(app).refresh(it) }
            listOf(2001L, 2002L).forEach { PoiService.getInstance(app).refresh(it) }
            TripService.getInstance(app).refresh(3002)
        }
        val here = LocationUtil.getCurrentLocation(app)

        val viewModel = ExploreViewModel(app)
        viewModel.updateLocation(here)
        viewModel.refreshNearbyItems(here)

        // the nearby items are stored by the refresh; the pagers read them from the database
        until("nearby items stored") {
            runBlocking(Dispatchers.IO) {
                AppDatabase.getDatabase(app).openHelper.readableDatabase.query("SELECT COUNT(*) FROM nearbyList").use { it.moveToFirst(); it.getInt(0) }
            } >= 3
        }
        assertEquals(listOf(1002L), paged(viewModel.getCabinsInBboxPaging(), "cabins") { it.isNotEmpty() }.map { it.shortId })
        assertEquals(listOf(2001L), paged(viewModel.getPoisInBboxPaging(), "POIs") { it.isNotEmpty() }.map { it.shortId })
        assertEquals(listOf(3002L), paged(viewModel.getTripsInBboxPaging(), "trips") { it.isNotEmpty() }.map { it.shortId })

        until("lists near stored") { runBlocking { viewModel.listsNearbyService.getAll() }.isNotEmpty() }
        val lists = paged(viewModel.getListsNearbyPaging(), "lists near") { it.size >= 2 }
        assertEquals(listOf("Toppturer i Jotunheimen", "Hytter i Rondane"), lists.map { it.name }.take(2))
    }

    @Test
    fun nothingNearbyTextAndLocationButtonShowOnlyWithoutALocation() {
        val prefs = app.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("firstTimeStart", false).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<BottomNavigationView>(R.id.mainBottomNavigation).selectedItemId = R.id.mainTabExplore
        ShellScreen.settle()
        // within the explore page: the Saved tab's BookmarkFragment has an emptyText too
        val page = main.get().findViewById<View>(R.id.noLocation)
        val shown = { listOf(R.id.emptyText, R.id.turnOnGPSButton).map { page.findViewById<View>(it).isShown } }
        assertEquals(listOf(true, true), shown())

        // the app stores the device's location once it has one
        prefs.edit().putFloat("currentLocationLat", 61.6513f).putFloat("currentLocationLon", 8.5557f).commit()
        ShellScreen.settle()
        assertEquals(listOf(false, false), shown())
        main.pause().stop().destroy()
        ShellScreen.flushFrames()
    }

    @Test
    fun aLocationStoredWhileThePageIsPausedShowsTheTripsOnResume() {
        val prefs = app.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("firstTimeStart", false).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<BottomNavigationView>(R.id.mainBottomNavigation).selectedItemId = R.id.mainTabExplore
        ShellScreen.settle()
        val shown = { listOf(R.id.noLocation, R.id.trips).map { main.get().findViewById<View>(it).isShown } }
        // no location permission: the banner instead of the trips
        assertEquals(listOf(true, false), shown())

        // stored while the app is in the background
        main.pause()
        prefs.edit().putFloat("currentLocationLat", 61.6513f).putFloat("currentLocationLon", 8.5557f).commit()
        main.resume()
        ShellScreen.settle()
        assertEquals(listOf(false, true), shown())
        main.pause().stop().destroy()
        ShellScreen.flushFrames()
    }
}
