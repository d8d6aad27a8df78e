// Stand-in for the Mapbox Maps SDK's style layers (Maps SDK not served here): a layer keeps the properties the app gives it, and the Style keeps its layers in order and hands them back.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

abstract class Layer(val layerId: String, val sourceId: String?) {
    internal abstract val type: String
    internal val properties = LinkedHashMap<String, Any?>()

    val visibility: Visibility?
        get() = properties["visibility"] as Visibility?

    fun visibility(visibility: Visibility) = apply { properties["visibility"] = visibility }

    val minZoom: Double?
        get() = properties["minzoom"] as Double?

    fun minZoom(minZoom: Double) = apply { properties["minzoom"] = minZoom }
}

fun Style.addLayer(layer: Layer) = addLayerAt(layer, layers.size)

/** Puts the layer just above [above]; a missing [above] puts it on top. */
fun Style.addLayerAbove(layer: Layer, above: String?) {
    val index = layers.indexOfFirst { it.layerId == above }
    addLayerAt(layer, if (index < 0) layers.size else index + 1)
}

/** Puts the layer just below [below]; a missing [below] puts it on top. */
fun Style.addLayerBelow(layer: Layer, below: String?) {
    val index = layers.indexOfFirst { it.layerId == below }
    addLayerAt(layer, if (index < 0) layers.size else index)
}

/** A layer id already in the style is not added again. */
fun Style.addLayerAt(layer: Layer, index: Int) {
    if (layers.any { it.layerId == layer.layerId }) return
    layers.add(index.coerceIn(0, layers.size), layer)
}

fun Style.getLayer(layerId: String): Layer? = layers.firstOrNull { it.layerId == layerId }

inline fun <reified T : Layer> Style.getLayerAs(layerId: String): T? = getLayer(layerId) as? T
