package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Ids are supplied by the caller, since autoGenerate is off.
 */
@Entity
data class Area(
        @PrimaryKey(autoGenerate = false) val id: Long,
        val name: String,
        val url: String?,
        val type: String
) {

    companion object {
        /**
         * Type value that marks an area as a report area.
         */
        const val ReportAreaType = "report_area"
    }
}
