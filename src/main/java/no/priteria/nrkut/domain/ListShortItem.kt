/*
 * Defines the common shape of list entries for trips, routes, POIs and cabins, plus factories that
 * convert each source model into its concrete item. Every factory sets visited to false,
 * lastVisitedAt and path to null, and sortOrder to 0. Each takes the bookmark flag from the caller
 * rather than looking it up. Entity coordinates are built from longitude first, then latitude. An
 * extension resolves a small drawable resource id per concrete type, with null as a fallback.
 */
package no.priteria.nrkut.domain

import android.content.Context
import com.mapbox.geojson.Point
import java.io.Serializable
import java.time.ZonedDateTime
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.database.entity.RouteEntity
import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.POIUtil
import no.priteria.nrkut.util.RouteUtil
import no.priteria.nrkut.util.TripUtil

/**
 * isBookmarked and sortOrder are the only mutable members, so they can be changed on an existing
 * item without rebuilding it.
 */
interface ListShortItem : Serializable {

    /**
     * Text form of the identifier. Every factory here sets it to the same number as shortId, so
     * the two agree for items they create.
     */
    val id: String
    val name: String
    val entityType: EntityType
    val imageURL: String?
    val visited: Boolean

    /**
     * Null in every factory shown here.
     */
    val lastVisitedAt: ZonedDateTime?
    val shortId: Long
    /**
     * The entity-based factories always set this from their lng and lat fields. The trip factory
     * passes the trip's position through as given.
     */
    val coordinate: Point?
    val path: Any?
    val iconName: String?
    var isBookmarked: Boolean
    val isPublic: Boolean
    /**
     * Nullable, but every factory starts it at 0.
     */
    var sortOrder: Int?

    companion object {

        // Missing trip fields get defaults: an empty name, distance 0, and public when isPublic is
        // null. Whatever the trip holds, grading is always UNDEFINED, the duration text is empty,
        // and no icon or image is set.
        fun createFromUTTrip(trip: UTTrip, isBookmarked: Boolean): ListShortItem {

            return TripListShortItem(
                    id = trip.id.toString(),
                    name = trip.name ?: "",
                    visited = false,
                    lastVisitedAt = null,
                    shortId = trip.id,
                    coordinate = trip.position,
                    path = null,
                    iconName = null,
                    isBookmarked = isBookmarked,
                    isPublic = trip.isPublic ?: true,
                    sortOrder = 0,
                    grading = TripUtil.TripGradings.UNDEFINED,
                    activity_type = trip.activityType,
                    distance = trip.distance ?: 0,
                    durationText = "",
                    accessibilities = trip.accessibilities
            )
        }

        // Both the icon name and the grading are derived from the raw grading string. The activity
        // type string is converted to a route type. The duration text is built from minutes, hours
        // and days, with the final flag true.
        fun createFromRoute(entity: RouteEntity, isBookmarked: Boolean): ListShortItem {

            return RouteListShortItem(
                    id = entity.shortId.toString(),
                    name = entity.name,
                    visited = false,
                    lastVisitedAt = null,
                    shortId = entity.shortId,
                    coordinate = Point.fromLngLat(entity.lng, entity.lat),
                    path = null,
                    iconName = TripUtil.getIconName(entity.activityType, entity.grading),
                    imageURL = entity.primaryPictureUri,
                    isBookmarked = isBookmarked,
                    isPublic = true,
                    sortOrder = 0,
                    grading = TripUtil.gradingStringToTripGrading(entity.grading),
                    activity_type = RouteUtil.activityTypeStringToRouteType(entity.activityType),
                    distance = entity.distance,
                    durationText = TripUtil.getDuration(entity.durationMinutes, entity.durationHours, entity.durationDays, true),
                    waymarkWinter = entity.waymarkWinter
            )
        }

        // The icon comes from the POI's primary type, which is also stored as type for the
        // small-icon lookup below.
        fun createFromPoi(poiEntity: POIEntity, isBookmarked: Boolean): ListShortItem {
            return PoiListShortItem(
                    id = poiEntity.shortId.toString(),
                    name = poiEntity.name,
                    visited = false,
                    lastVisitedAt = null,
                    shortId = poiEntity.shortId,
                    coordinate = Point.fromLngLat(poiEntity.lng, poiEntity.lat),
                    path = null,
                    iconName = POIUtil.getIconName(poiEntity.primaryType, false),
                    imageURL = poiEntity.primaryPictureUri,
                    isBookmarked = isBookmarked,
                    isPublic = true,
                    sortOrder = 0,
                    type = poiEntity.primaryType
            )
        }

        // Mirrors the list-row cabin mapping, but the DNT flag and service level are used as they
        // are, with no null defaults. Bookmark state comes from the caller instead of a service.
        fun createFromCabin(entity: CabinEntity, isBookmarked: Boolean): ListShortItem {
            return CabinListShortItem(
                    id = entity.shortId.toString(),
                    name = entity.name,
                    imageURL = entity.primaryPictureUri,
                    isPublic = true,
                    visited = false,
                    lastVisitedAt = null,
                    shortId = entity.shortId,
                    coordinate = Point.fromLngLat(entity.lng, entity.lat),
                    path = null,
                    entityType = EntityType.CABIN,
                    iconName = CabinUtil.getIconName(entity.isDNTCabin, entity.serviceLevel, false),
                    isBookmarked = isBookmarked,
                    sortOrder = 0,
                    dntCabin = entity.isDNTCabin,
                    serviceLevel = entity.serviceLevel
            )
        }
    }
}

/**
 * Cabins always get one fixed drawable. POIs and trips map their type to a simple icon name, and
 * routes use their iconName; either name is then looked up as a drawable in the app package.
 * getIdentifier returns 0 when no such drawable exists, so callers may receive 0 as well as null.
 */
fun ListShortItem.getSmallImageResource(context: Context): Int? {
    return try {
        when (this) {
            is CabinListShortItem -> R.drawable.cabin_ubetjent
            is PoiListShortItem -> context.resources.getIdentifier(POIUtil.getSimpleIconName(this.type), "drawable", context.packageName)
            is TripListShortItem -> context.resources.getIdentifier(TripUtil.getSimpleIconName(this.activity_type), "drawable", context.packageName)
            is RouteListShortItem -> context.resources.getIdentifier(this.iconName, "drawable", context.packageName)
            else -> null
        }
    } catch (e: Exception) {
        // Any exception from the icon helpers or the resource lookup yields null rather than
        // propagating.
        null
    }
}
