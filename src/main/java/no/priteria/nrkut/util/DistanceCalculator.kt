package no.priteria.nrkut.util

import com.mapbox.geojson.Point

import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Distances use the haversine formula on a sphere of Earth's mean radius.
 */
object DistanceCalculator {
    //Earth's mean radius
    private const val EARTH_RADIUS_METERS = 6371008.7714 // meters

    /**
     * Calculates the distance in meters between two pairs of coordinates
     *
     * @param lat1 the first latitude
     * @param lng1 the first longitude
     * @param lat2 the second latitude
     * @param lng2 the second longitude
     */
    @JvmStatic
    fun distFromExact(lat1: Float, lng1: Float, lat2: Float, lng2: Float): Float {
        //Conversion of degrees to radians
        val radDLatDivided = Math.toRadians((lat2 - lat1).toDouble()) / 2
        val radDLngDivided = Math.toRadians((lng2 - lng1).toDouble()) / 2

        // a is the squared half-chord between the points, in the range 0 to 1.
        val a = Math.pow(Math.sin(radDLatDivided), 2.0) + Math.cos(Math.toRadians(lat1.toDouble())) *
                Math.cos(Math.toRadians(lat2.toDouble())) *
                Math.pow(Math.sin(radDLngDivided), 2.0)
        // The math runs in Double and is narrowed to Float only at the end. The result is the
        // central angle in radians times the radius.
        return ((2 * atan2(sqrt(a), sqrt(1 - a))) * EARTH_RADIUS_METERS).toFloat()
    }

    /**
     * Calculates the distance in meters between two pairs of coordinates
     *
     * @param lat1 the first latitude
     * @param lng1 the first longitude
     * @param lat2 the second latitude
     * @param lng2 the second longitude
     */
    @JvmStatic
    fun distFromExact(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        //Conversion of degrees to radians
        val radDLatDivided = Math.toRadians(lat2 - lat1) / 2
        val radDLngDivided = Math.toRadians(lng2 - lng1) / 2

        val a = Math.pow(Math.sin(radDLatDivided), 2.0) + Math.cos(Math.toRadians(lat1)) *
                Math.cos(Math.toRadians(lat2)) *
                Math.pow(Math.sin(radDLngDivided), 2.0)
        // Central angle 2·atan2(√a, √(1−a)) in radians, times the radius in meters.
        return (2 * atan2(sqrt(a), sqrt(1 - a))) * EARTH_RADIUS_METERS
    }

    /**
     * Calculates the distance in meters between two pairs of coordinates and rounds it
     */
    @JvmStatic
    fun roundedDistFrom(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Int =
        distFromExact(lat1, lng1, lat2, lng2).roundToInt()

    /**
     * Move a point to a new destination given a bearing and distance. Useful for movement simulation.
     *
     * @param location: the point to move from
     * @param distanceInMetres: the distance to move
     * @param bearing: the bearing to move in
     */
    @JvmStatic
    fun movePoint(location: Point, distanceInMetres: Double, bearing: Double): Point {
        //Convert bearing to radians
        val bearingRadians = Math.toRadians(bearing)

        //Ensure lat & lng are in radians
        val latRadians = Math.toRadians(location.latitude())
        val lngRadians = Math.toRadians(location.longitude())

        // Arc length divided by radius gives the angle in radians, so 1000 m is about 1.57e-4 rad.
        val angularDistance = distanceInMetres / EARTH_RADIUS_METERS

        val latRequired =
            asin(
                sin(latRadians) * cos(angularDistance)
                        + cos(latRadians) * sin(angularDistance) * cos(bearingRadians)
            )

        // Great-circle destination from start, bearing and angular distance. The normalisation
        // below maps to [-π, π), so 190° becomes -170°. Kotlin's % keeps the dividend's sign, and
        // adding 3π keeps that dividend positive.
        val lngRequired = lngRadians + atan2(
            sin(bearingRadians) * sin(angularDistance) * cos(latRadians),
            cos(angularDistance) - sin(latRadians) * sin(latRequired)
        )

        //Normalise longitude to <-180, 180>
        return Point.fromLngLat(
            Math.toDegrees((lngRequired + 3 * Math.PI) % (2 * Math.PI) - Math.PI),
            Math.toDegrees(latRequired)
        )
    }

    /**
     * Calculates the distance in meters between two coordinates and rounds it
     */
    @JvmStatic
    fun roundedDistFrom(a: Point, b: Point): Int =
        distFromExact(a.latitude(), a.longitude(), b.latitude(), b.longitude()).roundToInt()

    /**
     * Calculates the distance in meters between two coordinates
     */
    fun distFromExact(a: Point, b: Point) : Double {
        // Point stores longitude first, so the order is swapped to latitude and longitude here.
        return distFromExact(a.latitude(), a.longitude(), b.latitude(), b.longitude())
    }
}
