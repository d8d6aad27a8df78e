/*
 * Stores one picture per row in the media table, with its URL, caption, photographer details,
 * order and tags.
 */
package no.priteria.nrkut.data.database.entity


import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import no.priteria.nrkut.data.database.converters.Converters
@Entity(
    tableName = "media"
)
/**
 * SQLite cannot hold a List, so Converters turns tags into a single column value.
 */
data class MediaEntity(
    @PrimaryKey var id: Long,
        var url: String,
        var caption: String? = null,
        var photographerName: String? = null,
        var photographerEmail: String? = null,
        var order: Int,
    @TypeConverters(Converters::class)
        val tags: List<String>? = null
)
