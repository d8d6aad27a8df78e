/*
 * Room entity for the area table, keyed by id, whose type column has a database default.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.ColumnInfo

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "area"
)
data class Area(
         @PrimaryKey val id: Long,
        val name: String,
        val url: String?,
        @ColumnInfo(defaultValue = "''") val type: String
) {

    companion object {
        /**
         * Type value that marks an area as a report area.
         */
        const val ReportAreaType = "report_area"
    }
}
