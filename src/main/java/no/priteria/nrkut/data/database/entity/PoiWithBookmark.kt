package no.priteria.nrkut.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Both relations join POIEntity.shortId (savedItem on its shortId, check-ins on their entityId).
 * savedItem holds at most one row and is null when there is none.
 */
data class PoiWithBookmark(
    @Embedded val poiEntity: POIEntity,
    @Relation(
        parentColumn = "shortId",
        entityColumn = "shortId"
    )
    val savedItem: SavedItem? = null,
    @Relation(
        parentColumn = "shortId",
        entityColumn = "entityId"
    )
    val onDeviceCheckinList: List<OnDeviceCheckin>? = null
)
