// Stand-in for the Mapbox Maps SDK's MapboxMap (Maps SDK not served here): keeps the camera and the style, converts between coordinates and view pixels (web mercator, 512-dp tiles, bearing; pitch ignored), runs the style callbacks once the view has a size, and answers rendered-feature queries from the GeoJSON data of the style's layers. It renders nothing.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import android.view.View
import com.mapbox.bindgen.Expected
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

class MapboxMap internal constructor(private val mapView: MapView) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var loadedStyle: Style? = null
    private val styleCallbacks = mutableListOf<Style.OnStyleLoaded>()

    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
        private set

    val style: Style?
        get() = loadedStyle

    val styleDeprecated: Style?
        get() = loadedStyle

    @JvmName("getStyleNow")
    fun getStyle(): Style? = loadedStyle

    @JvmName("getStyleDeprecatedNow")
    fun getStyleDeprecated(): Style? = loadedStyle

    /** Runs [onStyleLoaded] now if a style is loaded, else once one is. */
    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        val style = loadedStyle
        if (style != null) onStyleLoaded.onStyleLoaded(style) else styleCallbacks.add(onStyleLoaded)
    }

    /**
     * The new style (empty: nothing is fetched from [styleUri]) is in place on the next main-loop turn once the view
     * has a size (as on a device, where the style arrives after layout), then the callbacks run.
     */
    fun loadStyle(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        val style = Style(styleUri)
        whenSized {
            mainHandler.post {
                loadedStyle = style
                onStyleLoaded?.onStyleLoaded(style)
                val waiting = styleCallbacks.toList()
                styleCallbacks.clear()
                waiting.forEach { it.onStyleLoaded(style) }
            }
        }
    }

    /** Runs [block] now if the view has a size, else after the layout that gives it one. */
    private fun whenSized(block: () -> Unit) {
        if (mapView.width > 0 && mapView.height > 0) return block()
        mapView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                if (r == l || b == t) return
                v.removeOnLayoutChangeListener(this)
                block()
            }
        })
    }

    fun setCamera(cameraOptions: CameraOptions) {
        cameraState = applied(cameraOptions)
    }

    fun gesturesPlugin(function: GesturesPlugin.() -> Any?): Any? = mapView.gesturesPlugin.function()

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate = pixelFor(coordinate, cameraState)

    fun coordinateForPixel(pixel: ScreenCoordinate): Point = coordinateFor(pixel, cameraState)

    /** The bounds of what the view shows with this camera (the current one where [camera] leaves a value out). */
    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val state = applied(camera)
        val w = mapView.width.toDouble()
        val h = mapView.height.toDouble()
        val corners = listOf(0.0 to 0.0, w to 0.0, 0.0 to h, w to h).map { (x, y) -> coordinateFor(ScreenCoordinate(x, y), state) }
        return CoordinateBounds(
            Point.fromLngLat(corners.minOf { it.longitude() }.coerceAtLeast(-180.0), corners.minOf { it.latitude() }),
            Point.fromLngLat(corners.maxOf { it.longitude() }.coerceAtMost(180.0), corners.maxOf { it.latitude() }),
        )
    }

    /** A camera that shows [bounds] inside [padding]; the zoom stays as it is while the view has no size. */
    fun cameraForCoordinateBounds(
        bounds: CoordinateBounds,
        padding: EdgeInsets? = null,
        bearing: Double? = null,
        pitch: Double? = null,
    ): CameraOptions {
        val x1 = mercatorX(bounds.southwest.longitude())
        val x2 = mercatorX(bounds.northeast.longitude())
        val y1 = mercatorY(bounds.northeast.latitude())
        val y2 = mercatorY(bounds.southwest.latitude())
        val insets = padding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val w = mapView.width - insets.left - insets.right
        val h = mapView.height - insets.top - insets.bottom
        val tile = TILE_SIZE * density()
        val fit = min(w / ((x2 - x1) * tile), h / ((y2 - y1) * tile))
        val zoom = if (w > 0 && h > 0 && fit.isFinite() && fit > 0) log2(fit).coerceIn(MIN_ZOOM, MAX_ZOOM) else cameraState.zoom
        return CameraOptions.Builder()
            .center(Point.fromLngLat(longitude((x1 + x2) / 2), latitude((y1 + y2) / 2)))
            .padding(insets)
            .zoom(zoom)
            .bearing(bearing ?: 0.0)
            .pitch(pitch ?: 0.0)
            .build()
    }

    /**
     * The features of the GeoJSON sources of the queried layers (visible, within their zoom range, passing a symbol
     * layer's filter) whose point, or line, lies in the box; the callback runs on the next main-loop turn.
     */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryRenderedFeaturesCallback,
    ): Cancelable {
        val box = geometry.screenBox
        val left = min(box.min.x, box.max.x)
        val right = max(box.min.x, box.max.x)
        val top = min(box.min.y, box.max.y)
        val bottom = max(box.min.y, box.max.y)
        fun inside(p: ScreenCoordinate) = p.x in left..right && p.y in top..bottom
        val result = mutableListOf<QueriedRenderedFeature>()
        val style = loadedStyle
        if (style != null) {
            for (layer in style.layers.asReversed()) {
                if (options.layerIds != null && layer.layerId !in options.layerIds) continue
                if (layer.visibility == Visibility.NONE || cameraState.zoom < (layer.minZoom ?: 0.0)) continue
                val source = style.sources[layer.sourceId] as? GeoJsonSource ?: continue
                val filter = (layer as? SymbolLayer)?.filter
                for (feature in source.features) {
                    if (filter != null && filter.evaluate(feature.properties()) == false) continue
                    val hit = when (val g = feature.geometry()) {
                        is Point -> inside(pixelForCoordinate(g))
                        is LineString -> lineHits(g.coordinates(), left, top, right, bottom)
                        is MultiLineString -> g.coordinates().any { lineHits(it, left, top, right, bottom) }
                        else -> false
                    }
                    if (hit) result.add(QueriedRenderedFeature(QueriedFeature(feature, source.sourceId), listOf(layer.layerId)))
                }
            }
        }
        var cancelled = false
        mainHandler.post { if (!cancelled) callback.run(Expected.value(result)) }
        return Cancelable { cancelled = true }
    }

    private fun lineHits(points: List<Point>, left: Double, top: Double, right: Double, bottom: Double): Boolean {
        val pixels = points.map { pixelForCoordinate(it) }
        if (pixels.size == 1) return pixels[0].x in left..right && pixels[0].y in top..bottom
        return pixels.zipWithNext().any { (a, b) -> segmentHitsBox(a, b, left, top, right, bottom) }
    }

    // Liang-Barsky clipping: whether the segment a-b has a part inside the box.
    private fun segmentHitsBox(a: ScreenCoordinate, b: ScreenCoordinate, left: Double, top: Double, right: Double, bottom: Double): Boolean {
        val dx = b.x - a.x
        val dy = b.y - a.y
        var t0 = 0.0
        var t1 = 1.0
        for ((p, q) in listOf(-dx to a.x - left, dx to right - a.x, -dy to a.y - top, dy to bottom - a.y)) {
            if (p == 0.0) {
                if (q < 0) return false
            } else {
                val t = q / p
                if (p < 0) t0 = max(t0, t) else t1 = min(t1, t)
                if (t0 > t1) return false
            }
        }
        return true
    }

    internal fun applied(options: CameraOptions) = CameraState(
        options.center ?: cameraState.center,
        options.padding ?: cameraState.padding,
        (options.zoom ?: cameraState.zoom).coerceIn(MIN_ZOOM, MAX_ZOOM),
        options.bearing ?: cameraState.bearing,
        options.pitch ?: cameraState.pitch,
    )

    private fun density() = mapView.resources.displayMetrics.density.toDouble()

    private fun worldSize(zoom: Double) = TILE_SIZE * density() * Math.pow(2.0, zoom)

    private fun centerPixel(state: CameraState): ScreenCoordinate {
        val p = state.padding
        return ScreenCoordinate(
            p.left + (mapView.width - p.left - p.right) / 2.0,
            p.top + (mapView.height - p.top - p.bottom) / 2.0,
        )
    }

    private fun pixelFor(point: Point, state: CameraState): ScreenCoordinate {
        val world = worldSize(state.zoom)
        val dx = (mercatorX(point.longitude()) - mercatorX(state.center.longitude())) * world
        val dy = (mercatorY(point.latitude()) - mercatorY(state.center.latitude())) * world
        val b = Math.toRadians(state.bearing)
        val c = centerPixel(state)
        return ScreenCoordinate(c.x + dx * cos(b) + dy * sin(b), c.y - dx * sin(b) + dy * cos(b))
    }

    private fun coordinateFor(pixel: ScreenCoordinate, state: CameraState): Point {
        val world = worldSize(state.zoom)
        val c = centerPixel(state)
        val sx = pixel.x - c.x
        val sy = pixel.y - c.y
        val b = Math.toRadians(state.bearing)
        val dx = sx * cos(b) - sy * sin(b)
        val dy = sx * sin(b) + sy * cos(b)
        return Point.fromLngLat(
            longitude(mercatorX(state.center.longitude()) + dx / world),
            latitude(mercatorY(state.center.latitude()) + dy / world),
        )
    }

    internal companion object {
        const val TILE_SIZE = 512.0
        const val MIN_ZOOM = 0.0
        const val MAX_ZOOM = 22.0
        private const val MAX_LATITUDE = 85.051128779807

        fun mercatorX(longitude: Double) = (longitude + 180.0) / 360.0

        fun mercatorY(latitude: Double): Double {
            val phi = Math.toRadians(latitude.coerceIn(-MAX_LATITUDE, MAX_LATITUDE))
            return (1 - ln(tan(PI / 4 + phi / 2)) / PI) / 2
        }

        fun longitude(x: Double) = x * 360.0 - 180.0

        fun latitude(y: Double) = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y))) - PI / 2)
    }
}
