/*
 * Drives the map's location button in MainActivity and checks permission requests, what a received
 * location updates, the button's icons and the camera centre. Locations is registered on the
 * default EventBus for each test and records every NewLocation posted. Permissions are granted on
 * the shadow application, and locations are fed either straight into the activity's
 * locationCallback field or through Device.position. ShellScreen settles the screen so posted and
 * timed work runs before the asserts. The last test builds no activity and checks LocationUtil's
 * distance with and without a stored position.
 */
package no.priteria.nrkut.jobs

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.location
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.data.service.LocationService
import no.priteria.nrkut.events.NewLocation
import no.priteria.nrkut.testing.Device
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.activity.MainActivity
import no.priteria.nrkut.util.LocationUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * The location button asks the host for the location (the host asks for the permission), a
 * location arriving at the host is stored and posted, the button cycles follow / compass modes, and following
 * keeps the map centred on the device's position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShellFollowLocationTest {

    class Locations {
        val received = mutableListOf<NewLocation>()

        @Subscribe
        fun on(event: NewLocation) {
            received += event
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so received starts empty every time.
     */
    private val locations = Locations()

    @Before
    fun setUp() {
        TestServers.ensureStarted()
        app.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).edit().putBoolean("firstTimeStart", false).commit()
        EventBus.getDefault().register(locations)
    }

    @After
    fun tearDown() {
        ShellScreen.flushFrames()
        // Unregistering keeps the default bus from holding this subscriber into later tests.
        EventBus.getDefault().unregister(locations)
    }

    /**
     * setup() brings the activity to resumed and visible, and settle() then lets the map finish
     * its start-up work.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShellScreen.settle() }

    private fun MainActivity.fab() = findViewById<FloatingActionButton>(R.id.locationFab)
    private fun MainActivity.mapView() = findViewById<MapView>(R.id.mapView)
    /**
     * createdFromResId gives the drawable's resource id, so icons can be compared with R.drawable
     * ids.
     */
    private fun FloatingActionButton.icon() = shadowOf(drawable).createdFromResId

    @Test
    fun followingAsksTheHostForPermissionAndStoresAndPostsTheLocation() = runBlocking {
        val activity = start()
        // No permission has been granted yet, so the location layer starts off.
        assertFalse(activity.mapView().location.enabled)

        activity.fab().performClick()
        // The shadow records the activity's last requestPermissions call, and fine location must
        // be among the permissions asked for.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)

        // the user grants it: the map shows the user's position
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Robolectric does not answer the request, so the test calls the result handler itself
        // with every permission granted, after granting them on the shadow app so that later
        // checks agree.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
        assertTrue(activity.mapView().location.enabled)

        // a location from the fused provider (which has no Play services here) reaches the host's callback
        val location = Location("fused").apply { latitude = 61.6513; longitude = 8.5557 }
        // locationCallback is read by name through reflection, so renaming that field breaks this
        // line.
        ReflectionHelpers.getField<LocationCallback>(activity, "locationCallback")
            .onLocationResult(LocationResult.create(listOf(location)))
        ShellScreen.settle(300)

        val prefs = app.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE)
        // Stored as floats, hence the 1e-4 tolerance. The 0f default would fail it.
        assertEquals(61.6513f, prefs.getFloat("currentLocationLat", 0f), 1e-4f)
        assertEquals(8.5557f, prefs.getFloat("currentLocationLon", 0f), 1e-4f)
        // The one location must reach the preferences, LocationService's stored value and exactly
        // one NewLocation event.
        val stored = LocationService.getInstance(app).getLocation().first()!!
        assertArrayEquals(doubleArrayOf(61.6513, 8.5557), doubleArrayOf(stored.userLat, stored.userLon), 1e-6)
        assertEquals(listOf(61.6513 to 8.5557), locations.received.map { it.lat to it.lon })
    }

    @Test
    fun theButtonCyclesFollowAndCompassAndAPanStopsFollowing() {
        // Granting before start means the first tap can start following without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = start()
        val map = activity.mapView().mapboxMap
        // A 40-degree bearing makes the later reset to 0 visible.
        map.setCamera(CameraOptions.Builder().bearing(40.0).build())

        // Taps cycle the icon from follow to compass and back to follow.
        activity.fab().performClick()
        assertEquals(R.drawable.crosshairs_gps, activity.fab().icon())
        assertTrue(activity.mapView().location.enabled)
        activity.fab().performClick()
        assertEquals(R.drawable.compass, activity.fab().icon())
        // leaving compass mode turns the map north up again
        activity.fab().performClick()
        assertEquals(R.drawable.crosshairs_gps, activity.fab().icon())
        assertEquals(0.0, map.cameraState.bearing, 1e-9)

        // panning the map by hand stops following; the next tap starts following again (not compass)
        drag(activity.mapView())
        assertEquals(R.drawable.crosshairs, activity.fab().icon())
        activity.fab().performClick()
        assertEquals(R.drawable.crosshairs_gps, activity.fab().icon())
    }

    @Test
    fun followingCentresTheMapOnTheDevicesPositionAsItMoves() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A position is set before the activity starts, so following has a fix to centre on at the
        // first tap.
        Device.position(61.6513, 8.5557)
        val activity = start()
        val camera = { activity.mapView().mapboxMap.cameraState.center.let { doubleArrayOf(it.latitude(), it.longitude()) } }

        activity.fab().performClick()
        ShellScreen.settle(300)
        assertArrayEquals(doubleArrayOf(61.6513, 8.5557), camera(), 1e-6)

        // Moving the device must move the camera within 300 ms of settling, with no further tap.
        Device.position(61.6206, 8.4014)
        ShellScreen.settle(300)
        assertArrayEquals(doubleArrayOf(61.6206, 8.4014), camera(), 1e-6)
    }

    @Test
    fun withPermissionButNoStoredLocationTheDistanceToAPlaceIsUnknown() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val glitterheim = Point.fromLngLat(8.5557, 61.6513)

        // no location stored yet: 0 (unknown), not the distance from 0,0
        assertEquals(0, LocationUtil.distanceMetersFromCurrentLocation(app, glitterheim))

        // from Spiterstulen, about 8 km
        app.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).edit()
            .putFloat("currentLocationLat", 61.6206f).putFloat("currentLocationLon", 8.4014f).commit()
        // A range rather than one value, since the position is stored as floats and the function
        // returns a whole number.
        assertTrue(LocationUtil.distanceMetersFromCurrentLocation(app, glitterheim) in 7000..10000)
    }

    /**
     * Traces a pan from the view's centre: six moves 16 ms apart, each 30 px further right and
     * down, then an up event at 120 ms, 180 px from the start. This is enough for the map to treat
     * it as a hand pan.
     */
    private fun drag(view: View) {
        val down = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..6) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x + i * 30f, y + i * 30f, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x + 180f, y + 180f, 0))
        ShellScreen.settle(200)
    }
}
