/*
 * Converts cabin entities into GeoJSON point features that carry icon and attribute properties. It
 * refills a shared list and posts a copy of it to the view model's cabin LiveData. The list is
 * cleared first, so each run replaces the previous result instead of appending to it.
 */
package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import java.util.concurrent.CopyOnWriteArrayList
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.util.CabinUtil
import timber.log.Timber

class CabinsToFeaturesTask(
    private val features: CopyOnWriteArrayList<Feature>,
    private val cabins: List<CabinEntity>,
    private val viewModel: MapFragmentViewModel
) {
    fun run() {
        features.clear()
        Timber.d("Processing %s cabins", cabins.size)
        cabins.forEach { cabinEntity ->
            val cabinPoint =
                Point.fromLngLat(cabinEntity.lng, cabinEntity.lat)
            val feature = Feature.fromGeometry(cabinPoint)
            feature.apply {
                // Every cabin starts as not checked in, and the value is stored as a string, not a
                // boolean.
                addStringProperty("isUserCheckedIn", "false")
                addStringProperty(
                    "m",
                    CabinUtil.getIconName(cabinEntity.isDNTCabin, cabinEntity.serviceLevel, false)
                )
                addStringProperty("id", cabinEntity.shortId.toString())
                addBooleanProperty("d", cabinEntity.isDNTCabin)
                // Spaces are stripped from the service level and the cabin type. A null cabin type
                // stays null when it is passed to addStringProperty.
                addStringProperty("s", (cabinEntity.serviceLevel).replace(" ", ""))
                addStringProperty("c", cabinEntity.cabinType?.replace(" ", ""))
            }
            features.add(feature)
        }
        // postValue allows calls off the main thread. A copy is handed over, so a later run can
        // clear and refill the shared list.
        viewModel._allCabins.postValue(CopyOnWriteArrayList(features))
    }
}
