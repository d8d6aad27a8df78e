/*
 * Turns a fetched route from the GraphQL query into local database rows and list items.
 * toRouteWithAll gathers the route row, filtered media, groups and areas into one RouteWithAll.
 * toRouteEntity parses the route geometry, places the route at the centre of its bounds and turns
 * nullable fields into empty strings or zero. toShortItem works the other way, turning a stored
 * route and its bookmark into a list entry.
 */
package no.priteria.nrkut.data.mappers

import android.content.Context
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import no.priteria.nrkut.GetRouteQuery
import no.priteria.nrkut.data.database.entity.Area
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.database.entity.RouteEntity
import no.priteria.nrkut.data.database.entity.RouteWithAll
import no.priteria.nrkut.data.database.entity.RouteWithBookmark
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.RouteListShortItem
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.MapUtil
import no.priteria.nrkut.util.RouteUtil
import no.priteria.nrkut.util.TripUtil

/**
 * Group mapping is the only step here that needs the Context.
 */
fun GetRouteQuery.Ntb_getRoute.toRouteWithAll(context: Context) = RouteWithAll(
    routeEntity = toRouteEntity(),
    picturesList = this.media.toMedia(),
    groupList = GroupMapper.fromRoute(this.groups, context),
    areas = this.areas.toAreaList()
)

/**
 * A null area list stays null rather than becoming empty, and toLong throws if an id is not
 * numeric.
 */
private fun List<GetRouteQuery.Area>?.toAreaList() = this?.map {
    Area(
        id = it.id.toLong(),
        name = it.name,
        url = it.url,
        type = it.type
    )
}

/**
 * The item counts as bookmarked whenever savedItem is non-null. visited, isPublic and sortOrder
 * are fixed values here, not read from the entity.
 */
fun RouteWithBookmark.toShortItem(): ListShortItem = RouteListShortItem(
    id = routeEntity.shortId.toString(),
    name = routeEntity.name,
    entityType = EntityType.ROUTE,
    imageURL = routeEntity.primaryPictureUri,
    visited = false,
    lastVisitedAt = null,
    shortId = routeEntity.shortId,
    coordinate = Point.fromLngLat(routeEntity.lng, routeEntity.lat),
    path = routeEntity.path,
    iconName = RouteUtil.getSimpleIconName(routeEntity.activityType),
    isBookmarked = savedItem != null,
    isPublic = true,
    sortOrder = 0,
    grading = TripUtil.gradingStringToTripGrading(routeEntity.grading),
    activity_type = RouteUtil.activityTypeStringToRouteType(routeEntity.activityType),
    distance = routeEntity.distance,
    durationText = TripUtil.getDuration(
        routeEntity.durationMinutes,
        routeEntity.durationHours,
        routeEntity.durationDays,
        true
    ),
    waymarkWinter = routeEntity.waymarkWinter

)

/**
 * Only "cloudinary-image" media are kept. order is the index after filtering, so stored
 * orders run 0, 1, 2 with no gaps.
 */
private fun List<GetRouteQuery.Medium>?.toMedia() =
    this?.filter { it.type == "cloudinary-image" }?.mapIndexed { index, medium ->
        MediaEntity(
            id = medium.id.toLong(),
            url = medium.uri,
            caption = medium.description,
            photographerName = medium.photographer,
            photographerEmail = medium.email,
            order = index
        )
    }

fun GetRouteQuery.Ntb_getRoute.toRouteEntity(): RouteEntity {
    // The sync time is in whole seconds, not milliseconds.
    val syncedAt: Long = System.currentTimeMillis() / 1000
    // The geometry goes through JSON, so it must be a valid LineString or parsing fails.
    val lineString = LineString.fromJson(this.geometry.toString())
    val serializedPath = lineString.toJson()
    // The stored lat/lng is the centre of the line's bounds, not a point on the path.
    val boundsCenter =
        MapUtil.boundsCenter(MapUtil.getBounds(lineString.coordinates()))
    val lat = boundsCenter.latitude()
    val lng = boundsCenter.longitude()
    // A null grading is stored as "", and any other grading is lowercased to match
    // TripUtil.gradingStringToTripGrading in toShortItem.
    val grading = this.grading?.rawValue?.lowercase() ?: ""
    val placeA = this.placeA ?: ""
    val placeB = this.placeB ?: ""
    val placeVia = this.placeVia ?: ""
    // Seasons lose duplicates, are sorted, and are stored as the set's bracketed text; a null
    // season list becomes "".
    val seasons =
        this.season?.toSortedSet()?.toString() ?: ""
    val durationDays: Int?
    val durationHours: Int?
    val durationMinutes: Int?
    val duration = this.duration
    // The three duration parts are set together: all come from duration, or all are null.
    if (duration != null) {
        durationDays = duration.days
        durationHours = duration.hours
        durationMinutes = duration.minutes
    } else {
        durationDays = null
        durationHours = null
        durationMinutes = null
    }
    val name = deriveName(placeA, placeB, placeVia)
    return RouteEntity(
        shortId = this.id.toLong(),
        name = name,
        primaryPictureUri = this.media?.firstOrNull()?.uri,
        lat = lat,
        lng = lng,
        path = serializedPath,
        code = this.code,
        activityType = this.type.rawValue.lowercase(),
        grading = grading,
        distance = this.distance ?: 0,
        place_a = placeA,
        place_b = placeB,
        place_via = placeVia,
        durationDays = durationDays,
        durationHours = durationHours,
        durationMinutes = durationMinutes,
        isOffline = false,
        unixTime = syncedAt,
        detailsLoaded = true,
        forceUpdate = false,
        failedToLoad = false,
        description_ab = this.descriptionAb ?: "",
        description_ba = this.descriptionBa ?: "",
        season = seasons,
        waymarkWinter = this.waymarkWinter
    )
}

/**
 * The name needs both ends. For example A="X", B="Y" and via="" give "Fra X til Y", while an empty
 * A or B gives "Uten navn" even if via is set.
 */
private fun deriveName(placeA: String, placeB: String, placeVia: String): String {
    if (placeA.isEmpty() || placeB.isEmpty()) return "Uten navn"
    if (placeVia.isEmpty()) return "Fra $placeA til $placeB"
    return "Fra $placeA til $placeB via $placeVia"
}
