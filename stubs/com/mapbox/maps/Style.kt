// Stand-in for the Mapbox Maps SDK's Style (Maps SDK not served here): loads nothing from the style URI; keeps the sources, layers and images the app adds, in order, and hands them back.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style internal constructor(internal val styleURI: String) {

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    internal val sources = LinkedHashMap<String, Source>()
    internal val layers = mutableListOf<Layer>()
    private val images = HashMap<String, Bitmap>()

    fun removeStyleLayer(layerId: String) {
        layers.removeAll { it.layerId == layerId }
    }

    fun removeStyleSource(sourceId: String) {
        sources.remove(sourceId)
    }

    fun getStyleLayers(): List<StyleObjectInfo> = layers.map { StyleObjectInfo(it.layerId, it.type) }

    fun addImage(imageId: String, image: Bitmap) {
        images[imageId] = image
    }
}

class StyleObjectInfo(val id: String, val type: String)
