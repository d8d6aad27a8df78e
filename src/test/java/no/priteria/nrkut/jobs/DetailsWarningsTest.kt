/*
 * Checks that a route's sheet shows the Varsler heading and the report's name when the route has
 * an active report, and no heading when it has none. It then asks ReportsService for the active
 * reports of cabins, a POI and trips and compares their names. Each sheet check gets its own
 * DetailsScreen, which runs the compact-data worker and starts MainActivity before the fragment is
 * added.
 */
package no.priteria.nrkut.jobs

import android.os.Bundle
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.models.Resource
import no.priteria.nrkut.data.service.Report
import no.priteria.nrkut.data.service.ReportsService
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.fragment.RouteItemFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An active report on an entity shows as a warning on its sheet; only reports active now count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class DetailsWarningsTest {

    companion object {
        // the application is created with the servers' settings (image server) only when they run before it
        @JvmStatic @BeforeClass fun startServers() = TestServers.startServers()
    }

    @Before
    fun servers() = TestServers.ensureStarted()

    @Test
    fun routeWithAnActiveReportShowsTheWarningAndOneWithoutShowsNone() {
        val screen = DetailsScreen()
        screen.open(RouteItemFragment().apply { arguments = Bundle().apply { putLong("shortId", 4001L) } })
        screen.waitForText("Varsler")
        screen.waitForText("Snøbro ved Bessvatnet")

        // A second DetailsScreen with its own activity and fragment, so its texts() reads only
        // route 4002's sheet and none of route 4001's warning.
        val other = DetailsScreen()
        other.open(RouteItemFragment().apply { arguments = Bundle().apply { putLong("shortId", 4002L) } })
        other.waitForText("Fra Spiterstulen til Glitterheim via Skautflye")
        repeat(20) { Thread.sleep(100); other.idle() } // the reports request has answered by now
        // A missing heading can't be waited for, so this check relies on the fixed pause above.
        // The exact match ignores texts that merely contain "Varsler", and on failure the message
        // lists every shown text.
        assertFalse(other.texts().toString(), other.texts().any { it == "Varsler" })
    }

    @Test
    fun onlyReportsActiveNowAreKeptForEachEntityType() = runBlocking {
        val service = ReportsService.getInstance(RuntimeEnvironment.getApplication())
        // The cast makes a non-Success resource fail the test at once instead of reaching the name
        // comparison.
        fun names(r: Resource<List<Report>>) = (r as Resource.Success).data!!.map { it.name }

        // cabin 1002: an open-ended report active since 2024; cabin 1003: one that ended in 2020
        assertEquals(listOf("Redusert servering"), names(service.getActiveReportsForEntity(1002, EntityType.CABIN)))
        assertEquals(emptyList<String>(), names(service.getActiveReportsForEntity(1003, EntityType.CABIN)))
        // The POI and trip calls check the other entity types, and trip 3002 below gives the empty
        // case for trips.
        assertEquals(listOf("Snøbro ved Bessvatnet"), names(service.getActiveReportsForEntity(2003, EntityType.POI)))
        assertEquals(listOf("Snøbro ved Bessvatnet"), names(service.getActiveReportsForEntity(3001, EntityType.TRIP)))
        assertEquals(emptyList<String>(), names(service.getActiveReportsForEntity(3002, EntityType.TRIP)))
    }
}
