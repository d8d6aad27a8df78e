// Stand-in for the Mapbox Maps SDK's value types (Maps SDK not served here): bounds, insets, screen positions, camera options and state.
package com.mapbox.maps

import com.mapbox.geojson.Point

/**
 * There is no infiniteBounds flag here, unlike the SDK's CoordinateBounds.
 */
class CoordinateBounds(val southwest: Point, val northeast: Point) {
    fun south() = southwest.latitude()
    fun west() = southwest.longitude()
    fun north() = northeast.latitude()
    fun east() = northeast.longitude()

    override fun equals(other: Any?) = other is CoordinateBounds && southwest == other.southwest && northeast == other.northeast
    override fun hashCode() = 31 * southwest.hashCode() + northeast.hashCode()
    override fun toString() = "CoordinateBounds(southwest=$southwest, northeast=$northeast)"
}

/** Insets in pixels, in the order top, left, bottom, right. */
class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double) {
    override fun equals(other: Any?) =
        other is EdgeInsets && top == other.top && left == other.left && bottom == other.bottom && right == other.right
    override fun hashCode() = listOf(top, left, bottom, right).hashCode()
    override fun toString() = "EdgeInsets(top=$top, left=$left, bottom=$bottom, right=$right)"
}

class ScreenCoordinate(val x: Double, val y: Double) {
    override fun equals(other: Any?) = other is ScreenCoordinate && x == other.x && y == other.y
    override fun hashCode() = 31 * x.hashCode() + y.hashCode()
    override fun toString() = "ScreenCoordinate(x=$x, y=$y)"
}

/**
 * ScreenBox, CameraOptions and CameraState have no equals here, so they compare by reference,
 * unlike the SDK's value classes.
 */
class ScreenBox(val min: ScreenCoordinate, val max: ScreenCoordinate)

/**
 * There is no anchor here, unlike the SDK's CameraOptions.
 */
class CameraOptions private constructor(
    val center: Point?,
    val padding: EdgeInsets?,
    val zoom: Double?,
    val bearing: Double?,
    val pitch: Double?,
) {
    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build() = CameraOptions(center, padding, zoom, bearing, pitch)
    }

    override fun toString() = "CameraOptions(center=$center, padding=$padding, zoom=$zoom, bearing=$bearing, pitch=$pitch)"
}

class CameraState(val center: Point, val padding: EdgeInsets, val zoom: Double, val bearing: Double, val pitch: Double)

fun CameraState.toCameraOptions(): CameraOptions =
    CameraOptions.Builder().center(center).padding(padding).zoom(zoom).bearing(bearing).pitch(pitch).build()
