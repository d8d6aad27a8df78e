/*
 * Defines a Room table of journeys keyed by a string id, where only id and name are required and
 * the rest default to null.
 */
package no.priteria.nrkut.data.database.entity


import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "journeys"
)
data class Journeys(
    @PrimaryKey var id: String,
    var name: String,
    var sharedJourneyId: String? = null,
    var to: String? = null,
    var from: String? = null,
    var description: String? = null
)
