// Stand-in for the Mapbox Maps SDK's symbol, line, circle and raster layers and their builder functions (Maps SDK not served here): each setter keeps its value on the layer.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override val type = "symbol"

    val filter: Expression?
        get() = properties["filter"] as Expression?

    fun filter(filter: Expression) = apply { properties["filter"] = filter }
    fun iconImage(iconImage: String) = apply { properties["icon-image"] = iconImage }
    fun iconImage(iconImage: Expression) = apply { properties["icon-image"] = iconImage }
    fun iconSize(iconSize: Double) = apply { properties["icon-size"] = iconSize }
    fun iconAllowOverlap(iconAllowOverlap: Boolean) = apply { properties["icon-allow-overlap"] = iconAllowOverlap }
    fun iconOffset(iconOffset: List<Double>) = apply { properties["icon-offset"] = iconOffset }
    fun iconRotate(iconRotate: Double) = apply { properties["icon-rotate"] = iconRotate }
    fun symbolPlacement(symbolPlacement: SymbolPlacement) = apply { properties["symbol-placement"] = symbolPlacement }
    fun symbolSpacing(symbolSpacing: Double) = apply { properties["symbol-spacing"] = symbolSpacing }
}

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override val type = "line"

    fun lineCap(lineCap: LineCap) = apply { properties["line-cap"] = lineCap }
    fun lineJoin(lineJoin: LineJoin) = apply { properties["line-join"] = lineJoin }
    fun lineWidth(lineWidth: Double) = apply { properties["line-width"] = lineWidth }
    /**
     * The colour is kept here as the raw Int, while the SDK's LineLayer turns a colour int into an
     * rgba expression before setting it.
     */
    fun lineColor(lineColor: Int) = apply { properties["line-color"] = lineColor }
    fun lineOpacity(lineOpacity: Double) = apply { properties["line-opacity"] = lineOpacity }
}

class CircleLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override val type = "circle"

    /**
     * Kept as the raw Int, while the SDK's CircleLayer stores a colour int as an rgba expression.
     */
    fun circleColor(circleColor: Int) = apply { properties["circle-color"] = circleColor }
    fun circleStrokeColor(circleStrokeColor: Int) = apply { properties["circle-stroke-color"] = circleStrokeColor }
    fun circleStrokeWidth(circleStrokeWidth: Double) = apply { properties["circle-stroke-width"] = circleStrokeWidth }
    fun circleRadius(circleRadius: Double) = apply { properties["circle-radius"] = circleRadius }
}

class RasterLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override val type = "raster"

    fun rasterOpacity(rasterOpacity: Double) = apply { properties["raster-opacity"] = rasterOpacity }
    fun rasterSaturation(rasterSaturation: Double) = apply { properties["raster-saturation"] = rasterSaturation }
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayer.() -> Unit) = SymbolLayer(layerId, sourceId).apply(block)

fun lineLayer(layerId: String, sourceId: String, block: LineLayer.() -> Unit) = LineLayer(layerId, sourceId).apply(block)

fun circleLayer(layerId: String, sourceId: String, block: CircleLayer.() -> Unit) = CircleLayer(layerId, sourceId).apply(block)

fun rasterLayer(layerId: String, sourceId: String, block: RasterLayer.() -> Unit) = RasterLayer(layerId, sourceId).apply(block)
