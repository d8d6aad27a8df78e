/*
 * Stores a coordinate, longitude first, and converts it to a Mapbox point.
 */
package no.priteria.nrkut.domain.models

import com.mapbox.geojson.Point

data class Position(val lng: Double,
                    val lat: Double,
                    val elevation: Double? = null)

/**
 * A missing elevation is passed as 0.0, so the point always gets an altitude value.
 */
fun Position.toPoint(): Point = Point.fromLngLat(
    lng,
    lat,
    this.elevation ?: 0.0,
)
