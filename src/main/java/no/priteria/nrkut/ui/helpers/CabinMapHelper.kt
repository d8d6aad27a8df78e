/*
 * Builds and maintains a Mapbox symbol layer of cabin markers backed by a GeoJSON source.
 * initCabinLayer must run first: it creates the layer held in cabinMarkers, and update,
 * hideCabinIconWhenSelected and showCabinsAlways do nothing while that field is null. The features
 * live in cabinFeatures: updateCabinLayer replaces them and updateCheckedInCabins tags them in
 * place, and both then push the list into the source from a post to the main looper. The icon
 * expression reads that tag as the string "true" to pick the "sjekkut" image.
 */
package no.priteria.nrkut.ui.helpers

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.all
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.get
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.literal
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.match
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import no.priteria.nrkut.ui.models.MapPreferences
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

class CabinMapHelper {

    private var cabinMarkers: SymbolLayer? = null
    private val checkedInEntities = mutableListOf<Long>()

    fun getCabinMarkers() = cabinMarkers

    /**
     * Copy-on-write list, so the main-thread post and the loop in updateCheckedInCabins each
     * iterate a snapshot while other calls replace the contents.
     */
    private var cabinFeatures = CopyOnWriteArrayList<Feature>()

    fun update(preferences: MapPreferences) {
        if (preferences.areMyCheckinsEnabled) {
            showAllCabinIconsWithCheckmarks()
        } else {
            showAllCabinIconsNoCheckmarks()
        }
    }

    private fun showAllCabinIconsWithCheckmarks() {
        // A feature whose isUserCheckedIn property is the string "true" gets the "sjekkut" image.
        // Every other feature, including one without the property, uses the image named by its own
        // "m" property.
        val expression =
            match(
                get("isUserCheckedIn"),
                literal("true"),
                literal("sjekkut"),
                get("m"),
            )
        cabinMarkers?.iconImage(expression)
    }

    fun hideCabinIconWhenSelected(cabinId: Long) {
        // The feature whose id string equals cabinId maps to false and is filtered out, and every
        // other feature maps to true and stays visible. For example, cabinId 42 hides only the
        // feature with id "42".
        val expression = all(
            match {
                this.get("id")
                this.literal(cabinId.toString())
                this.literal(false)
                this.literal(true)
            }
        )
        cabinMarkers?.filter(expression)
    }

    private fun showAllCabinIconsNoCheckmarks() {
        val expression = get("m")
        cabinMarkers?.iconImage(expression)
    }

    fun initCabinLayer(mapboxMap: MapboxMap, source: GeoJsonSource) {
        val expression = match(
            get("isUserCheckedIn"),
            literal("true"),
            literal("sjekkut"),
            get("m")
        )
        // Uses the same checkmark expression as showAllCabinIconsWithCheckmarks, so a new layer
        // shows checkmarks until update switches them off.
        cabinMarkers = symbolLayer("cabin-layer", "cabin-source") {
            iconImage(expression)
            iconSize(1.0)
            iconAllowOverlap(true)
            minZoom(9.0)
        }

        // Remove any previously added layer and source so they can be added again
        try {
            mapboxMap.styleDeprecated?.removeStyleLayer("cabin-layer")
            mapboxMap.styleDeprecated?.removeStyleSource("cabin-source")
        } catch (e: Exception) {
            // Ignored, the layer or source may not exist
        }

        mapboxMap.styleDeprecated?.addSource(source)
        // Places the cabin layer directly above the layer with id "trip-layer".
        mapboxMap.styleDeprecated?.addLayerAbove(cabinMarkers!!, "trip-layer")
    }

    fun showCabinsAlways(show: Boolean) {
        // minZoom 0 shows cabins at every zoom level. Passing false restores the value 9 set in
        // initCabinLayer, which hides cabins below zoom 9.
        if (show) cabinMarkers?.minZoom(0.0) else cabinMarkers?.minZoom(9.0)
    }

    /**
     * SymbolLayer source (cabins)
     */
    fun updateCabinLayer(cabins: List<Feature>, source: GeoJsonSource) {
        val handler = Handler(Looper.getMainLooper())
        Timber.d("Adding %s cabins to map", cabins.size)
        cabinFeatures.clear()
        cabinFeatures.addAll(cabins)
        // The posted block reads cabinFeatures when it runs, not when it is posted, so it sends
        // whatever the list holds at that moment.
        handler.post {
            val collection = FeatureCollection.fromFeatures(cabinFeatures)
            source.featureCollection(collection)
        }
    }

    fun updateCheckedInCabins(source: GeoJsonSource, checkins: List<Long>) {
        val handler = Handler(Looper.getMainLooper())
        cabinFeatures.forEach() { feature ->
            feature.addStringProperty("isUserCheckedIn","false")
            for (checkin in checkins) {
                val cabinId = feature.getStringProperty("id")
                if (cabinId != null && cabinId == checkin.toString()) {
                    checkedInEntities.add(cabinId.toLong())
                    feature.addStringProperty("isUserCheckedIn","true")
                    break
                }
            }
        }
        handler.post {
            val collection = FeatureCollection.fromFeatures(cabinFeatures)
            source.featureCollection(collection)
        }
    }
}
