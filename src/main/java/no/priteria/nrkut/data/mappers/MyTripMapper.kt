/*
 * Converts the user's own trips from the FindMyTrips query into MyTripEntity rows, and turns a
 * stored row into a list item. toMyTripEntities decodes the GeoJSON start point and path through
 * GeoJsonDeserializer and marks each entity as having its details loaded. toShortItem reads back
 * the stored coordinates, path and activity type, and picks an icon through TripUtil.
 */
package no.priteria.nrkut.data.mappers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mapbox.geojson.Point
import java.time.ZonedDateTime
import no.priteria.nrkut.FindMyTripsQuery
import no.priteria.nrkut.data.database.entity.MyTripEntity
import no.priteria.nrkut.data.service.GeoJsonDeserializer
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.type.NTB_StatusEnum
import no.priteria.nrkut.util.TripUtil

object MyTripMapper {

    fun toMyTripEntities(trips: List<FindMyTripsQuery.Edge>?): List<MyTripEntity>? =
        trips?.map { edge ->
            with(edge.node) {
                // Epoch seconds, computed once per edge, so entities from one call may differ by a
                // second.
                val timestamp = System.currentTimeMillis() / 1000

                // Each !! throws a NullPointerException when its geometry cannot be decoded, which
                // stops the whole mapping, not just this edge.
                val startPoint = GeoJsonDeserializer.fromGeoJsonCoordinatesToLngLat(startPointGeometry)!!
                val path =       GeoJsonDeserializer.fromGeoJsonLineStringToPathJson(geometry)!!

                MyTripEntity(
                    id.toLong(),
                    name,
                    activityType,
                    distance ?: 0,
                    path,
                    startPoint.latitude(),
                    startPoint.longitude(),
                    ZonedDateTime.parse(updatedAt.toString()),
                    timestamp,
                    description ?: "",
                    status == NTB_StatusEnum.PRIVATE_SHARED,
                    elevationGain,
                    owner?.username,
                    owner?.id?.toLong()
                ).apply {
                    // Marks the row as already holding full details from this query.
                    detailsLoaded = true
                }
            }
        }

    fun toShortItem(trip: MyTripEntity) : ListShortItem = trip.run {
        // The icon is always looked up at the EASY grading. Any exception is reported to
        // Crashlytics, and the item then gets no icon.
        val imageName = try {
            TripUtil.getIconName(activityType, TripUtil.TripGradings.EASY)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
        // Point.fromLngLat takes longitude first, so lng comes before lat.
        TripListShortItem(
            shortId.toString(),
            name,
            EntityType.TRIP,
            null,
            false,
            lastVisitedAt = lastUpdated,
            shortId = shortId,
            coordinate = Point.fromLngLat(lng, lat),
            path = path,
            iconName = imageName,
            false,
            isPublic = isPublic,
            0,
            null,
            activity_type = activityType,
            distance = distance,
            "",
            isMyTrip = true
        )
    }
}
