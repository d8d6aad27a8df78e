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

fun GetRouteQuery.Ntb_getRoute.toRouteWithAll(context: Context) = RouteWithAll(
    routeEntity = toRouteEntity(),
    media = this.media.toMedia(),
    groups = GroupMapper.fromRoute(this.groups, context),
    areas = this.areas.toAreaList()
)

/**
 * A null list maps to null, not to an empty list.
 */
private fun List<GetRouteQuery.Area>?.toAreaList() = this?.map {
    Area(
        id = it.id,
        name = it.name,
        url = it.url,
        type = it.type
    )
}

fun RouteWithBookmark.toShortItem(): ListShortItem = RouteListShortItem(
    listId = routeEntity.shortId.toString(),
    name = routeEntity.name,
    type = EntityType.ROUTE,
    imageUri = routeEntity.primaryPictureUri,
    hasImage = false,
    nntbId = null,
    ntbId = routeEntity.shortId,
    location = Point.fromLngLat(routeEntity.lng, routeEntity.lat),
    geometryJson = routeEntity.path,
    mapIcon = RouteUtil.getSimpleIconName(routeEntity.activityType),
    saved = savedItem != null,
    hasMultiplePictures = true,
    waypointCount = 0,
    grading = TripUtil.gradingStringToTripGrading(routeEntity.grading),
    routeType = RouteUtil.activityTypeStringToRouteType(routeEntity.activityType),
    distance = routeEntity.distance,
    duration = TripUtil.getDuration(
        minutes = routeEntity.durationMinutes,
        hours = routeEntity.durationHours,
        days = routeEntity.durationDays,
        includeWord = true
    ),
    waymarkWinter = routeEntity.waymarkWinter

)

/**
 * Only "cloudinary-image" media are kept. Position is the index after filtering, so stored
 * positions run 0, 1, 2 with no gaps.
 */
private fun List<GetRouteQuery.Medium>?.toMedia() =
    this?.filter { it.type == "cloudinary-image" }?.mapIndexed { index, medium ->
        MediaEntity(
            id = medium.id,
            uri = medium.uri,
            description = medium.description,
            photographer = medium.photographer,
            email = medium.email,
            position = index
        )
    }

fun GetRouteQuery.Ntb_getRoute.toRouteEntity(): RouteEntity {
    // Stored in seconds since the epoch, not milliseconds.
    val syncedAt: Long = System.currentTimeMillis() / 1000
    val lineString = LineString.fromJson(this.geometry.toString())
    val serializedPath = lineString.toJson()
    // The stored point is the centre of the path's bounding box, not its first coordinate.
    val boundsCenter =
        MapUtil.boundsCenter(MapUtil.getBounds(lineString.coordinates()))
    val lat = boundsCenter.latitude()
    val lng = boundsCenter.longitude()
    // Grading is lowercased so the stored value does not depend on case. A missing grading becomes
    // "".
    val grading = this.grading?.rawValue?.lowercase() ?: ""
    val placeA = this.placeA ?: ""
    val placeB = this.placeB ?: ""
    val placeVia = this.placeVia ?: ""
    // The sorted set drops duplicates and fixes the order, so the same seasons always give the
    // same string. A missing season list becomes "".
    val seasons =
        this.season?.toSortedSet()?.toString() ?: ""
    val durationDays: Int?
    val durationHours: Int?
    val durationMinutes: Int?
    val duration = this.duration
    // Duration parts are set together: with no duration all three stay null rather than zero.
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
        shortId = this.id,
        name = name,
        primaryPictureUri = this.media?.firstOrNull()?.uri,
        lat = lat,
        lng = lng,
        path = serializedPath,
        code = this.code,
        activityType = this.type.rawValue.lowercase(),
        grading = grading,
        distance = this.distance ?: 0,
        placeA = placeA,
        placeB = placeB,
        placeVia = placeVia,
        durationDays = durationDays,
        durationHours = durationHours,
        durationMinutes = durationMinutes,
        hasOffline = false,
        syncedAt = syncedAt,
        inSync = true,
        indexContents = false,
        keywordsInIndex = false,
        techDescriptionAb = this.descriptionAb ?: "",
        techDescriptionBa = this.descriptionBa ?: "",
        seasons = seasons,
        waymarkWinter = this.waymarkWinter
    )
}

/**
 * Both ends are needed for a name. With A and B set, it gives "Fra A til B", and "via V" is added
 * only when placeVia is non-empty. A missing end gives "Uten navn".
 */
private fun deriveName(placeA: String, placeB: String, placeVia: String): String {
    if (placeA.isEmpty() || placeB.isEmpty()) return "Uten navn"
    if (placeVia.isEmpty()) return "Fra $placeA til $placeB"
    return "Fra $placeA til $placeB via $placeVia"
}
