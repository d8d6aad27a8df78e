/*
 * Runs MainActivity's map tab through a MapScreen. It checks the GeoJSON sources and rendered
 * layers after the compact data is stored, and the tapped-items card list with its highlighted
 * item. It also covers picking a search hit, registering marker icons, checking in from a card or
 * a sheet, the detail sheet's back and close paths, a cabin's details and ad views, and how a
 * selected loop trip is drawn. Most tests load compact data with the camera near Glitterheim. The
 * private helpers build the filtered starting state or open Glitterheim's sheet, and tearDown
 * closes whichever screen a test built.
 */
package no.priteria.nrkut.jobs

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.adnuntius.android.sdk.AdnuntiusAdWebView
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.SearchItem
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.events.TripRelatedEntityClicked
import no.priteria.nrkut.ui.fragment.CabinItemFragment
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.uistates.ExpandedState
import no.priteria.nrkut.ui.uistates.MapMainState
import no.priteria.nrkut.ui.viewmodel.MapFilterViewModel
import no.priteria.nrkut.ui.viewmodel.MapFragmentViewModel
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.annotation.Config

/**
 * Browse the map (with the markers' icons), select items on it, the detail sheet's navigation (back and
 * close), cabin details (with the ads of the detail page): MainActivity's map tab against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = UtApplication::class, qualifiers = "w411dp-h891dp"
)
class MapJobsTest {

    /**
     * Set by each test or helper; tearDown checks isInitialized, so a test that failed before
     * building a screen closes nothing.
     */
    private lateinit var screen: MapScreen

    /**
     * Glitterheim's position, used for taps, search and the cabin items; fromLngLat takes
     * longitude first.
     */
    private val glitterheim = Point.fromLngLat(8.5557, 61.6513)

    @After
    fun tearDown() {
        if (::screen.isInitialized) screen.close()
    }

    @Test
    fun mapSourcesHoldTheCabinsPoisAndTripsInViewOnceTheBaseDataIsStored() {
        screen = MapScreen()
        // Glitterheim and Spiterstulen in view, Rondane and Finse far outside
        screen.lookAt(8.48, 61.636, 10.0)

        // The worker stores the compact data and tells the app, whose map then reloads its view
        screen.loadCompactData()

        screen.waitUntil("cabins on the map") { screen.sourceIds("cabin-source").isNotEmpty() }
        // Exact equality: a cabin outside the camera's area would show up here as an extra id.
        assertEquals(setOf(1001L, 1002L), screen.sourceIds("cabin-source"))
        // POIs and trips may reach their sources after the cabins, so they get their own wait.
        screen.waitUntil("POIs and trips on the map") {
            2002L in screen.sourceIds("poi-source") && 3002L in screen.sourceIds("trip-source")
        }
        // These ids must stay out of the sources, showing that only what is in view was loaded.
        assertFalse(2005L in screen.sourceIds("poi-source"))
        assertFalse(3003L in screen.sourceIds("trip-source"))
    }

    @Test
    fun tappingACabinOnTheMapShowsItInTheCardList() {
        showStaffedCabinsAndPeaksAroundGlitterheim()

        screen.tapMap(glitterheim)

        screen.waitUntil("Glitterheim's card") { "Glitterheim" in screen.texts(screen.fragment.binding.tappedItems) }
        // The tap switches the main state to the card list rather than to a detail sheet.
        assertEquals(MapMainState.TappedItemsState, mapViewModel().mapStateUI.value.mainUiState)
    }

    @Test
    fun aTappedItemIsTheFirstHighlightedCardAndTheItemsAroundFollowNearestFirst() {
        showStaffedCabinsAndPeaksAroundGlitterheim()

        screen.tapMap(glitterheim)

        // Glitterheim, then Glittertind 100 m away (Spiterstulen is beyond the 7 km around the tap)
        screen.waitUntil("the cards of the tapped place") { mapViewModel().visibleItems.value.size == 2 }
        // Settles after the count reaches two, so any later reordering or highlight change is done
        // before the order is checked.
        screen.settle(500)
        // Order matters: the tapped cabin 1001 first, then the peak 2002 near it.
        assertEquals(listOf(1001L, 2002L), mapViewModel().visibleItems.value.map { it.shortId })
        assertEquals(1001L, mapViewModel().mapStateUI.value.highlightedItem?.shortId)
    }

    @Test
    fun aPickedSearchHitIsTheFirstHighlightedCardOnItsLayerAndItsSheetChecksInThere() {
        screen = MapScreen()
        screen.lookAt(8.48, 61.636, 10.0)
        screen.loadCompactData()

        // Glitterheim picked in search; Glittertind is 100 m from it
        screen.pickInSearch(SearchItem("Glitterheim", glitterheim.latitude(), glitterheim.longitude(), id = "1001", isCabin = true))

        screen.waitUntil("Glitterheim's card") { mapViewModel().visibleItems.value.isNotEmpty() }
        // A longer settle, so the camera's move to the hit has finished before its center is
        // compared.
        screen.settle(1000)
        assertEquals(1001L, mapViewModel().visibleItems.value.first().shortId)
        assertEquals(1001L, mapViewModel().mapStateUI.value.highlightedItem?.shortId)
        assertEquals(glitterheim.longitude(), screen.map.cameraState.center.longitude(), 1e-4)
        screen.waitUntil("Glitterheim on the cabin source") { 1001L in screen.sourceIds("cabin-source") }
        // Its card lies on the screen above the bottom navigation
        val card = screen.boundsOf(screen.fragment.binding.tappedItems, "Glitterheim")
        // getLocationInWindow fills x then y; index 1 is the navigation's top edge in window
        // pixels, the same frame as boundsInWindow.
        val navigationTop = IntArray(2).also { screen.activity.findViewById<View>(R.id.mainBottomNavigation).getLocationInWindow(it) }[1]
        // The card must lie wholly between the window's top and the bottom navigation, not under
        // it.
        assertTrue("$card, navigation at $navigationTop", card.top >= 0 && card.bottom <= navigationTop)

        // Its sheet's "Sjekk inn" checks in at Glitterheim
        screen.clickText(screen.fragment.binding.tappedItems, "Glitterheim")
        screen.waitUntil("Glitterheim's sheet") { sheetShortId() == 1001L }
        // The dialog's arguments carry the item as a Serializable under "shortItem", which the
        // next assertion reads back.
        screen.fragment.binding.sjekkUTButton.performClick()
        screen.waitUntil("the check-in dialog") { CheckinSupport.checkInDialog(screen)?.isResumed == true }
        assertEquals(1001L, (CheckinSupport.checkInDialog(screen)!!.requireArguments().getSerializable("shortItem") as ListShortItem).shortId)
    }

    @Test
    fun theMarkersInViewHaveTheirIconsRegistered() {
        screen = MapScreen()
        screen.lookAt(8.48, 61.636, 10.0)
        screen.loadCompactData()
        val sources = listOf("cabin-source", "poi-source", "trip-source")
        screen.waitUntil("cabins, POIs and trips on the map") { sources.all { screen.sourceIds(it).isNotEmpty() } }

        // Collects the icon names used by the features of all three sources, so each one can be
        // checked against the style's images.
        val icons = sources.flatMap { screen.iconNames(it) }
        screen.waitUntil("the icons $icons in the style") { icons.all { screen.hasImage(it) } }
        // Also fails if any logged message reads "Resource not found".
        assertFalse(ShadowLog.getLogs().any { it.msg == "Resource not found" })
    }

    @Test
    fun theCheckInButtonOfTheSecondCardChecksInAtThatCardsItem() {
        showStaffedCabinsAndPeaksAroundGlitterheim()
        screen.tapMap(glitterheim)
        val cards = screen.fragment.binding.tappedItems
        // Counting this label counts the check-in buttons, one per card here.
        val label = screen.activity.getString(R.string.checkin_checkout_location_headline)
        screen.waitUntil("two cards") { screen.texts(cards).count { it == label } >= 2 }
        // Texts are captured before the click, so the dialog's item can be matched against the
        // names that were shown.
        val shown = screen.texts(cards)

        // the second card's own check-in button, while the first card stays highlighted
        screen.clickText(cards, label, nth = 1)

        screen.waitUntil("the check-in dialog") { CheckinSupport.checkInDialog(screen)?.isResumed == true }
        val item = CheckinSupport.checkInDialog(screen)!!.requireArguments().getSerializable("shortItem") as ListShortItem
        val highlighted = mapViewModel().mapStateUI.value.highlightedItem
        // The dialog's item must differ from the highlighted first card and still be among the
        // shown names, so the click reached the second card's own button.
        assertTrue("${item.name} / ${highlighted?.name}", item.shortId != highlighted?.shortId && item.name in shown)
    }

    @Test
    fun theSheetsBackAndCloseButtonsShowAndEachLeavesTheCabin() {
        openGlitterheimFromItsCard()
        val binding = screen.fragment.binding
        // Both buttons must be shown before either is clicked.
        screen.waitUntil("Tilbake and close") { binding.backButton.isShown && binding.closeButton.isShown }

        binding.backButton.performClick()
        screen.waitUntil("the card list again") { mapViewModel().mapStateUI.value.mainUiState == MapMainState.TappedItemsState }

        // Reopens the sheet from its card, so close is tried from the same state that back started
        // from.
        screen.clickText(binding.tappedItems, "Glitterheim")
        screen.waitUntil("close on Glitterheim's sheet") { sheetShortId() == 1001L && binding.closeButton.isShown }
        binding.closeButton.performClick()
        // Close only has to leave EntityDetail; any other main state passes.
        screen.waitUntil("the sheet closed") { mapViewModel().mapStateUI.value.mainUiState !is MapMainState.EntityDetail }
    }

    @Test
    fun backFromARelatedItemReturnsToTheCabinThenToTheCardList() {
        openGlitterheimFromItsCard()
        // A related item opened from the sheet keeps the cabin in the navigation history
        EventBus.getDefault().post(TripRelatedEntityClicked(ExpandedState.Default, cabin(1002, "Spiterstulen", 8.4014, 61.6206)))
        // Waiting for the description as well as the id ensures the related cabin's content has
        // loaded before back is pressed.
        screen.waitUntil("Spiterstulen's sheet with its content") { sheetShortId() == 1002L && sheetDescription().isNotEmpty() }

        screen.back()
        screen.waitUntil("Glitterheim's sheet again") { sheetShortId() == 1001L }
        // The view model's active item must also be Glitterheim, not only the sheet's arguments.
        assertEquals(1001L, (mapViewModel().mapStateUI.value.mainUiState as MapMainState.EntityDetail).activeItem.shortId)

        // Back from the cabin closes the sheet and returns to the cards of the tapped place
        screen.back()
        screen.waitUntil("the card list again") { mapViewModel().mapStateUI.value.mainUiState == MapMainState.TappedItemsState }
        assertTrue("Glitterheim" in screen.texts(screen.fragment.binding.tappedItems))
    }

    @Test
    fun tilbakeFromARelatedItemShowsTheCabinItCameFrom() {
        openGlitterheimFromItsCard()
        EventBus.getDefault().post(TripRelatedEntityClicked(ExpandedState.Default, cabin(1002, "Spiterstulen", 8.4014, 61.6206)))
        screen.waitUntil("Spiterstulen's sheet with its content") { sheetShortId() == 1002L && sheetDescription().isNotEmpty() }

        // The sheet's own back button is expected to return to Glitterheim, just as the system
        // back does in the test above.
        screen.fragment.binding.backButton.performClick()
        screen.waitUntil("Glitterheim's sheet again") { sheetShortId() == 1001L }
    }

    @Test
    fun backFromACabinOpenedFromExploreReturnsToExplore() {
        screen = MapScreen()
        // Opens the sheet as if coming from the explore tab, with no tap or data load on the map.
        screen.activity.showEntityFromExplore(cabin(1001, "Glitterheim", glitterheim.longitude(), glitterheim.latitude()))
        screen.waitUntil("the cabin's sheet") { sheetShortId() == 1001L }

        screen.back()

        // Looked up by tag; the !! fails the test if the explore fragment was never added.
        val explore = screen.activity.supportFragmentManager.findFragmentByTag("exploreFragment")!!
        screen.waitUntil("the explore tab") { !explore.isHidden }
        assertTrue(screen.fragment.isHidden)
        assertEquals(MapMainState.DefaultState, mapViewModel().mapStateUI.value.mainUiState)
    }

    @Test
    fun aCabinOpenedOnTheMapShowsItsDetailsFromTheGraphQLServer() {
        screen = MapScreen()

        screen.activity.showEntityFromExplore(cabin(1001, "Glitterheim", glitterheim.longitude(), glitterheim.latitude()))

        screen.waitUntil("the cabin's details") {
            (screen.itemSheet() as? CabinItemFragment)?.view?.findViewById<TextView>(R.id.description)?.text?.isNotEmpty() == true
        }
        // The description is non-empty only once the GraphQL details have arrived, so that wait
        // gates reading the views.
        val sheet = screen.itemSheet()!!.requireView()
        assertEquals("Glitterheim", sheet.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(sheet.findViewById<TextView>(R.id.description).text.startsWith("Betjent hytte ved foten av Glittertind."))
        // the ad service has no ad, so the handler blanks the ad views and the page stays as it is
        screen.waitUntil("the ad answer") { shadowOf(sheet.findViewById<AdnuntiusAdWebView>(R.id.adView1)).lastLoadedUrl == "about:blank" }
        // The title is checked again after the ad answer, to show the ad handling left the page as
        // it was.
        assertEquals("Glitterheim", sheet.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aSelectedLoopTripIsDrawnClosedDroppingOnlyRepeatedNeighbours() {
        screen = MapScreen()
        val b = Point.fromLngLat(8.50, 61.64)
        val c = Point.fromLngLat(8.52, 61.66)
        // The path repeats b right after itself and ends on its start, so the drawn line can show
        // which duplicates are dropped.
        val loop = LineString.fromLngLats(listOf(glitterheim, b, b, c, glitterheim)).toJson()

        // The trip is selected directly on the view model, with no tap or data load, and its path
        // is expected in line-source.
        mapViewModel().setSelectedTripOrRouteItem(TripListShortItem(
            "3009", "Runden", visited = false, lastVisitedAt = null, shortId = 3009, coordinate = glitterheim, path = loop,
            iconName = null, isBookmarked = false, isPublic = true, sortOrder = null, grading = null,
            activity_type = null, distance = 0, durationText = ""
        ))

        screen.waitUntil("the trip's line") { screen.features("line-source").isNotEmpty() }
        // single() fails if more than one feature was drawn.
        val drawn = (screen.features("line-source").single().geometry() as LineString).coordinates()
        // Compared as longitude and latitude pairs: glitterheim, b, b, c, glitterheim becomes
        // glitterheim, b, c, glitterheim, so five points become four and the last still equals the
        // first.
        assertEquals(listOf(glitterheim, b, c, glitterheim).map { it.longitude() to it.latitude() }, drawn.map { it.longitude() to it.latitude() })
    }

    /**
     * Chooses the staffed-cabin and mountain-peak filters before moving the camera and loading
     * data. Waiting on MapFragment's cabinFilters ensures the fragment has the choice first, so
     * the rendered layers show only those kinds.
     */
    private fun showStaffedCabinsAndPeaksAroundGlitterheim() {
        screen = MapScreen()
        val filters = ViewModelProvider(screen.activity)[MapFilterViewModel::class.java]
        filters.toggleCabinFilterActive(true)
        filters.saveFilter(MapFilterItem.CabinFullService().apply { selected = true })
        filters.togglePoiFilterActive(true)
        filters.saveFilter(MapFilterItem.PoiTypeMountainPeak().apply { selected = true })
        screen.waitUntil("the staffed-cabin filter") { screen.fragment.cabinFilters.any { it is MapFilterItem.CabinFullService && it.selected } }
        screen.lookAt(8.48, 61.636, 10.0)
        screen.loadCompactData()
        // 1001 and 2002 must be rendered in their layers, not only held in the sources, before a
        // test taps there.
        screen.waitUntil("Glitterheim and Glittertind shown on the map") {
            1001L in screen.shownIds("cabin-layer") && 2002L in screen.shownIds("poi-layer")
        }
    }

    /**
     * The shared start of the sheet navigation tests: the filtered map, a tap on Glitterheim, a
     * tap on its card, and its sheet shown with shortId 1001.
     */
    private fun openGlitterheimFromItsCard() {
        showStaffedCabinsAndPeaksAroundGlitterheim()
        screen.tapMap(glitterheim)
        screen.waitUntil("Glitterheim's card") { "Glitterheim" in screen.texts(screen.fragment.binding.tappedItems) }

        // A tap on the card opens the cabin in the item sheet
        screen.clickText(screen.fragment.binding.tappedItems, "Glitterheim")
        screen.waitUntil("Glitterheim's sheet") { sheetShortId() == 1001L }
    }

    /**
     * The shortId from the sheet's arguments if the sheet is a CabinItemFragment, else null;
     * Bundle.getLong gives 0 when the key is absent.
     */
    private fun sheetShortId(): Long? = (screen.itemSheet() as? CabinItemFragment)?.arguments?.getLong("shortId")

    /**
     * The cabin sheet's description text, or an empty string while there is no cabin sheet or
     * view.
     */
    private fun sheetDescription() = (screen.itemSheet() as? CabinItemFragment)?.view?.findViewById<TextView>(R.id.description)?.text?.toString().orEmpty()

    /**
     * Scoped to the activity, so each call returns the one instance held for it.
     */
    private fun mapViewModel() = ViewModelProvider(screen.activity)[MapFragmentViewModel::class.java]

    /**
     * A staffed cabin item with only id, name and position varying; its string id is the text of
     * its shortId.
     */
    private fun cabin(id: Long, name: String, lon: Double, lat: Double) = CabinListShortItem(
        id = id.toString(), name = name, visited = false, lastVisitedAt = null, shortId = id,
        coordinate = Point.fromLngLat(lon, lat), path = null, iconName = null, isBookmarked = false, isPublic = true,
        sortOrder = null, serviceLevel = "staffed", dntCabin = true
    )
}
