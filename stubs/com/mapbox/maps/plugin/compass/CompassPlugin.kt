// Stand-in for the Mapbox Maps SDK's compass plugin (Maps SDK not served here): keeps its settings and draws nothing.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

class CompassPlugin internal constructor() {
    var enabled = true
    var marginTop = 0f
    var marginBottom = 0f
    var marginLeft = 0f
    var marginRight = 0f
}

val MapView.compass: CompassPlugin
    get() = compassPlugin
