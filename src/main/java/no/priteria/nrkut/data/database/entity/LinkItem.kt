/*
 * Stores link rows in a Room table keyed by a Long id, with url as the only non-null text.
 */
package no.priteria.nrkut.data.database.entity


import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "linkItem"
)
data class LinkItem(
    @PrimaryKey var id: Long,
    var title: String?,
    var url: String,
    val type: String? = null
)
