/*
 * Turns check-in data from the query result types into local OnDeviceCheckin rows and
 * CheckinShortItem lists. Each function keeps no state and maps a nullable list, so null input
 * gives null and empty input gives an empty list, and each result is sorted in descending date
 * order. The check-in mapper takes the name from whichever poi, cabin or route variant is present,
 * and reports and drops edges with none of them. The short-item mappers instead parse every date
 * as a ZonedDateTime before sorting.
 */
package no.priteria.nrkut.data.mappers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.ZonedDateTime
import no.priteria.nrkut.FindMyCheckinsQuery
import no.priteria.nrkut.FindMyListsQuery
import no.priteria.nrkut.GetListQuery
import no.priteria.nrkut.GetMyListQuery
import no.priteria.nrkut.data.database.entity.OnDeviceCheckin
import no.priteria.nrkut.domain.models.CheckinShortItem

object CheckinMapper {

    /**
     * Builds one OnDeviceCheckin per edge. Type is always left empty, and the date is kept as its
     * string form, so the final sort compares those strings rather than parsed times.
     */
    fun mapFindMyCheckinsQueryCheckinItemsToOnDeviceCheckins(items: List<FindMyCheckinsQuery.Edge>?): List<OnDeviceCheckin>?  =
        items?.mapNotNull { edge ->
            val date = edge.node.date.toString()
            val entityId = edge.node.entityId
            val comment = edge.node.comment
            val picture = edge.node.media?.uri
            // The three variants are checked in order poi, then cabin, then route, so an entity
            // matching more than one takes the first name found.
            val poi = edge.node.entity?.onNTB_Poi
            val cabin = edge.node.entity?.onNTB_Cabin
            val route = edge.node.entity?.onNTB_Route

            if (poi != null) {
                OnDeviceCheckin(
                    id = edge.node.id,
                    name = poi.name,
                    type = "",
                    date = date,
                    comment = comment,
                    imageUri = picture,
                    entityId = entityId.toLong()
                )
            } else if (cabin != null) {
                OnDeviceCheckin(
                    id = edge.node.id,
                    name = cabin.name,
                    type = "",
                    date = date,
                    comment = comment,
                    imageUri = picture,
                    entityId = entityId.toLong()
                )
            } else if (route != null) {
                OnDeviceCheckin(
                    id = edge.node.id,
                    name = route.name,
                    type = "",
                    date = date,
                    comment = comment,
                    imageUri = picture,
                    entityId = entityId.toLong()
                )
            } else {
                // An edge with no known variant is reported to Crashlytics with its entityId
                // instead of failing the whole list.
                FirebaseCrashlytics.getInstance().recordException(NotImplementedError("Unknown checkin item received. Shortid=$entityId"))
                // Returning null from the labelled lambda makes mapNotNull leave this edge out, so
                // the result can be shorter than the input.
                return@mapNotNull null
            }
        }?.sortedByDescending { it.date }

    /**
     * ZonedDateTime.parse needs a date string carrying an offset or zone; a string it cannot parse
     * throws DateTimeParseException, which is not caught here and aborts the whole mapping.
     */
    fun mapGetListQueryCheckinToShortItems(items: List<GetListQuery.Checkin>?): List<CheckinShortItem>? =
        items?.map {
            CheckinShortItem(
                date = ZonedDateTime.parse(it.date.toString()),
                shortId = it.entityId.toLong()
            )
        }?.sortedByDescending { it.date }

    // Separate JVM name, since the erased signature clashes with the GetListQuery overload
    @JvmName("mapGetListQueryCheckinToShortItems1")
    fun mapGetListQueryCheckinToShortItems(items: List<FindMyListsQuery.Checkin>?): List<CheckinShortItem>? =
        items?.map {
            // Same mapping as the GetListQuery overload, applied to the FindMyListsQuery check-in
            // type.
            CheckinShortItem(
                date = ZonedDateTime.parse(it.date.toString()),
                shortId = it.entityId.toLong()
            )
        }?.sortedByDescending { it.date }

    /**
     * Same date parsing and descending sort as the other short-item mappers, for the
     * GetMyListQuery check-in type.
     */
    fun mapGetMyListQueryCheckinToShortItems(items: List<GetMyListQuery.Checkin>?): List<CheckinShortItem>? =
        items?.map {
            CheckinShortItem(
                date = ZonedDateTime.parse(it.date.toString()),
                shortId = it.entityId.toLong()
            )
        }?.sortedByDescending { it.date }

    /**
     * Gives the same result as the FindMyListsQuery overload of
     * mapGetListQueryCheckinToShortItems; its return type is inferred rather than declared.
     */
    fun mapFindMyListsQueryCheckinToCheckinShortItems(items: List<FindMyListsQuery.Checkin>?) =
        items?.map {
            CheckinShortItem(
                date = ZonedDateTime.parse(it.date.toString()),
                shortId = it.entityId.toLong()
            )
        }?.sortedByDescending { it.date }
}
