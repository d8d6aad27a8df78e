package no.priteria.nrkut.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows each list–group pair only once. Inserting a repeated pair conflicts.
 */
@Entity(tableName = "lists_groups_cross_ref", primaryKeys = ["listId","groupId"])
data class ListGroupCrossRef(
    @ColumnInfo(name = "listId", index = true)
    val listId: Long,
    @ColumnInfo(name = "groupId", index = true)
    val groupId: Long
)
