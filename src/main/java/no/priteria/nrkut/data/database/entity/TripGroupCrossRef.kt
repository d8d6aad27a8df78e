package no.priteria.nrkut.data.database.entity

import androidx.room.Entity

/**
 * The composite key lets each trip and group pair exist only once.
 */
@Entity(primaryKeys = ["tripId", "groupId"])
data class TripGroupCrossRef(
	val tripId: Long,
	val groupId: Long
)
