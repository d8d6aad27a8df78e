/*
 * Holds the summary of a route shown in lists, as a ListShortItem, and builds one from a stored
 * EntityInList. The companion factory maps the entity's fields and asks an optional
 * BookmarkService whether the route is saved.
 */
package no.priteria.nrkut.domain

import com.mapbox.geojson.Point
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import no.priteria.nrkut.data.database.entity.EntityInList
import no.priteria.nrkut.data.service.BookmarkService
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.RouteUtil
import no.priteria.nrkut.util.TripUtil

/**
 * Equality and copy come from the data class. isBookmarked and sortOrder are var, so they can
 * change after construction, and entityType defaults to ROUTE.
 */
data class RouteListShortItem(
    override val id: String,
    override val name: String,
    override val entityType: EntityType = EntityType.ROUTE,
    override val imageURL: String? = null,
    override val visited: Boolean,
    override val lastVisitedAt: ZonedDateTime?,
    override val shortId: Long,
    override val coordinate: Point?,
    override val path: Any?,
    override val iconName: String?,
    override var isBookmarked: Boolean,
    override val isPublic: Boolean,
    override var sortOrder: Int?,
    val grading: TripUtil.TripGradings?,
    val activity_type: RouteUtil.RouteTypes,
    val distance: Int,
    val durationText: String?,
    val waymarkWinter: String?
) : ListShortItem {
    companion object {
        /**
         * Formats a date as day, full month name and year. The device locale is read once, when
         * the companion is first initialised.
         */
        val outputFormat = DateTimeFormatter.ofPattern("d. MMMM yyyy", Locale.getDefault())

        /**
         * With no bookmarkService, isBookmarked is false. lastVisitedAt and path are always null,
         * isPublic is always true and sortOrder is always 0.
         */
        suspend fun shortItemFromListEntity(entityInList: EntityInList, bookmarkService: BookmarkService?): ListShortItem {
            // When grading is null, the icon is chosen as if the grading were EASY, but the
            // grading field stays null. A null distance becomes 0.
            return RouteListShortItem(
                id = entityInList.entityId.toString(),
                name = entityInList.name,
                imageURL = entityInList.imageURL,
                visited = entityInList.isVisited,
                lastVisitedAt = null,
                shortId = entityInList.entityId,
                coordinate = entityInList.coordinate,
                path = null,
                iconName = RouteUtil.getIconName(
                    RouteUtil.activityTypeStringToRouteType(entityInList.activityType),
                    entityInList.grading ?: TripUtil.TripGradings.EASY
                ),
                isBookmarked = bookmarkService?.isSaved(entityInList.entityId) ?: false,
                isPublic = true,
                sortOrder = 0,
                grading = entityInList.grading,
                activity_type = RouteUtil.activityTypeStringToRouteType(entityInList.activityType),
                distance = entityInList.distance ?: 0,
                durationText = TripUtil.getDuration(
                    entityInList.durationMinutes,
                    entityInList.durationHours,
                    entityInList.durationDays,
                    true
                ),
                waymarkWinter = entityInList.waymarkWinter
            )
        }
    }
}
