/*
 * Turns trips into map point features tagged with icon key, id, ownership, activity and grading,
 * refilling the shared features list in place and then posting a snapshot to the view model's trip
 * data.
 */
package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

import java.util.concurrent.CopyOnWriteArrayList

import timber.log.Timber

import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.util.TripUtil

fun tripsToFeatures(
    features: CopyOnWriteArrayList<Feature>,
    trips: List<UTTrip>,
    model: MapFragmentViewModel
) {
    features.clear()
    Timber.d("Processing %s trips", trips.size)
    for (trip in trips) {
        val iconKey = TripUtil.getIconName(trip.activityType, trip.grading)
        // A trip without a position is placed at longitude 0, latitude 0 rather than skipped.
        val coordinates = trip.position ?: Point.fromLngLat(0.0, 0.0)
        val feature = Feature.fromGeometry(coordinates)
        feature.addStringProperty("m", iconKey)
        feature.addStringProperty("id", trip.id.toString())
        feature.addBooleanProperty("myTrip", trip.tripType == TripUtil.TripType.MYTRIP)
        // Spaces are stripped from the activity type, and a null activity or grading gives a null
        // property.
        feature.addStringProperty("a", trip.activityType?.replace(" ", ""))
        feature.addStringProperty(
            "g",
            trip.grading?.let { TripUtil.tripGradingToString(it).replace("_", "") })
        features.add(feature)
    }
    // A copy of the list is posted, so the next call can clear and refill it.
    model._allTrips.postValue(CopyOnWriteArrayList(features))
}
