package no.priteria.nrkut.data.database.entity

import androidx.room.Entity

/**
 * The composite key lets each trip and link item pair exist only once.
 */
@Entity(primaryKeys = ["tripId", "linkItemId"])
data class TripLinkItemCrossRef (
	val tripId: Long,
	val linkItemId: Long
)
