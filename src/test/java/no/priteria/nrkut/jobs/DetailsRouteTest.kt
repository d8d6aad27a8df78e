package no.priteria.nrkut.jobs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.mapbox.geojson.LineString
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.domain.SearchItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.data.mappers.ListStates
import no.priteria.nrkut.data.service.RouteService
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.testing.workerParameters
import no.priteria.nrkut.ui.fragment.RouteItemFragment
import no.priteria.nrkut.ui.viewmodel.MapFragmentViewModel
import no.priteria.nrkut.workers.RefreshSavedItemWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The route sheet downloads the route (GetRouteQuery via RouteService) and shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class DetailsRouteTest {

    companion object {
        // the application is created with the servers' settings (image server) only when they run before it
        @JvmStatic @BeforeClass fun startServers() = TestServers.startServers()
    }

    private var screen: MapScreen? = null

    @Before
    fun servers() = TestServers.ensureStarted()

    @After
    fun tearDown() {
        screen?.close()
        ListsTestSupport.signOut()
    }

    @Test
    fun routeSheetShowsNameGradingDistanceAndDuration() {
        val screen = DetailsScreen()
        screen.open(RouteItemFragment().apply { arguments = Bundle().apply { putLong("shortId", 4002L) } })

        screen.waitForText("Fra Spiterstulen til Glitterheim via Skautflye")
        screen.waitForText("Middels")
        screen.waitForText("17.0 km / 6 t")
    }

    /** A route kept for offline use (as the offline map download marks it) is fetched again and stored over its row. */
    @Test
    fun aRouteKeptOfflineIsFetchedAgainAndStored() {
        val routes = RouteService.getInstance(RuntimeEnvironment.getApplication())
        runBlocking {
            routes.refresh(4002L)
            routes.markAvailableForOffline(4002L, true)
            assertEquals("Fra Spiterstulen til Glitterheim via Skautflye", routes.refresh(4002L)?.name)
        }
    }

    /** A route picked in search is the first card, and the card opens its sheet with its line on the map. */
    @Test
    fun aRoutePickedInSearchOpensItsSheetWithItsLine() {
        val map = MapScreen().also { screen = it }
        map.pickInSearch(SearchItem("Gjendesheim–Memurubu", 61.4948, 8.8157, id = "4001", isRoute = true))

        openFromTheFirstCard(map, 4001, "Fra Gjendesheim til Memurubu via Besseggen")
        sheetShows(map, "11.0 km / 6 t", "Opp fra Gjendesheim og over Veslfjellet.")
        assertFalse("Prøv igjen" in map.texts(map.itemSheet()!!.requireView())) // shown only when the load fails
        assertEquals(listOf(8.8157 to 61.4948, 8.765 to 61.508, 8.7344 to 61.5057, 8.7591 to 61.5005), lineOnTheMap(map))
    }

    /** A route tapped in the list sheet of kari's Favoritter is the first card, which opens its sheet with its line. */
    @Test
    fun aRouteTappedInAListOpensItsSheetWithItsLine() {
        ListsTestSupport.signIn("kari@user.example")
        runBlocking { RefreshSavedItemWorker(RuntimeEnvironment.getApplication(), workerParameters()).doWork() }
        val map = MapScreen().also { screen = it }
        map.fragment.openList(UTList(3, "Favoritter", listState = ListStates.NODATE, items = emptyList(), isPublic = false, isOwner = true))
        map.waitUntil("the route on the map") { 4002L in map.sourceIds("routes-source") }
        val listSheet = map.activity.supportFragmentManager.findFragmentById(R.id.listSheet)!!
        map.waitUntil("the route in the list") { "Spiterstulen–Glitterheim" in map.texts(listSheet.requireView()) }

        // The row of the route, tapped as a finger does
        generateSequence<View>(textView(listSheet.requireView(), "Spiterstulen–Glitterheim")) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()

        openFromTheFirstCard(map, 4002, "Fra Spiterstulen til Glitterheim via Skautflye")
        sheetShows(map, "17.0 km / 6 t", "Middels krevende fotrute, merket")
        assertEquals(listOf(8.4014 to 61.6206, 8.48 to 61.64, 8.5557 to 61.6513), lineOnTheMap(map))
    }

    private fun openFromTheFirstCard(map: MapScreen, shortId: Long, title: String) {
        val cards = ViewModelProvider(map.activity)[MapFragmentViewModel::class.java].visibleItems
        map.waitUntil("the route's card first") { cards.value.firstOrNull()?.shortId == shortId }
        map.clickText(map.fragment.binding.tappedItems, title)
        map.waitUntil("the route's sheet") { (map.itemSheet() as? RouteItemFragment)?.arguments?.getLong("shortId") == shortId }
    }

    private fun sheetShows(map: MapScreen, vararg texts: String) = map.waitUntil("${texts.toList()} in the sheet") {
        val shown = map.texts(map.itemSheet()!!.requireView())
        texts.all { t -> shown.any { it.contains(t) } }
    }

    /** The line the map draws (line-source), as lon/lat pairs. */
    private fun lineOnTheMap(map: MapScreen) =
        map.features("line-source").flatMap { (it.geometry() as LineString).coordinates() }.map { it.longitude() to it.latitude() }

    private fun textView(v: View, text: String): TextView? =
        if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { textView(g.getChildAt(it), text) } }
}
