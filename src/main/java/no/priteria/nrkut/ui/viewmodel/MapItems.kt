/*
 * Turns stored cabins, POIs and routes, and domain trips, into point GeoJSON features for the map
 * layers. Each function places a point at the item's longitude and latitude, longitude first. It
 * then writes an icon name under m and the short id as text under id. Per-type filter keys follow,
 * mostly with spaces stripped. Only tripToFeature can give null.
 */
package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.database.entity.RouteEntity
import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.POIUtil
import no.priteria.nrkut.util.RouteUtil
import no.priteria.nrkut.util.TripUtil

/*
 * Map features that MapFragmentViewModel builds from the stored entities. The
 * feature properties are the ones the map layers read: m = icon name, id = short id, and the
 * per-type keys the *ToFeatures helpers beside this file write.
 */

fun cabinToFeature(cabin: CabinEntity): Feature? =
    Feature.fromGeometry(Point.fromLngLat(cabin.lng, cabin.lat)).apply {
        // Check-in state is written as the text "false", not as a boolean, for every cabin.
        addStringProperty("isUserCheckedIn", "false")
        // The icon depends on whether the cabin is a DNT cabin and on its service level, with the
        // last argument fixed to false.
        addStringProperty("m", CabinUtil.getIconName(cabin.isDNTCabin, cabin.serviceLevel, false))
        addStringProperty("id", cabin.shortId.toString())
        addBooleanProperty("d", cabin.isDNTCabin)
        // Spaces are removed, so a level such as "self service" becomes "selfservice".
        addStringProperty("s", cabin.serviceLevel.replace(" ", ""))
        // A cabin without a type gets a null value under c.
        addStringProperty("c", cabin.cabinType?.replace(" ", ""))
    }

fun poiToFeature(poi: POIEntity): Feature? =
    Feature.fromGeometry(Point.fromLngLat(poi.lng, poi.lat)).apply {
        addStringProperty("isUserCheckedIn", "false")
        addStringProperty("m", POIUtil.getIconName(poi.primaryType, false))
        addStringProperty("id", poi.shortId.toString())
        addStringProperty("p", poi.primaryType.replace(" ", ""))
    }

fun routeEntityToFeature(route: RouteEntity): Feature? =
    Feature.fromGeometry(Point.fromLngLat(route.lng, route.lat)).apply {
        // A grading string that does not parse falls back to UNDEFINED, so the route still gets an
        // icon.
        addStringProperty(
            "m",
            RouteUtil.getIconName(
                RouteUtil.activityTypeStringToRouteType(route.activityType),
                TripUtil.gradingStringToTripGrading(route.grading) ?: TripUtil.TripGradings.UNDEFINED
            )
        )
        addStringProperty("id", route.shortId.toString())
        addStringProperty("a", route.activityType.replace(" ", ""))
        // Unlike trips, the route's grading is written as its stored text with spaces removed, not
        // through the trip grading enum.
        addStringProperty("g", route.grading.replace(" ", ""))
    }

/**
 * A trip without a position has no place on the map and gives no feature.
 */
fun tripToFeature(trip: UTTrip): Feature? =
    trip.position?.let { position ->
        Feature.fromGeometry(position).apply {
            addStringProperty("m", TripUtil.getIconName(trip.activityType, trip.grading))
            addStringProperty("id", trip.id.toString())
            // Stored as a boolean, true only for trips of type MYTRIP.
            addBooleanProperty("myTrip", trip.tripType == TripUtil.TripType.MYTRIP)
            addStringProperty("a", trip.activityType?.replace(" ", ""))
            // Grading goes through its enum text with underscores removed; a trip without a
            // grading gets null under g.
            addStringProperty("g", trip.grading?.let { TripUtil.tripGradingToString(it).replace("_", "") })
        }
    }
