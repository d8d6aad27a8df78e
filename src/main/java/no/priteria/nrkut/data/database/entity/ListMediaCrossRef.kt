package no.priteria.nrkut.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows each list–media pair only once. Inserting a repeated pair conflicts.
 */
@Entity(tableName = "list_mediaItems_cross_ref", primaryKeys = ["listId","mediaId"])
data class ListMediaCrossRef(
    @ColumnInfo(name = "listId", index = true)
    val listId: Long,
    @ColumnInfo(name = "mediaId", index = true)
    val mediaId: Long
)
