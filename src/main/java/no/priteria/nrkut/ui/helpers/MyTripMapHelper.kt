/*
 * Keeps two Mapbox layers on the map style: a symbol layer that draws trip features from a GeoJSON
 * source, and a line layer that draws one trip path. The single myTripLayer instance is attached
 * by initMyTripLayer, and showTripsAlways changes its zoom range later. updateMyTripLayer only
 * swaps the source's data, so nothing shows until initMyTripLayer has added that source and layer
 * to the style. showTripLine rebuilds its own source and layer on every call and stacks the line
 * beneath the marker icons.
 */
package no.priteria.nrkut.ui.helpers

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import no.priteria.nrkut.R
import timber.log.Timber

class MyTripMapHelper {

    /**
     * Each feature's icon is looked up by its "m" property, and icons are hidden below zoom 9. The
     * same instance is reused on every init, so settings made on it carry over.
     */
    val myTripLayer: SymbolLayer = symbolLayer(
        layerId = "my-trip-layer",
        sourceId = "my-trip-source"
    ) {
        iconImage(get("m"))
        iconSize(1.0)
        minZoom(9.0)
    }

    fun initMyTripLayer(
        mapboxMap: MapboxMap,
        context: Context,
        source: GeoJsonSource,
        layerAbove: String? = null
    ) {
        Timber.d("LOG: initTripLayer")
        // Lets trip icons draw even where they collide with other symbols.
        myTripLayer.iconAllowOverlap(true)

        // Old copies are removed first so repeated inits do not clash on duplicate ids; the layer
        // goes before its source, and errors such as nothing to remove are ignored.
        try {
            mapboxMap.styleDeprecated?.removeStyleLayer("my-trip-layer")
            mapboxMap.styleDeprecated?.removeStyleSource("my-trip-source")
        } catch (e: Exception) {
        }

        mapboxMap.styleDeprecated?.addSource(source)
        // With layerAbove the layer is inserted above that layer id; otherwise it goes on top of
        // the stack.
        layerAbove?.let {
            mapboxMap.styleDeprecated?.addLayerAbove(myTripLayer, it)
        } ?: mapboxMap.styleDeprecated?.addLayer(myTripLayer)
    }

    fun showTripsAlways(show: Boolean) {
        // A zoom floor of 0 shows trips at every zoom, and 9 restores the default set at
        // construction.
        if (show) myTripLayer.minZoom(0.0) else myTripLayer.minZoom(9.0)
    }

    fun updateMyTripLayer(trips: List<Feature>, source: GeoJsonSource) {
        val uiHandler = Handler(Looper.getMainLooper())
        Timber.d("Adding %s trips to map", trips.size)

        // The source update runs on the main thread, so callers may come from a background thread.
        uiHandler.post {
            val feature = FeatureCollection.fromFeatures(trips)
            source.featureCollection(feature)
        }
    }

    fun showTripLine(mapboxMap: MapboxMap, tripPath: String, context: Context) {
        try {
            mapboxMap.styleDeprecated?.removeStyleLayer(layerId = "line-layer")
            mapboxMap.styleDeprecated?.removeStyleSource(sourceId = "line-source")
        } catch (ex: Exception) {
        }

        // For an empty or one-character path the old line is removed and nothing new is drawn.
        if (tripPath.length > 1) {
            // The path is parsed as a GeoJSON LineString and becomes the only feature of the line
            // source.
            val lineString: LineString = LineString.fromJson(tripPath)
            val features: MutableList<Feature> = mutableListOf()
            features.add(Feature.fromGeometry(lineString))
            val source: FeatureCollection = FeatureCollection.fromFeatures(features)

            mapboxMap.styleDeprecated?.addSource(
                geoJsonSource("line-source") {
                    featureCollection(source)
                }
            )

            // The line goes beneath the POI icons when that layer exists, otherwise beneath the
            // trip icons, so markers stay visible on top of it.
            val belowId = if (mapboxMap.styleDeprecated?.getLayer("poi-layer") != null) {
                "poi-layer"
            } else {
                "my-trip-layer"
            }

            mapboxMap.styleDeprecated?.addLayerBelow(
                layer = lineLayer(
                    layerId = "line-layer",
                    sourceId = "line-source"
                ) {
                    // Round caps and joins, 5 pixels wide, in the app's green base colour.
                    lineCap(LineCap.ROUND)
                    lineJoin(LineJoin.ROUND)
                    lineWidth(5.0)
                    lineColor(ContextCompat.getColor(context, R.color.colorGreenBase))
                }, belowId
            )
        }
    }
}
