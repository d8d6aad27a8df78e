/*
 * Joins bookmark lists to media entries in a Room table, keyed by the pair so each pairing is
 * stored once.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Index
import androidx.room.ForeignKey

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Deleting either the list or the media row deletes the link, and the index leads with listId, so
 * lookups by mediaId alone cannot use it.
 */
@Entity(
    tableName = "list_to_media",
    primaryKeys = ["listId", "mediaId"],
    foreignKeys = [
        ForeignKey(entity = BookmarkList::class, parentColumns = ["id"], childColumns = ["listId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = MediaEntity::class, parentColumns = ["id"], childColumns = ["mediaId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["listId", "mediaId"])]
)
data class ListMediaCrossRef(
    val listId: Long,
    val mediaId: Long
)
