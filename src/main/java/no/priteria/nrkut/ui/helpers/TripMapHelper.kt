/*
 * Builds and updates Mapbox style layers for trips: a symbol layer of trip icons fed from a
 * caller-owned GeoJSON source, and a route line with direction arrows for one chosen trip.
 * initTripLayer must run first, because showTripsAlways and hideTripIconWhenSelected act only on
 * the stored tripLayer, and showTripLine places its layers below it. Every method reaches the
 * style through getStyleDeprecated and does nothing when the style is null. Layers and sources are
 * removed by ID before being re-added, so repeated calls do not collide with existing IDs.
 */
package no.priteria.nrkut.ui.helpers

import android.content.Context
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import no.priteria.nrkut.util.TripUtil
import timber.log.Timber

class TripMapHelper {
    /**
     * tripLayerName is also the anchor below which the route line and arrows are inserted when the
     * style has no "poi-layer".
     */
    companion object {
        val tripLayerName = "trip-layer"
        val tripLayerSourceName = "trip-source"
        val tripDirectionLayerName = "trip-direction-layer"
        val tripDirectionLayerSourceName = "trip-direction-source"
    }

    /**
     * Null until initTripLayer runs, and the other methods silently do nothing while it is null.
     */
    var tripLayer: SymbolLayer? = null
        private set
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun initTripLayer(
        mapboxMap: MapboxMap,
        context: Context,
        source: GeoJsonSource,
        layerAbove: String? = null,
    ) {
        Timber.d("LOG: initTripLayer")

        // Each feature's "m" property names its icon image, and the icons stay hidden below zoom 9
        // until showTripsAlways lowers that limit.
        tripLayer = symbolLayer(tripLayerName, tripLayerSourceName) {
            iconImage(get("m"))
            iconAllowOverlap(true)
            iconSize(1.0)
            minZoom(9.0)
        }

        // The layer is removed before the source because the layer still references it. Any
        // exception from removal is ignored.
        try {
            mapboxMap.getStyleDeprecated()?.removeStyleLayer(tripLayerName)
            mapboxMap.getStyleDeprecated()?.removeStyleSource(tripLayerSourceName)
        } catch (exception: Exception) {
        }
        // The layer reads from tripLayerSourceName, so the given source must carry that ID for
        // icons to appear.
        mapboxMap.getStyleDeprecated()?.addSource(source)

        // Falls back to a plain add when there is no layer to place it above or no style yet
        layerAbove?.let {
            mapboxMap.getStyleDeprecated()
                ?.addLayerAbove(tripLayer!!, above = it)
        } ?: run {
            mapboxMap.getStyleDeprecated()?.addLayer(tripLayer!!)
        }
    }

    /**
     * Zoom 0 shows the icons at every zoom, and false restores the limit of 9 set in
     * initTripLayer.
     */
    fun showTripsAlways(visible: Boolean) {
        if (visible) {
            tripLayer?.minZoom(0.0)
        } else {
            tripLayer?.minZoom(9.0)
        }
    }

    /**
     * Replaces the source's whole feature set, so an empty list clears every icon.
     */
    fun updateTripLayer(trips: List<Feature>, source: GeoJsonSource) {
        Timber.d("TripMapHelper.updateTripLayer - Adding %s trips to map", trips.size)
        val features = FeatureCollection.fromFeatures(trips)
        source.featureCollection(features)
    }

    fun showTripLine(
        mapboxMap: MapboxMap,
        tripPath: String,
        context: Context,
        grading: TripUtil.TripGradings?,
        isBothDirection: Boolean,
    ) {
        val style = mapboxMap.getStyleDeprecated()

        // Any earlier line and arrows are cleared first, so a path of length 0 or 1 just removes
        // what was shown.
        removeLineSourceAndStyle(mapboxMap)
        if (tripPath.length > 1) {
            val line = LineString.fromJson(tripPath) ?: return
            removeLineSourceAndStyle(mapboxMap)

            // The drawn line keeps 100 percent of the points, and the arrow source gets its own
            // parse of the full path.
            style?.addSource(
                geoJsonSource("line-source") {
                    featureCollection(getPartialLineSource(line, 100))
                }
            )
            style?.addSource(
                geoJsonSource(tripDirectionLayerSourceName) {
                    val source = FeatureCollection.fromFeatures(
                        arrayOf(Feature.fromGeometry(LineString.fromJson(tripPath)))
                    )
                    featureCollection(source)
                }
            )

            // Both new layers go below "poi-layer" if it exists, otherwise below the trip icons,
            // so the icons stay on top.
            val insertBelowLayerId =
                if (mapboxMap.getStyleDeprecated()?.getLayer("poi-layer") != null) "poi-layer" else tripLayerName

            mapboxMap.getStyleDeprecated()?.addLayerBelow(
                lineLayer("line-layer", "line-source") {
                    lineCap(LineCap.ROUND)
                    lineJoin(LineJoin.ROUND)
                    lineWidth(8.0)
                    lineColor(getLineColorForGrading(grading, context))
                    // TOUGH draws at 0.5 opacity, and every other grading, null included, draws at
                    // 0.7.
                    lineOpacity(if (grading == TripUtil.TripGradings.TOUGH) 0.5 else 0.7)
                },
                insertBelowLayerId
            )
            mapboxMap.getStyleDeprecated()?.addLayerBelow(
                symbolLayer(tripDirectionLayerName, tripDirectionLayerSourceName) {
                    iconOffset(listOf(0.0, 0.0))
                    symbolPlacement(SymbolPlacement.LINE)
                    iconRotate(90.0)
                    symbolSpacing(60.0)
                    iconSize(1.0)
                    minZoom(9.0)
                    iconImage(if (isBothDirection) "ic_retningspil_dobbel" else "ic_retningspil")
                },
                insertBelowLayerId
            )
        }
    }

    /**
     * Layers go before their sources. An exception skips the remaining removals and is ignored.
     */
    private fun removeLineSourceAndStyle(mapboxMap: MapboxMap) {
        try {
            mapboxMap.getStyleDeprecated()?.removeStyleLayer("line-layer")
            mapboxMap.getStyleDeprecated()?.removeStyleSource("line-source")
            mapboxMap.getStyleDeprecated()?.removeStyleLayer(tripDirectionLayerName)
            mapboxMap.getStyleDeprecated()?.removeStyleSource(tripDirectionLayerSourceName)
        } catch (exception: Exception) {

        }
    }

    /**
     * The filter keeps a feature only when its "id" property differs from shortId as a string,
     * hiding just the selected trip's icon. Each call replaces the previous filter.
     */
    fun hideTripIconWhenSelected(shortId: Long) {
        val excludeUnselectedTour = Expression.all(
            Expression.match {
                get("id")
                literal(shortId.toString())
                literal(false)
                literal(true)
            }
        )
        tripLayer?.filter(excludeUnselectedTour)
    }

    // Keeps the given percentage of the line's points, but never fewer than two
    private fun getPartialLineSource(lineString: LineString, percentage: Int): FeatureCollection {
        val points = lineString.coordinates()
        val numberOfPoints = ((points.size / 100.0f) * percentage).toInt().coerceAtLeast(2)
        return FeatureCollection.fromFeatures(
            arrayOf(Feature.fromGeometry(LineString.fromLngLats(points.take(numberOfPoints))))
        )
    }
}
