/*
 * Turns a stored bookmark, with its joined entity and checkins, into the BookmarkModel the UI
 * shows. The method first merges on-device and offline checkins to find the newest visit date. It
 * then picks the bookmarked entity by the bookmark's type flags and builds the model from that
 * entity's coordinates, title, subtitle, picture, drawable icon and distance from the current
 * location. Icon lookups that throw a caught exception are logged, reported to Crashlytics and
 * leave the icon null rather than failing the mapping. When no flag matches or the matching entity
 * is null, a placeholder model is returned.
 */
package no.priteria.nrkut.data.mappers

import android.content.Context
import android.content.res.Resources

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.geojson.Point

import no.priteria.nrkut.data.database.entity.BookmarkWithAll
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.ui.compositions.profile.mycheckins.CheckinItem
import no.priteria.nrkut.ui.models.BookmarkModel
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.LocationUtil
import no.priteria.nrkut.util.POIUtil
import no.priteria.nrkut.util.RouteUtil
import no.priteria.nrkut.util.TripUtil

import org.threeten.bp.ZonedDateTime

import timber.log.Timber

/**
 * Holds no state of its own; each call works only from its arguments and what the context and util
 * objects supply.
 */
object BookmarkMapper {

    /**
     * The context supplies drawable lookups, the package name and the current-location distance;
     * when its resources are null, the safe call makes every icon id null.
     */
    fun mapBookmarkWithAllToBookmarkModel(
        bookmarkWithAll: BookmarkWithAll,
        context: Context
    ): BookmarkModel {
        // On-device checkins are marked as not offline and offline checkins as offline, so both
        // kinds feed one list. A null list adds nothing. A date string that ZonedDateTime.parse
        // cannot read throws and aborts the whole mapping.
        val checkinItems = bookmarkWithAll.onDeviceCheckins?.map { checkin ->
            CheckinItem(
                checkinId = checkin.id,
                date = ZonedDateTime.parse(checkin.date),
                name = checkin.name,
                shortId = checkin.entityId,
                isOffline = false
            )
        }?.toMutableList() ?: mutableListOf()

        // Offline checkins are appended after the on-device ones; their position does not matter
        // because the merged list is sorted by date next.
        bookmarkWithAll.offlineCheckins?.map { checkin ->
            CheckinItem(
                checkinId = checkin.id,
                date = ZonedDateTime.parse(checkin.date),
                name = checkin.name,
                shortId = checkin.entityId,
                isOffline = true
            )
        }?.let { checkinItems.addAll(it) }

        // Newest first, so index 0 is the latest visit. With checkins at 09:00 and 14:00 on the
        // same day, the 14:00 one comes first whichever list it came from.
        val sortedCheckins = checkinItems.sortedByDescending { it.date }
        // An empty merged list gives null here, and that null becomes lastVisitedDate in each
        // entity branch.
        val mostRecentCheckinDate: ZonedDateTime? = sortedCheckins.getOrNull(0)?.date

        // Fallback returned when the bookmarked entity is not available.
        var bookmarkModel = BookmarkModel(
            shortId = 0,
            lat = 0.0,
            lon = 0.0,
            title = "Ikke tilgjengelig",
            subTitle = "",
            imageURL = "",
            iconId = null,
            distance = 0,
            lastVisitedDate = null,
            sjekkUTIsAvailable = false,
            entityType = EntityType.ROUTE
        )

        // Flags are tested in the order cabin, POI, trip, route, so if several were set the first
        // match wins. A matching flag whose entity is null leaves the placeholder in place.
        if (bookmarkWithAll.bookmark.isCabin) {
            if (bookmarkWithAll.cabin != null) {
                // Point.fromLngLat takes longitude first, so the distance below is given lng then
                // lat; swapping them would measure to the wrong spot.
                bookmarkWithAll.cabin.let { cabin ->
                    bookmarkModel = BookmarkModel(
                        shortId = cabin.shortId,
                        lat = cabin.lat,
                        lon = cabin.lng,
                        title = cabin.name,
                        subTitle = CabinUtil.getCabinSubTitle(
                            cabin.serviceLevel,
                            cabin.serviceLevelToday,
                            context
                        ),
                        imageURL = cabin.primaryPictureUri ?: "",
                        iconId = CabinUtil.getIconName(
                            cabin.isDNTCabin,
                            cabin.serviceLevel, false
                        ).let { iconName ->
                            try {
                                // Resolves the drawable id by name at runtime, so an icon name
                                // built by CabinUtil must match a drawable resource in this
                                // package.
                                context.resources?.getIdentifier(
                                    iconName, "drawable",
                                    context.packageName
                                )
                            } catch (e: Resources.NotFoundException) {
                                // The cause is wrapped so the Crashlytics report carries the icon
                                // name, and it is recorded as a non-fatal; returning null keeps
                                // the bookmark usable without an icon.
                                Timber.e(e, "No image found")
                                FirebaseCrashlytics.getInstance()
                                    .recordException(IllegalStateException("Icon with name '$iconName' not found", e))
                                null
                            } catch (e: NullPointerException) {
                                // Only the cabin branch also catches NullPointerException; in the
                                // POI, trip and route branches such an exception propagates out of
                                // the mapping.
                                Timber.e(e, "No image found")
                                FirebaseCrashlytics.getInstance()
                                    .recordException(IllegalStateException("Icon with name '$iconName' not found", e))
                                null
                            }
                        },
                        distance = LocationUtil.distanceMetersFromCurrentLocation(
                            context,
                            Point.fromLngLat(cabin.lng, cabin.lat)
                        ),
                        lastVisitedDate = mostRecentCheckinDate,
                        sjekkUTIsAvailable = true,
                        entityType = EntityType.CABIN,
                    )
                }
            }
        } else if (bookmarkWithAll.bookmark.isPoi) {
            // The POI subtitle comes from its primary type alone and, unlike the cabin subtitle,
            // needs no context.
            if (bookmarkWithAll.poi != null) {
                bookmarkWithAll.poi.let { poi ->
                    bookmarkModel = BookmarkModel(
                        shortId = poi.shortId,
                        lat = poi.lat,
                        lon = poi.lng,
                        title = poi.name,
                        subTitle = POIUtil.getPOITypeName(poi.primaryType),
                        imageURL = poi.primaryPictureUri ?: "",
                        iconId = POIUtil.getIconName(poi.primaryType).let { iconName ->
                            try {
                                // Same name-based drawable lookup as for cabins, here with the
                                // name derived from the POI's primary type.
                                context.resources?.getIdentifier(
                                    iconName, "drawable",
                                    context.packageName
                                )
                            } catch (e: Resources.NotFoundException) {
                                Timber.e(e, "No image found")
                                FirebaseCrashlytics.getInstance()
                                    .recordException(IllegalStateException("Icon with name '$iconName' not found", e))
                                null
                            }
                        },
                        distance = LocationUtil.distanceMetersFromCurrentLocation(
                            context,
                            Point.fromLngLat(poi.lng, poi.lat)
                        ),
                        lastVisitedDate = mostRecentCheckinDate,
                        sjekkUTIsAvailable = true,
                        entityType = EntityType.POI,
                    )
                }
            }
        } else if (bookmarkWithAll.bookmark.isTrip) {
            if (bookmarkWithAll.trip != null) {
                // sjekkUTIsAvailable is set to true for cabins and POIs but to false for trips and
                // routes.
                bookmarkWithAll.trip.let { trip ->
                    bookmarkModel = BookmarkModel(
                        shortId = trip.shortId,
                        lat = trip.lat,
                        lon = trip.lng,
                        title = trip.name,
                        subTitle = TripUtil.getTripSubtitle(
                            trip.activityType,
                            trip.grading,
                            trip.distance,
                            false
                        ),
                        imageURL = trip.primaryPictureUri ?: "",
                        iconId = if (trip.activityType != null && trip.grading != null) {
                            // Reached only when activityType and grading are both non-null, so
                            // both can be passed on as non-null values.
                            TripUtil.getIconName(
                                trip.activityType,
                                trip.grading
                            ).let { iconName ->
                                try {
                                    context.resources?.getIdentifier(
                                        iconName, "drawable",
                                        context.packageName
                                    )
                                } catch (e: Resources.NotFoundException) {
                                    Timber.e(e, "No image found")
                                    FirebaseCrashlytics.getInstance()
                                        .recordException(IllegalStateException("Icon with name '$iconName' not found", e))
                                    null
                                }
                            }
                        } else {
                            // A trip missing activity type or grading still gets its subtitle,
                            // picture and distance, only without an icon.
                            null
                        },
                        distance = LocationUtil.distanceMetersFromCurrentLocation(
                            context,
                            Point.fromLngLat(trip.lng, trip.lat)
                        ),
                        lastVisitedDate = mostRecentCheckinDate,
                        sjekkUTIsAvailable = false,
                        entityType = EntityType.TRIP,
                    )
                }
            }
        } else if (bookmarkWithAll.bookmark.isRoute && bookmarkWithAll.route != null) {
            // Here the null check is folded into the condition, so a route bookmark with a null
            // route falls through to the placeholder, the same outcome as a missing entity in the
            // other branches.
            bookmarkWithAll.route.let { route ->
                bookmarkModel = BookmarkModel(
                    shortId = route.shortId,
                    lat = route.lat,
                    lon = route.lng,
                    title = route.name,
                    subTitle = RouteUtil.getSubtitle(
                        route.activityType,
                        route.grading,
                        route.distance,
                        false
                    ),
                    imageURL = route.primaryPictureUri ?: "",
                    iconId = RouteUtil.getIconName(route.activityType, route.grading).let { iconName ->
                        try {
                            // Unlike the trip branch, route icons are looked up without first
                            // checking activityType and grading for null.
                            context.resources?.getIdentifier(
                                iconName, "drawable",
                                context.packageName
                            )
                        } catch (e: Resources.NotFoundException) {
                            Timber.e(e, "No image found")
                            FirebaseCrashlytics.getInstance()
                                .recordException(IllegalStateException("Icon with name '$iconName' not found", e))
                            null
                        }
                    },
                    distance = LocationUtil.distanceMetersFromCurrentLocation(
                        context,
                        Point.fromLngLat(route.lng, route.lat)
                    ),
                    lastVisitedDate = mostRecentCheckinDate,
                    sjekkUTIsAvailable = false,
                    entityType = EntityType.ROUTE,
                )
            }
        }

        // Either the model built from the matched entity or the untouched placeholder, which has
        // shortId 0, zero coordinates and distance, and entityType ROUTE.
        return bookmarkModel
    }
}
