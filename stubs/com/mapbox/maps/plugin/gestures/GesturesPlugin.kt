// Stand-in for the Mapbox Maps SDK's gestures plugin (Maps SDK not served here): with the served mapbox-android-gestures it turns a drag on the MapView into a camera pan reported to the move listeners, and a tap or long press into a click at the coordinate under it.
package com.mapbox.maps.plugin.gestures

import android.view.MotionEvent
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import java.util.concurrent.CopyOnWriteArrayList

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

fun interface OnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)

    /** Returning true keeps the map from moving for this step. */
    fun onMove(detector: MoveGestureDetector): Boolean

    fun onMoveEnd(detector: MoveGestureDetector)
}

class GesturesPlugin internal constructor(private val mapView: MapView) {
    /**
     * These three fields are only stored. This stub handles taps, long presses and one-finger
     * drags, with no pinch, rotate or tilt gestures, while the SDK's gestures plugin zooms,
     * rotates and tilts the map.
     */
    var pitchEnabled = true
    var rotateEnabled = true
    var focalPoint: ScreenCoordinate? = null

    private val clickListeners = CopyOnWriteArrayList<OnMapClickListener>()
    private val longClickListeners = CopyOnWriteArrayList<OnMapLongClickListener>()
    private val moveListeners = CopyOnWriteArrayList<OnMoveListener>()

    fun addOnMapClickListener(listener: OnMapClickListener) {
        clickListeners.add(listener)
    }

    fun addOnMapLongClickListener(listener: OnMapLongClickListener) {
        longClickListeners.add(listener)
    }

    fun addOnMoveListener(listener: OnMoveListener) {
        moveListeners.add(listener)
    }

    private val gesturesManager: AndroidGesturesManager by lazy {
        AndroidGesturesManager(mapView.context).apply {
            setStandardGestureListener(object : StandardGestureDetector.SimpleStandardOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    val point = coordinateAt(e)
                    clickListeners.any { it.onMapClick(point) }
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    val point = coordinateAt(e)
                    longClickListeners.any { it.onMapLongClick(point) }
                }
            })
            setMoveGestureListener(object : MoveGestureDetector.OnMoveGestureListener {
                override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
                    moveListeners.forEach { it.onMoveBegin(detector) }
                    return true
                }

                override fun onMove(detector: MoveGestureDetector, distanceX: Float, distanceY: Float): Boolean {
                    if (moveListeners.any { it.onMove(detector) }) return true
                    pan(distanceX.toDouble(), distanceY.toDouble())
                    return true
                }

                // Unlike the SDK plugin, no fling follows a drag: the map stops where the last
                // move left it.
                override fun onMoveEnd(detector: MoveGestureDetector, velocityX: Float, velocityY: Float) {
                    moveListeners.forEach { it.onMoveEnd(detector) }
                }
            })
        }
    }

    internal fun onTouchEvent(event: MotionEvent) {
        gesturesManager.onTouchEvent(event)
    }

    private fun coordinateAt(e: MotionEvent) =
        mapView.mapboxMap.coordinateForPixel(ScreenCoordinate(e.x.toDouble(), e.y.toDouble()))

    // The finger moved by (-distanceX, -distanceY): the point under the view's centre moves with it.
    private fun pan(distanceX: Double, distanceY: Double) {
        val map = mapView.mapboxMap
        val center = map.pixelForCoordinate(map.cameraState.center)
        val newCenter = map.coordinateForPixel(ScreenCoordinate(center.x + distanceX, center.y + distanceY))
        map.setCamera(CameraOptions.Builder().center(newCenter).build())
    }
}

val MapView.gestures: GesturesPlugin
    get() = gesturesPlugin
