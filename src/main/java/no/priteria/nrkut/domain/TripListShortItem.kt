/*
 * Builds a trip's short list item from a stored list entity. The companion's factory copies the
 * entity's ID, name, image, visited flag and coordinate. It gets the icon name and duration text
 * from TripUtil and asks the optional bookmark service whether the trip is saved. The factory is a
 * suspend function, so it must be called from a coroutine.
 */
package no.priteria.nrkut.domain

import com.mapbox.geojson.Point
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import no.priteria.nrkut.data.database.entity.EntityInList
import no.priteria.nrkut.data.service.BookmarkService
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.TripUtil

/**
 * The fields before the blank line implement ListShortItem. Only isBookmarked and sortOrder are
 * var, so they can change after the item is built.
 */
data class TripListShortItem(
    override val id: String,
    override val name: String,
    override val entityType: EntityType = EntityType.TRIP,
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
    val activity_type: String?,
    val distance: Int,
    val durationText: String,
    val isMyTrip: Boolean = false,
    val recommendedPoi: List<Long>? = null,
    val recommendedCabins: List<Long>? = null,
    val accessibilities: List<String>? = null,
    val accessibilityDescription: String? = null,
) : ListShortItem {
    companion object {
        /**
         * Formats a date as the day, the full month name and a four-digit year, in the locale that
         * is the default when the class loads.
         */
        val outputFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("d. MMMM yyyy", Locale.getDefault())
        /**
         * A null bookmark service gives isBookmarked = false, and a missing distance becomes 0.
         * lastVisitedAt and path are always null.
         */
        suspend fun shortItemFromListEntity(entityInList: EntityInList, bookmarkService: BookmarkService?): ListShortItem {
            return TripListShortItem(
                id = entityInList.entityId.toString(),
                name = entityInList.name,
                imageURL = entityInList.imageURL,
                visited = entityInList.isVisited,
                lastVisitedAt = null,
                shortId = entityInList.entityId,
                coordinate = entityInList.coordinate,
                path = null,
                iconName = TripUtil.getIconName(entityInList.activityType, entityInList.grading),
                isBookmarked = bookmarkService?.isSaved(entityInList.entityId) ?: false,
                isPublic = true,
                sortOrder = 0,

                grading = entityInList.grading,
                activity_type = entityInList.activityType,
                distance = entityInList.distance ?: 0,
                durationText = TripUtil.getDuration(entityInList.durationMinutes, entityInList.durationHours, entityInList.durationDays, true)
            )
        }

    }
}
