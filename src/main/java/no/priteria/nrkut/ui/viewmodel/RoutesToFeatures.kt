package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

import java.util.concurrent.CopyOnWriteArrayList

import no.priteria.nrkut.data.database.entity.RouteEntity
import no.priteria.nrkut.util.RouteUtil
import no.priteria.nrkut.util.TripUtil

fun routesToFeatures(
    features: CopyOnWriteArrayList<Feature>,
    routes: List<RouteEntity>,
    model: MapFragmentViewModel
) {
    // Clearing first means the posted list holds only these routes.
    features.clear()
    routes.forEach { r ->
        val iconName = RouteUtil.getIconName(
            RouteUtil.activityTypeStringToRouteType(r.activityType),
            TripUtil.gradingStringToTripGrading(r.grading) ?: TripUtil.TripGradings.UNDEFINED)
        val point = Point.fromLngLat(r.lng, r.lat)
        val feature = Feature.fromGeometry(point)
        // Property keys: m = icon name, id = short id, a = activity type, g = grading (spaces removed)
        feature.addStringProperty("m", iconName)
        feature.addStringProperty("id", r.shortId.toString())
        feature.addStringProperty("a", r.activityType.replace(" ", ""))
        feature.addStringProperty("g", r.grading.replace(" ", ""))
        features.add(feature)
    }
    // A copy is posted, so the next call can clear and refill this list in place.
    model._allRoutes.postValue(CopyOnWriteArrayList(features))
}
