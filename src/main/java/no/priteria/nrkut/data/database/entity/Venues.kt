/*
 * Room entity for the venue table, keyed by a string id, storing a name and position.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "venue"
)
/**
 * Coordinates, distance and unixTime default to zero when not given.
 */
data class Venues(
    @PrimaryKey var id: String,
    var shortId: Long,
    var name: String,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var distance: Int = 0,
    var unixTime: Long = 0L
) {
    companion object {
        const val KEY_VENUES_NOT_FOUND = "VENUES_NOT_FOUND"
    }
}
