package no.priteria.nrkut.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Loads only a trip's link items, joined on trip_id.
 */
data class TripWithLinks (
    @Embedded val tripEntity: TripEntity? = null,

    @Relation(
        parentColumn = "id",
        entityColumn = "trip_id",
    )
    val linkItemList: List<LinkItem>? = null
)
