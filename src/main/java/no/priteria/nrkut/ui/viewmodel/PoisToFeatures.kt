package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

import java.util.concurrent.CopyOnWriteArrayList

import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.util.POIUtil

import timber.log.Timber

internal fun poisToFeatures(features: CopyOnWriteArrayList<Feature>, pois: List<POIEntity>, model: MapFragmentViewModel) {
    // Clearing first leaves only this call's pois in the list; an empty input posts an empty list.
    features.clear()
    Timber.d("Processing %s pois", pois.size)
    pois.forEach { p ->
        val iconName = POIUtil.getIconName(p.primaryType, false)
        val point = Point.fromLngLat(p.lng, p.lat)
        val feature = Feature.fromGeometry(point)
        // Property keys: m = icon name, id = short id, p = primary type without spaces
        feature.addStringProperty("isUserCheckedIn", "false")
        feature.addStringProperty("m",  iconName)
        feature.addStringProperty("id", p.shortId.toString())
        feature.addStringProperty("p", p.primaryType.replace(" ", ""))
        features.add(feature)
    }
    // A copy is posted, so a later call can clear and refill this list in place.
    model._allPOIs.postValue(CopyOnWriteArrayList(features))
}
