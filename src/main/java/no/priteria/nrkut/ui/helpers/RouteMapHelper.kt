/*
 * Draws routes on a Mapbox map as round-capped green lines, 5 units wide, placed below
 * "poi-layer". initRouteLayer adds the given source and a "routes-layer" that reads
 * "routes-source". updateRouteLayer later replaces that source's features on the main thread.
 * showRouteLine separately draws one route's path in its own "line-source" and "line-layer",
 * replacing any earlier pair.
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
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.RouteEntity
import timber.log.Timber

class RouteMapHelper {

    fun updateRouteLayer(routes: List<Feature>?, source: GeoJsonSource) {
        val handler = Handler(Looper.getMainLooper())
        // A null list leaves the source untouched, while an empty list clears all drawn routes.
        routes?.let {
            Timber.d("Adding ${it.size} routes to map")
            val geojsonFeatureCollection = FeatureCollection.fromFeatures(routes)
            // Posting to the main looper keeps the source update on the main thread, whichever
            // thread calls this.
            handler.post {
                source.featureCollection(geojsonFeatureCollection)
            }
        }
    }

    fun initRouteLayer(mapboxMap: MapboxMap, source: GeoJsonSource, context: Context) {

        try {
            // Removing first lets init run again without clashing ids; a missing layer or source
            // is ignored.
            mapboxMap.styleDeprecated?.removeStyleLayer("routes-layer")
            mapboxMap.styleDeprecated?.removeStyleSource("routes-source")
        } catch (e: Exception) {
            // Layer or source may not exist yet
        }
        // The source is added before the layer so the layer's source id exists when it is added.
        mapboxMap.styleDeprecated?.addSource(source)

        mapboxMap.styleDeprecated?.let { s ->
            s.addLayerBelow(lineLayer("routes-layer", "routes-source") {
                lineCap(LineCap.ROUND)
                lineJoin(LineJoin.ROUND)
                lineWidth(5.0)
                lineColor(ContextCompat.getColor(context, R.color.colorGreenBase))
            }, "poi-layer")
        }
    }

    fun showRouteLine(mapboxMap: MapboxMap, route: RouteEntity, context: Context) {

        try {
            mapboxMap.styleDeprecated?.removeStyleLayer("line-layer")
            mapboxMap.styleDeprecated?.removeStyleSource("line-source")
        } catch (e:Exception){
            // Layer or source may not exist yet
        }

        // Path must be non-null or this throws; a path of one character or less draws nothing, yet
        // the old line is still removed.
        if(route.path!!.length>1) {
            // The path string is parsed as a GeoJSON LineString.
            val pathFC = FeatureCollection.fromFeatures(arrayOf(
                Feature.fromGeometry(LineString.fromJson(route.path)
                )))

            mapboxMap.styleDeprecated?.addSource(geoJsonSource("line-source"){

                featureCollection(pathFC)

            })

            mapboxMap.styleDeprecated?.let { s ->

                s.addLayerBelow(lineLayer("line-layer", "line-source") {
                    lineCap(LineCap.ROUND)
                    lineJoin(LineJoin.ROUND)
                    lineWidth(5.0)
                    lineColor(ContextCompat.getColor(context, R.color.colorGreenBase))
                }, "poi-layer")

            }
        }

    }
}
