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

object BookmarkMapper {

    fun mapBookmarkWithAllToBookmarkModel(
        bookmarkWithAll: BookmarkWithAll,
        context: Context
    ): BookmarkModel {
        // On-device checkins are marked as not synced and offline checkins as synced, so both
        // kinds feed one list. A null list adds nothing. A date string that ZonedDateTime.parse
        // cannot read throws and aborts the whole mapping.
        val checkinItems = bookmarkWithAll.onDeviceCheckins?.map { checkin ->
            CheckinItem(
                id = checkin.id,
                date = ZonedDateTime.parse(checkin.date),
                name = checkin.name,
                entityId = checkin.entityId,
                isSynchedToServer = false
            )
        }?.toMutableList() ?: mutableListOf()

        bookmarkWithAll.offlineCheckins?.map { checkin ->
            CheckinItem(
                id = checkin.id,
                date = ZonedDateTime.parse(checkin.date),
                name = checkin.name,
                entityId = checkin.entityId,
                isSynchedToServer = true
            )
        }?.let { checkinItems.addAll(it) }

        // Newest first, so index 0 is the latest checkin. With no checkins, getOrNull gives a null
        // latestCheckinDate instead of throwing.
        val sortedCheckins = checkinItems.sortedByDescending { it.date }
        val mostRecentCheckinDate: ZonedDateTime? = sortedCheckins.getOrNull(0)?.date

        // Fallback returned when the bookmarked entity is not available.
        var bookmarkModel = BookmarkModel(
            id = 0,
            lat = 0.0,
            lng = 0.0,
            name = "Ikke tilgjengelig",
            subName = "",
            imageUrl = "",
            iconResId = null,
            distanceToPoi = 0,
            latestCheckinDate = null,
            isCabin = false,
            type = EntityType.ROUTE
        )

        // The flags are checked in the order cabin, POI, trip, route, and only the first one set
        // is used. If that flag's entity is null, the fallback model above is returned unchanged,
        // with id 0 and type ROUTE.
        if (bookmarkWithAll.bookmark.isCabin) {
            if (bookmarkWithAll.cabin != null) {
                // Point.fromLngLat takes longitude first, following GeoJSON order, so the lng/lat
                // arguments must not be swapped.
                bookmarkWithAll.cabin.let { cabin ->
                    bookmarkModel = BookmarkModel(
                        id = cabin.shortId,
                        lat = cabin.lat,
                        lng = cabin.lng,
                        name = cabin.name,
                        subName = CabinUtil.getCabinSubTitle(
                            cabin.serviceLevel,
                            cabin.serviceLevelToday,
                            context
                        ),
                        imageUrl = cabin.primaryPictureUri ?: "",
                        iconResId = CabinUtil.getIconName(
                            cabin.isDNTCabin,
                            cabin.serviceLevel, false
                        ).let { iconName ->
                            try {
                                // getIdentifier returns 0 for an unknown name rather than
                                // throwing, so iconResId can be 0. It is null only when resources
                                // is null or one of the catches below runs.
                                context.resources?.getIdentifier(
                                    iconName, "drawable",
                                    context.packageName
                                )
                            } catch (e: Resources.NotFoundException) {
                                // A missing icon is logged and reported to Crashlytics as a
                                // non-fatal error, and the bookmark still maps without an icon.
                                Timber.e(e, "No image found")
                                FirebaseCrashlytics.getInstance()
                                    .recordException(IllegalStateException("Icon with name '$iconName' not found", e))
                                null
                            } catch (e: NullPointerException) {
                                Timber.e(e, "No image found")
                                FirebaseCrashlytics.getInstance()
                                    .recordException(IllegalStateException("Icon with name '$iconName' not found", e))
                                null
                            }
                        },
                        distanceToPoi = LocationUtil.distanceMetersFromCurrentLocation(
                            context,
                            Point.fromLngLat(cabin.lng, cabin.lat)
                        ),
                        latestCheckinDate = mostRecentCheckinDate,
                        isCabin = true,
                        type = EntityType.CABIN,
                    )
                }
            }
        } else if (bookmarkWithAll.bookmark.isPoi) {
            if (bookmarkWithAll.poi != null) {
                bookmarkWithAll.poi.let { poi ->
                    bookmarkModel = BookmarkModel(
                        id = poi.shortId,
                        lat = poi.lat,
                        lng = poi.lng,
                        name = poi.name,
                        subName = POIUtil.getPOITypeName(poi.primaryType),
                        imageUrl = poi.primaryPictureUri ?: "",
                        iconResId = POIUtil.getIconName(poi.primaryType).let { iconName ->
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
                        },
                        distanceToPoi = LocationUtil.distanceMetersFromCurrentLocation(
                            context,
                            Point.fromLngLat(poi.lng, poi.lat)
                        ),
                        latestCheckinDate = mostRecentCheckinDate,
                        isCabin = true,
                        type = EntityType.POI,
                    )
                }
            }
        } else if (bookmarkWithAll.bookmark.isTrip) {
            if (bookmarkWithAll.trip != null) {
                bookmarkWithAll.trip.let { trip ->
                    bookmarkModel = BookmarkModel(
                        id = trip.shortId,
                        lat = trip.lat,
                        lng = trip.lng,
                        name = trip.name,
                        subName = TripUtil.getTripSubtitle(
                            trip.activityType,
                            trip.grading,
                            trip.distance,
                            false
                        ),
                        imageUrl = trip.primaryPictureUri ?: "",
                        iconResId = if (trip.activityType != null && trip.grading != null) {
                            // Both activityType and grading must be non-null before an icon name
                            // is built. Otherwise the trip gets no icon.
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
                            null
                        },
                        distanceToPoi = LocationUtil.distanceMetersFromCurrentLocation(
                            context,
                            Point.fromLngLat(trip.lng, trip.lat)
                        ),
                        latestCheckinDate = mostRecentCheckinDate,
                        isCabin = false,
                        type = EntityType.TRIP,
                    )
                }
            }
        } else if (bookmarkWithAll.bookmark.isRoute && bookmarkWithAll.route != null) {
            bookmarkWithAll.route.let { route ->
                bookmarkModel = BookmarkModel(
                    id = route.shortId,
                    lat = route.lat,
                    lng = route.lng,
                    name = route.name,
                    subName = RouteUtil.getSubtitle(
                        route.activityType,
                        route.grading,
                        route.distance,
                        false
                    ),
                    imageUrl = route.primaryPictureUri ?: "",
                    iconResId = RouteUtil.getIconName(route.activityType, route.grading).let { iconName ->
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
                    },
                    distanceToPoi = LocationUtil.distanceMetersFromCurrentLocation(
                        context,
                        Point.fromLngLat(route.lng, route.lat)
                    ),
                    latestCheckinDate = mostRecentCheckinDate,
                    isCabin = false,
                    type = EntityType.ROUTE,
                )
            }
        }

        // This is either the fallback or the model built from the first matching flag.
        // latestCheckinDate is set only on the non-fallback models.
        return bookmarkModel
    }
}
