// Stand-in for the Mapbox Maps SDK's MapView (Maps SDK not served here): a plain View showing only a background colour; it owns the stand-in MapboxMap and plugins and turns touches into the map's gestures (drag pans the camera, tap and long press click).
package com.mapbox.maps

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    val mapboxMap: MapboxMap = MapboxMap(this)

    val mapboxMapDeprecated: MapboxMap
        get() = mapboxMap

    @JvmName("getMapboxMapNow")
    fun getMapboxMap(): MapboxMap = mapboxMap

    internal val gesturesPlugin = GesturesPlugin(this)
    internal val locationPlugin = LocationComponentPlugin(context)
    internal val compassPlugin = CompassPlugin()
    internal val scaleBarPlugin = ScaleBarPlugin()

    init {
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xE6))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gesturesPlugin.onTouchEvent(event)
        return true
    }
}
