package no.priteria.nrkut.util

import android.content.Context

import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Point

object LocationUtil {
    /**
     * Returns the last known location from SharedPreferences as a Mapbox Point (long and lat)
     */
    @JvmStatic
    fun getCurrentLocation(context: Context): Point {
        val sharedPref = context.getSharedPreferences(
            "app_shared_preferences",
            Context.MODE_PRIVATE
        )
        // Missing keys default to 0, so no stored location gives (0, 0). Storing as Float keeps
        // sub-metre precision at these degree values.
        return Point.fromLngLat(
            sharedPref.getFloat("currentLocationLon", 0.0f).toDouble(),
            sharedPref.getFloat("currentLocationLat", 0.0f).toDouble()
        )
    }

    /**
     * Returns the distance between current location and a given Point in meters.
     * If the user hasn't granted location permissions, or the target has a latitude or longitude of 0.0, then the distance returned will be 0 meters.
     */
    fun distanceMetersFromCurrentLocation(context: Context, target: Point): Int {
        if (PermissionsManager.areLocationPermissionsGranted(context)) {
            //Null island check
            if (target.latitude() == 0.0 || target.longitude() == 0.0) return 0
            val current = getCurrentLocation(context)
            if (current.latitude() == 0.0 && current.longitude() == 0.0) return 0
            return DistanceCalculator.roundedDistFrom(
                current,
                target
            )
        }
        // Without permission the result is 0, the same as being at the target.
        return 0
    }
}
