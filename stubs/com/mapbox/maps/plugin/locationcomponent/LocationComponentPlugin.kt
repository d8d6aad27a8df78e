// Stand-in for the Mapbox Maps SDK's location component (Maps SDK not served here): keeps its settings and listeners; while enabled, it tracks the framework LocationManager's GPS position (its last known location and updates, as on a device), reporting the position to its position listeners and that location's bearing to its bearing listeners; it draws no puck.
package com.mapbox.maps.plugin.locationcomponent

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import java.util.concurrent.CopyOnWriteArrayList

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

fun interface OnIndicatorBearingChangedListener {
    fun onIndicatorBearingChanged(bearing: Double)
}

class LocationComponentSettings {
    var enabled = false
}

@SuppressLint("MissingPermission")
class LocationComponentPlugin internal constructor(context: Context) {
    private val settings = LocationComponentSettings()
    private val positionListeners = CopyOnWriteArrayList<OnIndicatorPositionChangedListener>()
    private val bearingListeners = CopyOnWriteArrayList<OnIndicatorBearingChangedListener>()
    private val manager = context.getSystemService(LocationManager::class.java)
    private val main = Handler(Looper.getMainLooper())
    private val updates = LocationListener { location ->
        positionListeners.forEach { it.onIndicatorPositionChanged(location.point()) }
        bearingListeners.forEach { it.onIndicatorBearingChanged(location.bearing.toDouble()) }
    }

    var enabled: Boolean
        get() = settings.enabled
        set(value) = updateSettings { enabled = value }

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        val wasEnabled = settings.enabled
        settings.block()
        if (settings.enabled && !wasEnabled) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, updates, Looper.getMainLooper())
        } else if (!settings.enabled && wasEnabled) {
            manager.removeUpdates(updates)
        }
    }

    // A listener added while enabled hears the current position shortly after, as from the device's next fix.
    private fun whenLocated(report: (Location) -> Unit) {
        if (enabled) manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { main.post { if (enabled) report(it) } }
    }

    private fun Location.point() = Point.fromLngLat(longitude, latitude)

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.addIfAbsent(listener)
        whenLocated { if (listener in positionListeners) listener.onIndicatorPositionChanged(it.point()) }
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.remove(listener)
    }

    fun addOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners.addIfAbsent(listener)
        whenLocated { if (listener in bearingListeners) listener.onIndicatorBearingChanged(it.bearing.toDouble()) }
    }

    fun removeOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners.remove(listener)
    }
}

val MapView.location: LocationComponentPlugin
    get() = locationPlugin
