/*
 * Checks the map's cabin filter on a MapScreen in three ways. It looks at which features the cabin
 * layer renders, at the count text the view model emits, and at the filter stored in the map
 * preferences. The first test drives MapFilterViewModel directly. The second clicks Compose text
 * in the filter dialog's window and then reads the view model's count. Each test builds its own
 * MapScreen into the screen field, and tearDown closes it only if it was built.
 */
package no.priteria.nrkut.jobs

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.service.MapPreferencesService
import no.priteria.nrkut.ui.fragment.FilterDialogFragment
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.uistates.buildCabinFilterModel
import no.priteria.nrkut.ui.uistates.getActiveSubfilters
import no.priteria.nrkut.ui.viewmodel.MapFilterViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A cabin filter chosen in the filter sheet's view model is stored, counted, and filters the
 * cabins the map shows; switching the category off hides them; the sheet's reset leaves none chosen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = UtApplication::class, qualifiers = "w411dp-h891dp"
)
class MapFilterTest {

    /**
     * lateinit so that tearDown can tell whether the screen was built, since building it may fail
     * while waiting for the map style.
     */
    private lateinit var screen: MapScreen

    @After
    fun tearDown() {
        if (::screen.isInitialized) screen.close()
    }

    @Test
    fun aChosenCabinFilterPersistsCountsAndFiltersTheMap() {
        screen = MapScreen()
        // Spiterstulen (staffed) and Skogadalsbøen (self-service) in view
        screen.lookAt(8.18, 61.53, 9.1)
        screen.loadCompactData()
        // sourceIds reads the features a source holds, so this only waits for both cabins' data to
        // arrive; no filter has been applied yet.
        screen.waitUntil("both cabins loaded") { screen.sourceIds("cabin-source").containsAll(listOf(1002L, 1005L)) }
        val filters = ViewModelProvider(screen.activity)[MapFilterViewModel::class.java]
        var resultText = ""
        // The collector runs on the activity's lifecycle scope, which the main looper drives, so
        // resultText changes only while waitUntil idles that looper.
        screen.activity.lifecycleScope.launch { filters.cabinResultsState.collect { resultText = it } }

        filters.toggleCabinFilterActive(true)
        filters.toggleFilter(MapFilterItem.CabinSelfService())

        // shownIds queries rendered features, so unlike sourceIds it applies the layer's filter:
        // of 1002 and 1005 only 1005 may remain.
        screen.waitUntil("the self-service filter on the map") { screen.shownIds("cabin-layer") == setOf(1005L) }
        screen.waitUntil("the count") { resultText == "Vis resultat 1" }
        assertEquals(1, filters.cabinFilterState.selectedFiltersCount)
        // Stored: the preferences a new screen reads hold the choice
        val stored = runBlocking { MapPreferencesService.getInstance(screen.activity).getFiltersForMainFilterType(buildCabinFilterModel()).first() }
        assertTrue(stored.isActive)
        assertEquals(listOf("isSelfServiceCabinEnabled"), stored.getActiveSubfilters().map { it.dataStoreKey })

        // The category switched off hides the cabin layer
        filters.toggleCabinFilterActive(false)
        screen.waitUntil("the cabins hidden") { screen.shownIds("cabin-layer").isEmpty() }
    }

    @Test
    fun resetInTheCabinFilterSheetLeavesNothingChosen() {
        screen = MapScreen()
        val filters = ViewModelProvider(screen.activity)[MapFilterViewModel::class.java]
        // The cabin chip opens the sheet, where a service level is chosen
        screen.clickText(screen.fragment.binding.newFilterRow, "Hytter")
        screen.waitUntil("the cabin filter sheet") { filterSheet() != null }
        // filterSheet is looked up on every use, because the dialog's decor view exists only once
        // the fragment's dialog is showing.
        screen.clickText(filterSheet()!!, "Selvbetjent")
        // The reset text shows up only once a filter is chosen, so waiting for it confirms the
        // first click took effect.
        screen.waitUntil("Nullstill filtre") { "Nullstill filtre" in screen.texts(filterSheet()!!) }

        screen.clickText(filterSheet()!!, "Nullstill filtre")

        screen.waitUntil("nothing chosen") { filters.cabinFilterState.selectedFiltersCount == 0 }
        // Gives the sheet time to recompose after the count reaches zero, before checking that the
        // reset text is gone.
        screen.settle(500)
        assertFalse("Nullstill filtre" in screen.texts(filterSheet()!!))
    }

    /**
     * The decor view of the first FilterDialogFragment's dialog window, or null while no such
     * dialog is showing.
     */
    private fun filterSheet() = screen.activity.supportFragmentManager.fragments
        .filterIsInstance<FilterDialogFragment>().firstOrNull()?.dialog?.window?.decorView
}
