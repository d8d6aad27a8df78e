package no.priteria.nrkut.jobs

import no.priteria.nrkut.testing.workerParameters
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.work.Data
import androidx.work.ListenableWorker
import java.util.concurrent.Executors
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.jobs.CheckinSupport.poi
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.fragment.GettingThereBusStopsFragment
import no.priteria.nrkut.ui.fragment.GettingThereCoordinatesFragment
import no.priteria.nrkut.workers.EnturVenuesWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The venues worker stores the bus stops near a place (from the stand-in bus-stop server) and the
 * bus-stop tab lists them with their distances; the coordinates tab shows the place in several formats.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class DetailsGettingThereTest {

    companion object {
        // the application is created with the servers' settings (image server) only when they run before it
        @JvmStatic @BeforeClass fun startServers() = TestServers.startServers()
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun servers() = TestServers.ensureStarted()

    @Test
    fun busStopTabOfThePoiSheetListsTheStopsTheWorkerStoredNearestFirst() {
        // Gjendesheim parkering (POI 2004): two stops lie within the 2 km the worker asks for
        assertEquals(ListenableWorker.Result.success(), runWorker(shortId = 2004, lat = 61.4948, lon = 8.8157))

        val screen = MapScreen()
        screen.loadCompactData()
        screen.activity.showEntityFromExplore(poi(2004, "Gjendesheim parkering", 8.8157, 61.4948))
        // the first page of the sheet's getting-there tabs
        screen.waitForSheetText("Gjendesheim bru")
        val texts = screen.texts(screen.itemSheet()!!.requireView().findViewById(R.id.gettingThere))
        screen.close()
        assertTrue(texts.toString(), texts.contains("Stoppesteder i nærheten"))
        val rows = texts.filter { it == "Gjendesheim" || it == "Gjendesheim bru" || it.endsWith(" m") }
        // each stop with its distance in metres, nearest first (about 43 m and 353 m away)
        assertEquals(4, rows.size)
        assertEquals(listOf("Gjendesheim", "Gjendesheim bru"), listOf(rows[0], rows[2]))
        val metres = listOf(rows[1], rows[3]).map { it.removeSuffix(" m").toInt() }
        assertTrue(rows.toString(), metres[0] in 30..60 && metres[1] in 330..380)
    }

    @Test
    fun aPlaceWithNoStopsNearbySaysSo() {
        assertEquals(ListenableWorker.Result.success(), runWorker(shortId = 2999, lat = 70.0, lon = 25.0))

        val screen = DetailsScreen().open(busStops(2999))
        screen.waitForText("Ingen stoppesteder i nærheten")
    }

    @Test
    fun coordinatesTabShowsDegreesMinutesSecondsDecimalAndUtm() {
        val fragment = GettingThereCoordinatesFragment().apply {
            arguments = Bundle().apply { putDouble("lat", 61.6364); putDouble("lng", 8.3125); putDouble("masl", 2469.0) }
        }
        DetailsScreen().open(fragment)
        val view = fragment.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

        assertEquals("61.6364 / 8.31250", text(R.id.decimal_text))
        assertTrue(text(R.id.utm_header), text(R.id.utm_header).contains("32"))
        // UTM zone 32N (WGS 84) of Galdhøpiggen: 463 562 E / 6 833 868 N
        val (easting, northing) = text(R.id.utm_text).split(" / ").map { it.toInt() }
        assertTrue(text(R.id.utm_text), easting in 463_560..463_565 && northing in 6_833_865..6_833_871)
        assertEquals("61° 38' 11.0\" N, 8° 18' 45.0\" Ø", text(R.id.location_text))
        assertTrue(text(R.id.masl_text), text(R.id.masl_text).contains("2,469.0") || text(R.id.masl_text).contains("2469.0"))
    }

    private fun busStops(shortId: Long) = GettingThereBusStopsFragment().apply { arguments = Bundle().apply { putLong("shortId", shortId) } }

    private fun runWorker(shortId: Long, lat: Double, lon: Double): ListenableWorker.Result {
        val input = Data.Builder()
            .putLong(EnturVenuesWorker.KEY_SHORT_ID, shortId)
            .putDouble(EnturVenuesWorker.KEY_LATITUDE, lat)
            .putDouble(EnturVenuesWorker.KEY_LONGITUDE, lon)
            .build()
        // off the main thread, as WorkManager runs it
        return Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> {
            EnturVenuesWorker(context, workerParameters(input)).doWork()
        }.get()
    }
}
