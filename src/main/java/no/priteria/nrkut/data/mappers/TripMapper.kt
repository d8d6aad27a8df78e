/*
 * Converts trip data between three layers. GraphQL query results become database entities
 * (toTripEntity, toMedia, toLinkItems, toAreas), stored entities become UTTrip domain models, and
 * entities with their relations become TripListShortItem rows for lists. Official trips
 * (TripEntity) and user-made trips (MyTripEntity) take separate paths, and the user-made ones
 * always get an UNDEFINED grading. Grading is held as a lowercase string in the entity and is
 * turned back into a grading value by gradingStringToTripGrading on the way out. The object holds
 * no state, so its methods can be called in any order.
 */
package no.priteria.nrkut.data.mappers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.geojson.Point
import no.priteria.nrkut.GetTripQuery
import no.priteria.nrkut.data.database.entity.Area
import no.priteria.nrkut.data.database.entity.LinkItem
import no.priteria.nrkut.data.database.entity.MediaEntity
import no.priteria.nrkut.data.database.entity.MyTripEntity
import no.priteria.nrkut.data.database.entity.TripEntity
import no.priteria.nrkut.data.database.entity.TripWithAll
import no.priteria.nrkut.data.database.entity.TripWithBookmark
import no.priteria.nrkut.data.service.GeoJsonDeserializer
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.TripUtil
import no.priteria.nrkut.util.TripUtil.TripType
import no.priteria.nrkut.util.TripUtil.getDuration
import no.priteria.nrkut.util.TripUtil.getIconName
import no.priteria.nrkut.util.TripUtil.gradingStringToTripGrading

object TripMapper {

    fun toMedia(media: List<GetTripQuery.Medium2>?): List<MediaEntity>? {
        // Only items of type "cloudinary-image" are kept, and each index is taken after filtering,
        // so [video, image, image] yields positions 0 and 1. A null list gives null and an empty
        // list gives an empty list.
        return media?.filter { medium -> medium.type == "cloudinary-image" }
            ?.mapIndexed { index, medium ->
                MediaEntity(
                    medium.id.toLong(),
                    medium.uri,
                    medium.description,
                    medium.photographer,
                    medium.email, index
                )
            }
    }

    fun toLinkItems(links: List<GetTripQuery.Link>?): List<LinkItem>? {
        // Null in, null out; link order is kept.
        return links?.map { link -> LinkItem(link.id.toLong(), link.title, link.url, link.type) }
    }

    fun toTripEntity(trip: GetTripQuery.Ntb_getTrip): TripEntity {
        // The non-null assertion throws a NullPointerException if the deserializer returns null
        // for the start point geometry.
        val startPoint = GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(trip.startPointGeometry)!!
        // Grading is also asserted non-null and is stored as its lowercase raw value. A missing
        // distance becomes 0 and a missing geometry becomes an empty path. The update time is in
        // seconds, so 12 345 ms becomes 12. Seasons are deduplicated and sorted before being saved
        // as the set's text form.
        return TripEntity(
            trip.id.toLong(),
            trip.name,
            trip.media?.firstOrNull()?.uri,
            trip.activityType,
            trip.grading!!.rawValue.lowercase(),
            trip.distance ?: 0,
            trip.geometry?.let(GeoJsonDeserializer::fromGeoJsonLineStringToPathJson) ?: "",
            startPoint.latitude(),
            startPoint.longitude(),
            System.currentTimeMillis() / 1000,
            trip.description ?: "",
            trip.direction,
            trip.season?.toSortedSet()?.toString(),
            trip.elevationGain,
            accessibilities = trip.accessibilities?.map { accessibilities -> accessibilities.name },
            accessibilityDescription = trip.accessibilityDescription
        ).apply {
            // Transport and duration fields are assigned after construction rather than passed to
            // the constructor; detailsLoaded is set true on every entity built here.
            transportPublic = trip.transportPublic
            transportGeneral = trip.transportGeneral
            durationDays = trip.durationDays
            durationHours = trip.durationHours
            durationMinutes = trip.durationMinutes
            detailsLoaded = true
        }
    }

    /**
     * Fields come straight from the row except two: grading is parsed back from its stored string,
     * and position is built longitude first. Accessibilities, pictures, links, groups and areas
     * keep the UTTrip defaults; tripWithAllEntityToTripDomain fills them.
     */
    fun tripEntityToTripDomain(tripEntity: TripEntity) =
        UTTrip(
            id = tripEntity.shortId,
            name = tripEntity.name,
            primaryPictureUri = tripEntity.primaryPictureUri,
            activityType = tripEntity.activityType,
            grading = gradingStringToTripGrading(tripEntity.grading),
            distance = tripEntity.distance,
            path = tripEntity.path,
            position = Point.fromLngLat(tripEntity.lng, tripEntity.lat),
            description = tripEntity.description,
            direction = tripEntity.direction,
            season = tripEntity.season,
            elevationGain = tripEntity.elevationGain,
            transportGeneral = tripEntity.transportGeneral,
            transportPublic = tripEntity.transportPublic,
            durationDays = tripEntity.durationDays,
            durationHours = tripEntity.durationHours,
            durationMinutes = tripEntity.durationMinutes,
            tripType = TripType.UT,
            accessibilityDescription = tripEntity.accessibilityDescription
        )

    /**
     * User-made trips carry no grading, so UNDEFINED is used. They add the public flag and owner
     * fields, and leave picture, direction, season, transport and duration at their defaults.
     */
    fun myTripEntityToTripDomain(tripEntity: MyTripEntity) =
        UTTrip(
            id = tripEntity.shortId,
            name = tripEntity.name,
            activityType = tripEntity.activityType,
            grading = TripUtil.TripGradings.UNDEFINED,
            distance = tripEntity.distance,
            path = tripEntity.path,
            position = Point.fromLngLat(tripEntity.lng, tripEntity.lat),
            description = tripEntity.description,
            elevationGain = tripEntity.elevationGain,
            isPublic = tripEntity.isPublic,
            ownerUserName = tripEntity.ownerUserName,
            ownerUserId = tripEntity.ownerUserId,
            tripType = TripType.MYTRIP,
        )


    /**
     * Same mapping as tripEntityToTripDomain, plus the related lists held by the relation:
     * accessibilities, pictures, links, groups and areas.
     */
    fun tripWithAllEntityToTripDomain(tripWithAll: TripWithAll): UTTrip? {
        val tripEntity: TripEntity? = tripWithAll.tripEntity

        // The relation can hold no trip row, and then null is returned rather than a partial trip.
        return if (tripEntity != null) {
            UTTrip(
                id = tripEntity.shortId,
                name = tripEntity.name,
                primaryPictureUri = tripEntity.primaryPictureUri,
                activityType = tripEntity.activityType,
                grading = gradingStringToTripGrading(tripEntity.grading),
                distance = tripEntity.distance,
                path = tripEntity.path,
                position = Point.fromLngLat(tripEntity.lng, tripEntity.lat),
                description = tripEntity.description,
                direction = tripEntity.direction,
                season = tripEntity.season,
                elevationGain = tripEntity.elevationGain,
                transportGeneral = tripEntity.transportGeneral,
                transportPublic = tripEntity.transportPublic,
                durationDays = tripEntity.durationDays,
                durationHours = tripEntity.durationHours,
                durationMinutes = tripEntity.durationMinutes,

                accessibilities = tripEntity.accessibilities,
                accessibilityDescription = tripEntity.accessibilityDescription,
                picturesList = tripWithAll.picturesList,
                linkItemList = tripWithAll.linkItemList,
                groupList = tripWithAll.groupList,
                tripType = TripType.UT,
                areas = tripWithAll.areas
            )
        } else {

            null
        }
    }


    /**
     * Builds a list row for an official trip, with bookmark state and the recommended POI and
     * cabin ids taken from the relation; isPublic is always true here.
     */
    fun toShortItem(tripWithBookmark: TripWithBookmark): ListShortItem {
        val tripEntity = tripWithBookmark.tripEntity

        // A failed icon lookup never aborts the mapping. A NullPointerException is swallowed
        // without reporting, any other exception is sent to Crashlytics, and both leave iconName
        // null.
        val iconName = try {
            getIconName(tripEntity.activityType, tripEntity.grading)
        } catch (e: NullPointerException) {
            // Some item's fields are null
            null
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }

        // The first positional argument is the shortId as a string. isBookmarked is true whenever a
        // bookmark row exists.
        return TripListShortItem(
            tripWithBookmark.tripEntity.shortId.toString(),
            tripWithBookmark.tripEntity.name,
            EntityType.TRIP,
            tripWithBookmark.tripEntity.primaryPictureUri,
            false,
            null,
            shortId = tripEntity.shortId,
            coordinate = Point.fromLngLat(tripEntity.lng, tripEntity.lat),
            path = tripEntity.path,
            iconName = iconName,
            isBookmarked = (tripWithBookmark.savedItem != null),
            isPublic = true,
            0,
            grading = gradingStringToTripGrading(tripWithBookmark.tripEntity.grading),
            activity_type = tripWithBookmark.tripEntity.activityType,
            distance = tripWithBookmark.tripEntity.distance,
            durationText = getDuration(
                tripWithBookmark.tripEntity.durationMinutes,
                tripWithBookmark.tripEntity.durationHours,
                tripWithBookmark.tripEntity.durationDays,
                true
            ),
            recommendedPoi = tripWithBookmark.recommendedPoi.map { poi -> poi.poiId },
            recommendedCabins = tripWithBookmark.recommendedCabins.map { cabin -> cabin.cabinId },
            accessibilities = tripWithBookmark.tripEntity.accessibilities,
            accessibilityDescription = tripWithBookmark.tripEntity.accessibilityDescription
        )
    }

    /**
     * Row for a user-made trip: no image, not bookmarked, grading UNDEFINED, empty duration text,
     * isMyTrip true and isPublic taken from the entity.
     */
    fun toShortItem(trip: MyTripEntity): ListShortItem {
        // The icon is looked up with UNDEFINED grading; failures are handled as in the bookmark
        // overload.
        val iconName = try {
            getIconName(trip.activityType, TripUtil.TripGradings.UNDEFINED)
        } catch (e: NullPointerException) {
            // Some item's fields are null
            null
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }

        return TripListShortItem(
            trip.shortId.toString(),
            name = trip.name,
            entityType = EntityType.TRIP,
            imageURL = null,
            visited = false,
            lastVisitedAt = null,
            shortId = trip.shortId,
            coordinate = Point.fromLngLat(trip.lng, trip.lat),
            path = trip.path,
            iconName = iconName,
            isBookmarked = false,
            isPublic = trip.isPublic,
            0,
            grading = TripUtil.TripGradings.UNDEFINED,
            activity_type = trip.activityType,
            distance = trip.distance,
            durationText = "",
            isMyTrip = true
        )
    }

    fun toAreas(areas: List<GetTripQuery.Area>?): List<Area>? {
        // Null in, null out; each area keeps its id as a Long, name, url and type.
        return areas?.map { Area(it.id.toLong(), it.name, it.url, it.type) }
    }
}
