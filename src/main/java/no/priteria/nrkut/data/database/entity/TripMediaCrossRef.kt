package no.priteria.nrkut.data.database.entity

import androidx.room.Entity

/**
 * The composite key lets each trip and media pair exist only once.
 */
@Entity(primaryKeys = ["tripId", "mediaId"])
data class TripMediaCrossRef(
	val tripId: Long,
	val mediaId: Long
)
