/*
 * Joins bookmark lists to cabins in a Room many-to-many table, keyed by the pair so each pairing
 * is stored once.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Index
import androidx.room.ForeignKey

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * cabinId points at CabinEntity's shortId column rather than an id column, and deleting either the
 * list or the cabin deletes the matching rows.
 */
@Entity(
    tableName = "list_to_cabin",
    primaryKeys = ["listId", "cabinId"],
    foreignKeys = [
        ForeignKey(entity = BookmarkList::class, parentColumns = ["id"], childColumns = ["listId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = CabinEntity::class, parentColumns = ["shortId"], childColumns = ["cabinId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["listId", "cabinId"])]
)
data class ListCabinCrossRef(
    val listId: Long,
    val cabinId: Long
)
