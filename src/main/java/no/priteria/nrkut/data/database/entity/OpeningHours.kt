/*
 * Room table row for one opening-hours period, tied to a cabin only through the cabinId value.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "openingHours"
)
/**
 * A null id lets Room generate the key on insert.
 */
data class OpeningHours(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,

    var cabinId: Long,

    var all_year: Boolean = false,
    var from: String? = null,
    var to: String? = null,
    var service_level: String,
    var key: String? = null
)
