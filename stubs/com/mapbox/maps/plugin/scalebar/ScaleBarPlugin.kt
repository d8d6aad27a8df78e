// Stand-in for the Mapbox Maps SDK's scale bar plugin (Maps SDK not served here): keeps its settings and draws nothing.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScaleBarPlugin internal constructor() {
    var enabled = true
    var marginTop = 0f
    var marginLeft = 0f
    var textSize = 0f
    var textBarMargin = 0f
    var isMetricUnits = true
    private var primaryColor = 0

    fun setPrimaryColor(color: Int) {
        primaryColor = color
    }
}

val MapView.scalebar: ScaleBarPlugin
    get() = scaleBarPlugin
