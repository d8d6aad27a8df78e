package no.priteria.nrkut.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index stops two journeys sharing one shared_journey_id. SQLite lets several rows hold
 * NULL there, so unshared journeys never clash.
 */
@Entity(tableName = "journeys", indices = [Index(value = ["shared_journey_id"], unique = true)])
data class Journeys(
    @PrimaryKey
    var id: String,
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "shared_journey_id")
    var sharedJourneyId: String? = null,
    @ColumnInfo(name = "to")
    var to: String? = null,
    @ColumnInfo(name = "from")
    var from: String? = null,
    @ColumnInfo(name = "description")
    var description: String? = null
)
