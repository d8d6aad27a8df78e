/*
 * Builds route display data: an encoded track short enough for a URL, icon names, Norwegian
 * subtitle and grading text, and formatted distances. determineEncodedBounds re-simplifies the
 * GeoJSON path with a growing Douglas-Peucker tolerance and overwrites the caller's point list
 * until the URL-encoded polyline fits. The icon helpers map activity strings to RouteTypes and
 * grading strings to TripUtil gradings before composing a name. The text helpers map the same raw
 * strings to fixed Norwegian phrases.
 */
package no.priteria.nrkut.util

import android.content.Context
import com.mapbox.geojson.Point
import java.io.Serializable
import java.net.URLEncoder
import java.util.Locale
import no.priteria.nrkut.R
import org.locationtech.jts.geom.CoordinateSequence
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.MultiLineString
import org.locationtech.jts.simplify.DouglasPeuckerSimplifier
import org.locationtech.spatial4j.distance.DistanceUtils
import org.wololo.geojson.GeoJSONFactory
import org.wololo.jts2geojson.GeoJSONReader

object RouteUtil {
    /**
     * A null pathJson returns null and leaves track untouched. Otherwise track is encoded as
     * given, and the GeoJSON is parsed only if that result is too long. In that case the caller's
     * list is cleared and refilled with a simplified copy of the path.
     */
    fun determineEncodedBounds(pathJson: String?, track: MutableList<Point>): String? {
        if (pathJson === null) {
            return null
        }
        // Simplify the track until its encoded form fits within the allowed URL length
        var encodedBounds = PolylineEncoder.encode(track, 10)

        if (isAboveAllowedLength(encodedBounds)) {
            val trackLineString: Geometry = GeoJSONReader().read(GeoJSONFactory.create(pathJson))

            // For a MultiLineString, only the first line of each simplified result is kept.
            val isMultiLineString = trackLineString is MultiLineString

            var toleranceKm = 1.0

            // Each pass simplifies the original geometry, not the previous result. Example: 1 km
            // on the 6371 km mean radius is about 0.009 degrees, and 2 km is about 0.018.
            while (isAboveAllowedLength(encodedBounds)) {
                // Tolerance starts at 1 km and grows by 1 km each pass, converted to degrees on
                // the mean earth radius.
                val simplified =
                    DouglasPeuckerSimplifier.simplify(
                        trackLineString,
                        DistanceUtils.dist2Degrees(toleranceKm, DistanceUtils.EARTH_MEAN_RADIUS_KM)
                    )
                val coords: CoordinateSequence = if (isMultiLineString) {
                    ((simplified as MultiLineString).getGeometryN(0) as LineString).coordinateSequence
                } else {
                    (simplified as LineString).coordinateSequence
                }

                track.clear()

                val start = coords.getCoordinate(0)

                // JTS x is longitude and y is latitude, matching the argument order of
                // Point.fromLngLat.
                for (step in 0 until coords.size()) {
                    val c = coords.getCoordinate(step)
                    val f =
                        Point.fromLngLat(c.x, c.y)
                    track.add(f)
                }
                encodedBounds = PolylineEncoder.encode(track, 10)
                toleranceKm += 1.0
            }
        }
        return encodedBounds
    }

    private fun isAboveAllowedLength(encodedBounds: String): Boolean {
        // The limit counts characters after URL-encoding, so each percent-escaped character counts
        // as three.
        return URLEncoder.encode(encodedBounds, "UTF-8").length > 8000
    }

    /**
     * An unrecognised grading, for which the TripUtil conversion gives null, falls back to EASY.
     */
    fun getIconName(activityType: String, grading: String): String {
        val routeType = activityTypeStringToRouteType(activityType)
        val tripGrading = TripUtil.gradingStringToTripGrading(grading)
        return getIconName(routeType, tripGrading ?: TripUtil.TripGradings.EASY)
    }

    /**
     * Only exactly "ski" gives "trip_ski_touring"; every other value, null included, gives
     * "trip_hiking".
     */
    fun getSimpleIconName(activityType: String?): String {
        return "trip_${
            when (activityType) {
                "ski" -> "ski_touring"
                else -> "hiking"
            }
        }"
    }

    fun getIconName(routeType: RouteTypes, tripGrading: TripUtil.TripGradings): String {
        // No else branch is needed because RouteTypes is sealed, and OTHER shares the foot icon.
        // Example: SKI gives "turforslag_skitur_" followed by TripUtil's icon suffix for the
        // grading.
        val typeName = when (routeType) {
            is RouteTypes.FOOT -> "fottur"
            is RouteTypes.SKI -> "skitur"
            is RouteTypes.BIKE -> "sykkeltur"
            is RouteTypes.OTHER -> "fottur"
        }

        return "turforslag_${typeName}_${TripUtil.tripGradingForIcon(tripGrading)}"
    }

    /**
     * Only FOOT or SKI can come back: "ski touring" gives SKI, and any other string, null
     * included, gives FOOT.
     */
    fun activityTypeStringToRouteType(activityString: String?): RouteTypes {
        var routeType: RouteTypes = RouteTypes.FOOT
        if (activityString == "foot") {
            routeType = RouteTypes.FOOT
        } else if (activityString == "ski touring") {
            routeType = RouteTypes.SKI
        }
        return routeType
    }

    fun determineDistanceString(context: Context, distanceValue: Int): String {
        // Example: 999 gives "999" m, 1500 gives "1.5" km and 75000 gives "75" km. Exactly 50000
        // still shows "50.0", because the cut-off is strictly above 50.
        return if (distanceValue >= 1000) {
            val distanceInKilometers = (distanceValue / 1000.0)
            val distanceInKmFormat: String = if (distanceInKilometers > 50) {
                // String.format without a Locale uses the default locale, so the decimal separator
                // follows the device settings.
                String.format("%.0f", distanceInKilometers)
            } else {
                String.format("%.1f", distanceInKilometers)
            }
            context.getString(R.string.distance_to_item, distanceInKmFormat, "km")
        } else {
            context.getString(R.string.distance_to_item, String.format("%d", distanceValue), "m")
        }
    }

    fun getSubtitle(
        activityType: String,
        grading: String?,
        routeDistanceMeters: Int?,
        isSearchResult: Boolean
    ): String {
        // Only "hiking" and "foot" count as foot routes; any other activity is labelled a winter
        // route.
        var subtitle = if (activityType == "hiking" || activityType == "foot") {
            "Merket fotrute"
        } else {
            "Merket vinterrute"
        }
        // The "very tough" and "very_tough" spellings get the same label; a null or unknown
        // grading gives "Ugradert".
        subtitle += when (grading) {
            "easy" -> " - Enkel"
            "moderate" -> " - Middels"
            "tough" -> " - Krevende"
            "very tough" -> " - Ekstra krevende"
            "very_tough" -> " - Ekstra krevende"
            else -> " - Ugradert"
        }

        // Distance is left out of search results. Above 1000 m it is shown in km, rounded to one
        // decimal by NumberUtil, so exactly 1000 still prints "1000 m".
        if (!isSearchResult && routeDistanceMeters != null) {
            subtitle += " - ${
                if (routeDistanceMeters > 1000) {
                    "${NumberUtil.round((routeDistanceMeters / 1000.0), 1)} km"
                } else {
                    "$routeDistanceMeters m"
                }
            }"
        }

        return subtitle
    }

    private fun getActivity(activityType: String): String {
        return when (activityType) {
            "ski" -> "Merket vinterrute"
            "bike" -> "Merket sykkelrute"
            "foot" -> "Merket fotrute"
            "other" -> "Merket rute"
            else -> ""
        }
    }

    private fun getGrading(tripGrading: String?): String {
        return when (tripGrading) {
            "easy" -> "Enkel"
            "moderate" -> "Middels krevende"
            "tough" -> "Krevende"
            "very tough" -> "Ekstra krevende"
            else -> "Ugradert"
        }
    }

    /**
     * Example: "tough" with "foot" gives "Krevende" and "merket fotrute". This splits into
     * ["merket", "fotrute"] and produces "Krevende fotrute, merket". For a ski route the first
     * word is dropped, giving "Krevende vinterrute".
     */
    fun getGradingAndActivityText(grading: String, activityType: String): String {
        val gradingTxt = getGrading(grading)
        val activityTxt = getActivity(activityType)

        val isSkiRoute = activityTxt.equals("Merket vinterrute", ignoreCase = true)

        // getGrading never returns blank, so only the last two branches are reachable; an unknown
        // activity yields the grading text alone.
        return when {
            gradingTxt.isBlank() && activityTxt.isBlank() -> ""
            gradingTxt.isBlank() && activityTxt.isNotBlank() -> activityTxt
            gradingTxt.isNotBlank() && activityTxt.isBlank() -> gradingTxt
            else -> {
                val activityLower = activityTxt.lowercase(Locale.ROOT)
                val splitActivity = activityLower.split(" ")
                var combinedText = gradingTxt

                if (splitActivity.isNotEmpty()) {
                    combinedText = if (isSkiRoute) {
                        "$gradingTxt ${splitActivity[1]}"
                    } else {
                        "$gradingTxt ${splitActivity[1]}, ${splitActivity[0]}"
                    }

                    // Capitalize the first letter
                    if (combinedText.isNotEmpty()) {
                        combinedText = combinedText[0].uppercase() + combinedText.substring(1)
                    }
                }

                combinedText
            }
        }
    }

    /**
     * Serializable lets route type values be passed where java.io.Serializable is required, for
     * instance in a Bundle.
     */
    sealed class RouteTypes : Serializable {
        object FOOT : RouteTypes()
        object SKI : RouteTypes()
        object BIKE : RouteTypes()
        object OTHER : RouteTypes()
    }
}
