package no.priteria.nrkut.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * savedItem is null when the route has no matching saved_item row.
 */
data class RouteWithBookmark(

    @Embedded
    val routeEntity: RouteEntity,

    @Relation(
        parentColumn = "short_id",
        entityColumn = "list_item_id",
        entity = SavedItem::class
    )
    val savedItem: SavedItem? = null


)
