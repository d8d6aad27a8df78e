package no.priteria.nrkut.jobs

import android.os.Bundle
import android.text.Spanned
import android.text.style.URLSpan
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.fragment.TripItemFragment
import no.priteria.nrkut.util.TripUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The trip sheet downloads the trip (GetTripQuery via TripService) and shows its grading,
 * distance / duration, description and the places the trip recommends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class DetailsTripTest {


    @Before
    fun servers() = TestServers.ensureStarted()

    @Test
    fun tripSheetShowsGradingDistanceDurationAndRecommendations() {
        val screen = DetailsScreen()
        screen.open(TripItemFragment().apply { arguments = Bundle().apply { putSerializable("item", tripItem(3001)) } })

        screen.waitForText("Besseggen")
        screen.waitForText("Krevende")
        screen.waitForText("14.0 km / 7 t")
        screen.waitForText("1100 m")
        screen.waitForText("Klassisk tur fra Memurubu over Besseggen til Gjendesheim.")
        // the description's links: its anchor and its bare address
        val description = screen.textView("Klassisk tur").text as Spanned
        assertEquals(setOf("https://example.com/gjende", "https://example.com/besseggen"),
            description.getSpans(0, description.length, URLSpan::class.java).map { it.url }.toSet())
        screen.waitForText("Anbefalte steder")
        screen.waitForText("Veslfjellet")
        screen.waitForText("Gjendesheim parkering")
    }

    /** A season with no months in its brackets gives no text (the sheet's row showed "null - null"). */
    @Test
    fun seasonWithoutMonthsGivesNoText() {
        assertEquals("", TripUtil.getSeason("[]", RuntimeEnvironment.getApplication()))
    }

    companion object {
        // the application is created with the servers' settings (image server) only when they run before it
        @JvmStatic @BeforeClass fun startServers() = TestServers.startServers()

        /** The item the map hands the trip sheet (only the id matters to the sheet). */
        fun tripItem(id: Long) = TripListShortItem(
            "$id", "", visited = false, lastVisitedAt = null, shortId = id, coordinate = null, path = null,
            iconName = null, isBookmarked = false, isPublic = true, sortOrder = null, grading = null,
            activity_type = null, distance = 0, durationText = ""
        )
    }
}
