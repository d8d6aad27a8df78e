package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * A repeated POI–link pair breaks the composite primary key. Both columns are indexed so either
 * side can be looked up.
 */
@Entity(
    tableName = "POI_LinkItem_table",
    primaryKeys = ["poiId", "linkItemId"],
    indices = [(Index("poiId")), (Index("linkItemId"))]
)
data class PoiLinkItemCrossRef(
    val poiId: Long,
    val linkItemId: Long
)
