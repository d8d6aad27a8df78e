/*
 * Joins POIs to their link items as unique pairs in poi_to_linkItem. POIWithLinks reads its
 * linkItemList through this table.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.ForeignKey

import androidx.room.Entity
import androidx.room.Index

/**
 * Removing either the POI or the LinkItem deletes the matching pairs.
 */
@Entity(
    tableName = "poi_to_linkItem",
    primaryKeys = ["poiId", "linkItemId"],
    foreignKeys = [
        ForeignKey(entity = POIEntity::class, parentColumns = ["shortId"], childColumns = ["poiId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = LinkItem::class, parentColumns = ["id"], childColumns = ["linkItemId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["poiId", "linkItemId"])]
)
data class PoiLinkItemCrossRef(
    val poiId: Long,
    val linkItemId: Long
)
