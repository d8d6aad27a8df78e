/*
 * Draws points of interest as a Mapbox symbol layer and can mark the ones the user has checked in
 * to. updatePOILayer keeps the features in a copy-on-write list. updateCheckedInPOIs then tags
 * those same feature objects with an "isUserCheckedIn" string and pushes them to the source again,
 * so it only has effect after updatePOILayer. poiMarkers is created by initPOILayer, and until
 * then the icon, zoom and filter methods do nothing because they use safe calls. Every source
 * write is posted to the main thread.
 */
package no.priteria.nrkut.ui.helpers

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.expressions.dsl.generated.all
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.expressions.dsl.generated.match
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import no.priteria.nrkut.ui.models.MapPreferences
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

class PoiMapHelper {

    /**
     * Copy-on-write lets the tagging loop and the posted runnables iterate a snapshot while
     * updatePOILayer replaces the contents.
     */
    private var poiFeatures = CopyOnWriteArrayList<Feature>()
    var poiMarkers: SymbolLayer? = null
        private set
    private val checkedInEntities = mutableListOf<Long>()

    /**
     * The icon expression follows the check-in preference, switching marks on or off without
     * touching the data.
     */
    fun update(preferences: MapPreferences) {
        if (preferences.areMyCheckinsEnabled) {
            showAllPOIIconsWithCheckmarks()
        } else {
            showAllPOIIconsNoCheckmarks()
        }
    }

    fun initPOILayer(mapboxMap: MapboxMap, source: GeoJsonSource) {
        // A feature whose isUserCheckedIn is "true" shows the icon "sjekkut"; any other value, or
        // none, falls back to the icon named by its "m" property.
        val expression = match {
            get("isUserCheckedIn")
            literal("true")
            literal("sjekkut")
            get("m")
        }

        poiMarkers = symbolLayer(
            layerId = "poi-layer",
            sourceId = "poi-source"
        ) {
            iconImage(expression)
            iconSize(1.0)
            iconAllowOverlap(true)
            minZoom(9.0)
        }

        try {
            mapboxMap.styleDeprecated?.removeStyleLayer("poi-layer")
            mapboxMap.styleDeprecated?.removeStyleSource("poi-source")
        } catch (e: Exception) {
        }

        mapboxMap.styleDeprecated?.addSource(source)
        // poiMarkers was assigned just above, so the non-null assertion holds here.
        mapboxMap.styleDeprecated?.addLayer(poiMarkers!!)
    }

    fun showPoisAlways(show: Boolean) {
        if (show) poiMarkers?.minZoom(0.0) else poiMarkers?.minZoom(9.0)
    }

    fun updatePOILayer(pois: List<Feature>, source: GeoJsonSource) {
        val uiHandler = Handler(Looper.getMainLooper())

        Timber.d("Adding %s POI to map", pois.size)
        // The stored list is replaced so that later check-in updates tag these features.
        poiFeatures.clear()
        poiFeatures.addAll(pois)

        uiHandler.post {
            val feature = FeatureCollection.fromFeatures(poiFeatures)
            source.featureCollection(feature)
        }
    }

    fun updateCheckedInPOIs(source: GeoJsonSource, checkins: List<Long>) {
        Timber.d("LOG: updateCheckedInPOIs()")

        // The tagged features are sent to the source on the main thread.
        val uiHandler = Handler(Looper.getMainLooper())

        // Find checked-in POIs and add property "isUserCheckedIn" to its feature
        for (feature in poiFeatures) {
            // Set the intial value
            feature.addStringProperty("isUserCheckedIn", "false")

            // Ids are compared as strings; a feature with id "42" matches checkin 42L and stops
            // the inner search.
            for (checkinId in checkins) {
                if (feature.getStringProperty("id") == checkinId.toString()) {
                    checkedInEntities.add(feature.getStringProperty("id").toLong())
                    feature.addStringProperty("isUserCheckedIn", "true")
                    break
                }
            }
        }

        uiHandler.post {
            val feature = FeatureCollection.fromFeatures(poiFeatures)
            source.featureCollection(feature)
        }
    }

    /**
     * This is the same expression initPOILayer installs, applied again when check-in marks are
     * turned on.
     */
    private fun showAllPOIIconsWithCheckmarks() {
        val expression = match {
            get("isUserCheckedIn")
            literal("true")
            literal("sjekkut")
            get("m")
        }

        poiMarkers?.iconImage(expression)
    }

    /**
     * Every POI shows its plain "m" icon, whatever its check-in flag.
     */
    private fun showAllPOIIconsNoCheckmarks() {
        val expression = get("m")

        poiMarkers?.iconImage(expression)
    }

    fun hidePoiIconWhenSelected(poiId: Long) {
        // A feature whose id equals poiId maps to false and is filtered out; all others map to
        // true. For example, poiId 7 hides only the feature with id "7". Each call replaces the
        // previous filter, so only one POI is hidden at a time.
        val expression = all {
            match {
                get("id")
                literal(poiId.toString())
                literal(false)
                literal(true)
            }
        }

        poiMarkers?.filter(expression)
    }
}
