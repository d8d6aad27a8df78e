package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.database.entity.RouteEntity
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.domain.models.UTPoi
import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.uistates.MainUiFilterModel
import no.priteria.nrkut.ui.uistates.buildCabinFilterModel
import no.priteria.nrkut.ui.uistates.buildPoiFilters
import no.priteria.nrkut.ui.uistates.buildTripFilters
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.POIUtil
import no.priteria.nrkut.util.RouteUtil
import no.priteria.nrkut.util.TripUtil

/*
 * Card items and map features that MapFragmentViewModel builds from the stored entities. The
 * feature properties are the ones the map layers read: m = icon name, id = short id, and the
 * per-type keys the *ToFeatures helpers beside this file write.
 */

/**
 * A trip card with its path and grading, so a selected card can draw its line.
 */
fun createBasicTripCardItem(trip: UTTrip, sortOrder: Int): ListShortItem =
    TripListShortItem(
        id = trip.id.toString(),
        name = trip.name ?: "",
        imageURL = trip.primaryPictureUri,
        visited = false,
        lastVisitedAt = null,
        shortId = trip.id,
        coordinate = trip.position,
        path = trip.path,
        iconName = TripUtil.getIconName(trip.activityType, trip.grading),
        isBookmarked = false,
        isPublic = trip.isPublic ?: true,
        sortOrder = sortOrder,
        grading = trip.grading,
        activity_type = trip.activityType,
        distance = trip.distance ?: 0,
        durationText = TripUtil.getDuration(trip.durationMinutes, trip.durationHours, trip.durationDays, true),
        isMyTrip = trip.tripType == TripUtil.TripType.MYTRIP,
        accessibilities = trip.accessibilities,
        accessibilityDescription = trip.accessibilityDescription,
    )

/**
 * Trip icons have no active variant, so the active short id does not change the card.
 */
fun UTTrip.toListShortItem(activeShortId: Long): ListShortItem = createBasicTripCardItem(this, 0)

fun createBasicPOICardItem(poi: UTPoi, sortOrder: Int): ListShortItem =
    PoiListShortItem(
        id = poi.shortId.toString(),
        name = poi.name,
        imageURL = poi.primaryPictureUri,
        visited = false,
        lastVisitedAt = null,
        shortId = poi.shortId,
        coordinate = Point.fromLngLat(poi.lng, poi.lat),
        path = null,
        iconName = POIUtil.getIconName(poi.primaryType, false),
        isBookmarked = false,
        isPublic = true,
        sortOrder = sortOrder,
        type = poi.primaryType,
    )

/**
 * The cabin whose short id is [activeShortId] gets the active icon.
 */
fun cabinEntityToListShortDomain(cabin: CabinEntity, activeShortId: Long): ListShortItem =
    (ListShortItem.createFromCabin(cabin, false) as CabinListShortItem).copy(
        iconName = CabinUtil.getIconName(cabin.isDNTCabin, cabin.serviceLevel, cabin.shortId == activeShortId)
    )

/**
 * The POI whose short id is [activeShortId] gets the active icon.
 */
fun poiEntityToListShortDomain(poi: POIEntity, activeShortId: Long): ListShortItem =
    (ListShortItem.createFromPoi(poi, false) as PoiListShortItem).copy(
        iconName = POIUtil.getIconName(poi.primaryType, poi.shortId == activeShortId)
    )

/**
 * Route icons have no active variant, so the active short id does not change the card.
 */
fun routeEntityToListShortDomain(route: RouteEntity, activeShortId: Long): ListShortItem =
    ListShortItem.createFromRoute(route, false)

fun cabinToFeature(cabin: CabinEntity): Feature? =
    Feature.fromGeometry(Point.fromLngLat(cabin.lng, cabin.lat)).apply {
        addStringProperty("isUserCheckedIn", "false")
        addStringProperty("m", CabinUtil.getIconName(cabin.isDNTCabin, cabin.serviceLevel, false))
        addStringProperty("id", cabin.shortId.toString())
        addBooleanProperty("d", cabin.isDNTCabin)
        addStringProperty("s", cabin.serviceLevel.replace(" ", ""))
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
        addStringProperty(
            "m",
            RouteUtil.getIconName(
                RouteUtil.activityTypeStringToRouteType(route.activityType),
                TripUtil.gradingStringToTripGrading(route.grading) ?: TripUtil.TripGradings.UNDEFINED
            )
        )
        addStringProperty("id", route.shortId.toString())
        addStringProperty("a", route.activityType.replace(" ", ""))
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
            addBooleanProperty("myTrip", trip.tripType == TripUtil.TripType.MYTRIP)
            addStringProperty("a", trip.activityType?.replace(" ", ""))
            addStringProperty("g", trip.grading?.let { TripUtil.tripGradingToString(it).replace("_", "") })
        }
    }

private fun MainUiFilterModel.subFilterFor(categoryType: String?): MapFilterItem? =
    subFilters.flatMap { it.filters }.firstOrNull { it.categoryType == categoryType }

/**
 * The trip-type filter item (hiking, skiing, ...) this trip falls under.
 */
val UTTrip.iconData: MapFilterItem?
    get() = buildTripFilters().subFilterFor(activityType)

/**
 * Icon of the service-level filter item this cabin falls under.
 */
fun CabinEntity.getUTIconEnum(): Int? = buildCabinFilterModel().subFilterFor(serviceLevel)?.icon

/**
 * Icon of the type filter item this POI's primary type falls under.
 */
fun POIEntity.getUTIconEnum(): Int? = buildPoiFilters().subFilterFor(primaryType)?.icon
