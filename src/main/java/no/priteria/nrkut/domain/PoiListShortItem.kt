/*
 * Models one point-of-interest row in a list and builds such rows from database list entries. The
 * factory copies the entry's id, name, image, visit flag and coordinate, asks the optional
 * bookmark service whether the entity is saved, and derives the icon from the POI type.
 */
package no.priteria.nrkut.domain

import com.mapbox.geojson.Point

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import no.priteria.nrkut.data.database.entity.EntityInList
import no.priteria.nrkut.data.service.BookmarkService
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.POIUtil

/**
 * Only isBookmarked and sortOrder are var, so they alone can change after construction.
 */
data class PoiListShortItem(
    override val id: String,
    override val name: String,
    override val entityType: EntityType = EntityType.POI,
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
    val type: String?,
) : ListShortItem {
    companion object {
        /**
         * Produces an unpadded day, full month name and four-digit year, using the default locale
         * captured once when the class loads.
         */
        val outputFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("d. MMMM yyyy", Locale.getDefault())

        /**
         * The single entityId supplies both the string id and the numeric shortId.
         */
        suspend fun shortItemFromListEntity(
            entityInList: EntityInList,
            bookmarkService: BookmarkService?
        ): ListShortItem {
            // Without a bookmark service the item is treated as not bookmarked
            val isSaved = bookmarkService?.isSaved(entityInList.entityId) ?: false

            // A missing poiType becomes an empty string for the icon lookup, while type keeps the
            // null.
            return PoiListShortItem(
                id = entityInList.entityId.toString(),
                name = entityInList.name,
                imageURL = entityInList.imageURL,
                visited = entityInList.isVisited,
                shortId = entityInList.entityId,
                coordinate = entityInList.coordinate,
                lastVisitedAt = null,
                path = null,
                iconName = POIUtil.getIconName(entityInList.poiType ?: "", false),
                isBookmarked = isSaved,
                isPublic = true,
                sortOrder = 0,
                type = entityInList.poiType
            )
        }
    }
}
