package no.priteria.nrkut.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * savedItem is null when the route has no matching savedItems row.
 */
data class RouteWithBookmark(

    @Embedded val routeEntity: RouteEntity,

    @Relation(
        parentColumn = "shortId",
        entityColumn = "shortId",
        entity = SavedItem::class
    )
    val savedItem: SavedItem? = null


)
