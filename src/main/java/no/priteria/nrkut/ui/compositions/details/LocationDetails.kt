/*
 * Measures the distance from the device's current location to a coordinate through LocationUtil
 * and formats it as a localized string in metres or kilometres.
 */
package no.priteria.nrkut.ui.compositions.details

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mapbox.geojson.Point
import no.priteria.nrkut.R
import no.priteria.nrkut.util.LocationUtil

@Composable
fun getDistanceToStartPoint(context: Context, latitude: Double, longitude: Double): String? {
    val distance =
        LocationUtil.distanceMetersFromCurrentLocation(context, Point.fromLngLat(longitude, latitude))
    // A distance of exactly 0 metres yields null instead of text.
    return if (distance != 0) {
        getFormattedDistanceText(distance)
    } else {
        null
    }
}

@Composable
private fun getFormattedDistanceText(distance: Int): String {
    // Example: 999 passes "999" with unit "m"; 1234 becomes 1.234 and passes "1.2" with "km";
    // 75000 becomes 75.0 and, being over 50, passes "75".
    return if (distance >= 1000) {
        val distanceFormatted = distance / 1000.0
        stringResource(
            R.string.distance_to_item,
            if (distanceFormatted > 50)
                String.format("%.0f", distanceFormatted)
            else
                String.format("%.1f", distanceFormatted),
            "km"
        )
    } else {
        stringResource(
            R.string.distance_to_item,
            String.format("%d", distance),
            "m"
        )
    }
}
