/*
 * Opens MainActivity, lets the map settle, and converts a point 30% across and 40% down the map
 * view into a coordinate. It then long-presses that point with a down event, 1000 ms of settling
 * and an up event. It waits for the coordinates sheet among the map fragment's child fragments,
 * then taps its buttons and reads the intents Robolectric records. The expected sheet text, shared
 * text and directions query all come from the same converted point.
 */
package no.priteria.nrkut.jobs

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import no.priteria.nrkut.R
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.activity.MainActivity
import no.priteria.nrkut.ui.fragment.CoordinatesBottomSheetDialog
import no.priteria.nrkut.ui.fragment.MapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A long press on the map opens the sheet with the coordinates of the pressed point, to share or get directions to. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShellCoordinatesTest {

    @Before
    fun setUp() {
        TestServers.ensureStarted()
        // commit() stores the flag synchronously before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("firstTimeStart", false).commit()
    }

    @After
    fun tearDown() {
        // Being in @After, the frame flush runs whether the test passed or failed.
        ShellScreen.flushFrames()
    }

    @Test
    fun longPressShowsTheCoordinatesOfThePointToShareAndNavigateTo() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShellScreen.settle()
        val mapView = activity.findViewById<MapView>(R.id.mapView)
        val x = mapView.width * 0.3f
        val y = mapView.height * 0.4f
        // The expected coordinate is taken before touching the map, from the same camera the press
        // lands on.
        val pressed = mapView.mapboxMap.coordinateForPixel(ScreenCoordinate(x.toDouble(), y.toDouble()))

        val down = SystemClock.uptimeMillis()
        // Both events share the same down time. Holding 1000 ms between them is what makes this a
        // long press rather than a tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        ShellScreen.settle(1000)
        mapView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))

        val mapFragment = activity.supportFragmentManager.findFragmentByTag("mapFragment") as MapFragment
        ShellScreen.waitUntil("the coordinates sheet") {
            mapFragment.childFragmentManager.fragments.any { it is CoordinatesBottomSheetDialog } &&
                "Veibeskrivelse" in ShellScreen.texts()
        }
        // format rounds to five decimals using the default locale, and the text has longitude
        // before latitude.
        val coordinates = "Lengdegrad: %.5f | Breddegrad: %.5f".format(pressed.longitude(), pressed.latitude())
        val texts = ShellScreen.texts()
        assertTrue(texts.toString(), coordinates in texts)
        assertTrue(texts.toString(), "Gi tilbakemelding" in texts)

        ShellScreen.tap("Del koordinater")
        // The share goes through a chooser, so the SEND intent is inside the chooser's
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(coordinates, share.getStringExtra(Intent.EXTRA_TEXT))

        ShellScreen.tap("Veibeskrivelse")
        val directions = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        // The directions query puts latitude first, unlike the sheet text, which puts longitude
        // first.
        assertEquals("loc:${pressed.latitude()},${pressed.longitude()}", directions.data!!.getQueryParameter("q"))
    }
}
