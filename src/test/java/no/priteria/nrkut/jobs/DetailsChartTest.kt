package no.priteria.nrkut.jobs

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import com.github.mikephil.charting.charts.CombinedChart
import com.mapbox.geojson.Point
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.service.LocationService
import no.priteria.nrkut.events.ChartHighlightedLocation
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.fragment.TripChartFragment
import no.priteria.nrkut.ui.models.LocationModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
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
 * The trip's elevation chart holds one value per point of the trip's path, at the distance along
 * the path, and selecting a value posts its location for the map's marker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class DetailsChartTest {

    companion object {
        // the application is created with the servers' settings (image server) only when they run before it
        @JvmStatic @BeforeClass fun startServers() = TestServers.startServers()
    }

    class Highlights {
        val posted = mutableListOf<ChartHighlightedLocation>()
        @Subscribe fun on(event: ChartHighlightedLocation) { posted += event }
    }

    private val highlights = Highlights()

    @Before
    fun setUp() {
        TestServers.ensureStarted()
        EventBus.getDefault().register(highlights)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(highlights)

    @Test
    fun chartHoldsThePathAndASelectedValuePostsItsLocation() {
        val (screen, chart) = openChart()

        // Galdhøpiggen from Spiterstulen: three path points, from the start up to the summit
        val entries = chart.data.lineData.dataSets.first().entries
        val points = entries.map { it.data as Point }
        assertEquals(listOf(61.6206, 61.63, 61.6364), points.map { it.latitude() })
        assertEquals(listOf(8.4014, 8.36, 8.3125), points.map { it.longitude() })
        assertEquals(0f, entries[0].x)
        // x is the distance along the path in metres: about 2.4 km, then 2.6 km more
        assertTrue(entries.map { it.x }.toString(), entries[1].x in 2200f..2600f && entries[2].x - entries[1].x in 2400f..2800f)
        // y is the path's elevation in metres
        assertEquals(listOf(1106f, 1900f, 2469f), entries.map { it.y })

        // a tap at the right end of the chart selects the summit
        screen.waitUntil("the chart's layout") { chart.width > 0 }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            chart.dispatchTouchEvent(MotionEvent.obtain(time, time, it, chart.width - 1f, chart.height / 2f, 0))
        }
        assertEquals(1, highlights.posted.size)
        assertEquals(61.6364, highlights.posted[0].lat, 1e-9)
        assertEquals(8.3125, highlights.posted[0].lon, 1e-9)
    }

    /** A location on the path, once the trip is shown, puts the user's marker on the chart at the path's height there. */
    @Test
    fun locationOnThePathShowsTheUsersMarker() {
        val (screen, chart) = openChart()

        // the path's middle point, 1900 m up
        runBlocking { LocationService.getInstance(RuntimeEnvironment.getApplication()).updateLocation(LocationModel(61.63, 8.36)) }
        screen.waitUntil("the user's marker") { chart.data.scatterData?.dataSets?.singleOrNull()?.entries?.size == 1 }
        assertEquals(1900f, chart.data.scatterData.dataSets.single().entries.single().y, 1f)
    }

    /** Trip 3002's chart, opened in its sheet and holding the path's values. */
    private fun openChart(): Pair<DetailsScreen, CombinedChart> {
        val fragment = TripChartFragment().apply {
            arguments = Bundle().apply {
                putSerializable("item", DetailsTripTest.tripItem(3002))
                putInt("sheetHeight", 600)
            }
        }
        val screen = DetailsScreen().open(fragment)
        val chart = fragment.requireView().findViewById<CombinedChart>(R.id.elevation)
        screen.waitUntil("the chart's values") { chart.data?.lineData?.dataSets?.firstOrNull()?.entries?.isNotEmpty() == true }
        return screen to chart
    }
}
