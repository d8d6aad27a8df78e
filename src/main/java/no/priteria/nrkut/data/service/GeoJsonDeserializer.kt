/*
 * Converts loosely typed GeoJSON, held as nested maps and lists, into Mapbox points or a
 * re-serialized LineString string. The two point readers take the "coordinates" entry of a map:
 * one turns every position of a line into a point, the other reads a single position. No state is
 * shared, so each call stands alone.
 */
package no.priteria.nrkut.data.service

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import java.math.BigDecimal
import timber.log.Timber

object GeoJsonDeserializer {

    @JvmStatic
    fun fromGeoJsonLineStringToPoints(rawPath: Any?): List<Point>? {
        return (rawPath as? Map<*, *>)
            ?.get("coordinates")
            ?.let { (it as? List<*>) }
            ?.map { coords -> coords as List<Number> }
            ?.map {
                // A third value becomes the altitude, and any values after it are dropped.
                if (it.size > 2) {
                    Point.fromLngLat(it[0].toDouble(), it[1].toDouble(), it[2].toDouble())
                } else {
                    Point.fromLngLat(it[0].toDouble(), it[1].toDouble())
                }
            }
    }

    @JvmStatic
    fun fromGeoJsonLineStringToPathJson(rawPath: Any?): String? {
        // The input's string form is parsed as a LineString and written back out as JSON, and a
        // null input gives null.
        return rawPath?.toString()?.let { LineString.fromJson(it).toJson() }
    }

    @JvmStatic
    fun fromGeoJsonCoordinatesToLngLat(rawLocation: Any?): Point? {
        // Any failure, such as an empty coordinate list that makes get(0) throw, is logged and
        // gives null instead of an exception.
        return try {
            val coordList = (rawLocation as? Map<*, *>)
                ?.get("coordinates")
                ?.let { it as? List<*> }
                ?.map { coord -> getCoordValue(coord!!) }

            val longValue = coordList?.get(0)
            val latValue = coordList?.get(1)

            if (coordList != null && longValue != null && latValue != null) {
                if (coordList.size > 2) {
                    val altValue = coordList[2]
                    Point.fromLngLat(longValue, latValue, altValue)
                } else {
                    Point.fromLngLat(longValue, latValue)
                }
            } else {
                null
            }
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }
    }

    /**
     * Accepts BigDecimal, Int or Double directly and parses any other value from its string form,
     * so a Long 5 gives 5.0. A value that fails to parse is logged and gives 0.0.
     */
    fun getCoordValue(coord: Any): Double {
        try {
            return when (coord) {
                is BigDecimal -> coord.toDouble()
                is Int -> coord.toDouble()
                is Int -> coord * 1.0
                is Double -> coord
                else -> {
                    coord.toString().toDouble()
                }
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
        return 0.0
    }
}
