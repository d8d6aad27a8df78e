package no.priteria.nrkut.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Both relations join POIEntity.id to a poi_id column. savedItem holds at most one row and is null
 * when there is none.
 */
data class PoiWithBookmark(
    @Embedded val poiEntity: POIEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "poi_id"
    )
    val savedItem: SavedItem? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = "poi_id"
    )
    val onDeviceCheckinList: List<OnDeviceCheckin>? = null
)
