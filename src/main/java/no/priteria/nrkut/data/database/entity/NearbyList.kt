/*
 * Room entity for a titled list in nearby_lists, keyed by id, with a distance and a last-update
 * time.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.time.ZonedDateTime

@Entity(
    tableName = "nearby_lists"
)
data class NearbyList (
    @PrimaryKey val id: Long,
    val title: String,
    val distance: Int,
    var updatedAt: ZonedDateTime
        )
