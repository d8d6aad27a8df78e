package no.priteria.nrkut.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, an id of 0 lets Room assign a fresh row id on insert.
 */
@Entity(tableName = "lists_links")
data class LinkItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    @ColumnInfo(name = "title")
    var title: String?,
    @ColumnInfo(name = "url")
    var url: String,
    @ColumnInfo(name = "type")
    val type: String? = null
)
