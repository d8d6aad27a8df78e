/*
 * Joins bookmark lists to groups in a Room table keyed by the pair, so each pairing is stored
 * once.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Index
import androidx.room.ForeignKey

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Deleting a list cascades to its rows here, but the group key sets no onDelete, so Room's default
 * NO_ACTION applies to groups.
 */
@Entity(
    tableName = "list_to_group",
    primaryKeys = ["listId", "groupId"],
    foreignKeys = [
        ForeignKey(entity = BookmarkList::class, parentColumns = ["id"], childColumns = ["listId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Group::class, parentColumns = ["id"], childColumns = ["groupId"])
    ],
    indices = [Index(value = ["listId", "groupId"])]
)
data class ListGroupCrossRef(
    val listId: Long,
    val groupId: Long
)
