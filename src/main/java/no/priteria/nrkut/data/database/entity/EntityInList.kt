/*
 * Keeps one Room row per entity placed in a list, with a copy of that entity's name, image,
 * coordinate, flags and type-specific details. fromShortItem builds each row in two steps. The
 * secondary constructor fills the shared fields and leaves the type-specific ones null. A when on
 * entityType then casts the item to its subtype and sets only the fields that subtype carries.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity

import com.mapbox.geojson.Point
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.domain.RouteListShortItem
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.TripUtil

/**
 * The composite key lets an entity appear once per list but in many lists; a second row with the
 * same listId and entityId pair conflicts with the first.
 */
@Entity(
    tableName = "lists_with_entities",
    primaryKeys = ["listId", "entityId"]
)
/**
 * The type-specific fields are var and nullable because fromShortItem sets them after construction
 * and leaves the ones that don't apply as null.
 */
data class EntityInList(
        val listId: Long,
        val entityId: Long,
        val itemType: EntityType,
        val name: String,
        val imageURL: String?,
        val coordinate: Point?,
        var isBookmarked: Boolean,
        var isVisited: Boolean,
        var grading: TripUtil.TripGradings?,
        var activityType: String?,
        var distance: Int?,
        var durationDays: Int?,
        var durationHours: Int?,
        var durationMinutes: Int?,
        var poiType: String?,
        var serviceLevel: String?,
        var isDNTCabin: Boolean?,
        var waymarkWinter: String?
) {
    /**
     * Sets the ten type-specific fields, grading through waymarkWinter, to null.
     */
    constructor(listId: Long, entityId: Long, entityType: EntityType, name: String, imageURL: String?, coordinate: Point?, isBookmarked: Boolean, isVisited: Boolean) : this(
            listId,
            entityId,
            entityType,
            name,
            imageURL,
            coordinate,
            isBookmarked,
            isVisited,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
    )

    companion object {

        // Builds a list entry and copies the fields specific to the item's entity type
        fun fromShortItem(listId: Long, shortItem: ListShortItem): EntityInList {
            val list = EntityInList(
                    listId,
                    shortItem.shortId,
                    shortItem.entityType,
                    shortItem.name,
                    shortItem.imageURL,
                    shortItem.coordinate,
                    shortItem.isBookmarked,
                    shortItem.visited
            )
            // Example: a CABIN item gets serviceLevel and isDNTCabin, while grading, distance,
            // poiType and the rest stay null; types with no branch here keep every specific field
            // null.
            when (shortItem.entityType) {
                EntityType.TRIP -> {
                    // Each cast assumes entityType matches the item's subclass; a mismatched pair
                    // throws ClassCastException.
                    val item = shortItem as TripListShortItem
                    list.grading = item.grading
                    list.activityType = item.activity_type
                    list.distance = item.distance
                }
                EntityType.CABIN -> {
                    val item = shortItem as CabinListShortItem
                    list.serviceLevel = item.serviceLevel
                    list.isDNTCabin = item.dntCabin
                }
                EntityType.ROUTE -> {
                    val item = shortItem as RouteListShortItem
                    list.grading = item.grading
                    list.distance = item.distance
                    list.waymarkWinter = item.waymarkWinter
                }
                EntityType.POI -> {
                    val item = shortItem as PoiListShortItem
                    list.poiType = item.type
                }
                else -> {
                }
            }
            // fromShortItem never sets durationDays, durationHours or durationMinutes, so they are
            // always null here.
            return list
        }
    }
}
