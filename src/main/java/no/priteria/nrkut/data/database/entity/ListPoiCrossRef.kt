/*
 * Join table for the many-to-many link between bookmark lists and points of interest, one row per
 * pairing.
 */
package no.priteria.nrkut.data.database.entity


import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite primary key allows each list–POI pair once, so a duplicate insert conflicts.
 * Deleting the list or POI cascades here.
 */
@Entity(
    tableName = "list_to_poi",
    primaryKeys = ["listId", "poiId"],
    foreignKeys = [
        ForeignKey(entity = BookmarkList::class, parentColumns = ["id"], childColumns = ["listId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = POIEntity::class, parentColumns = ["shortId"], childColumns = ["poiId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["listId", "poiId"])]
)
/**
 * poiId matches POIEntity's shortId column, not an id column.
 */
data class ListPoiCrossRef(
    val listId: Long,
    val poiId: Long
)
