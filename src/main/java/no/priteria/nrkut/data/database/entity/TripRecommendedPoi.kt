/*
 * Room row pairing a trip with a recommended poi, which TripWithBookmark loads by tripId.
 */
package no.priteria.nrkut.data.database.entity


import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * tripId must match a trip's shortId, and deleting that trip deletes these rows.
 */
@Entity(
    tableName = "trip_recommended_poi",
    primaryKeys = ["tripId", "poiId"],
    foreignKeys = [
        ForeignKey(entity = TripEntity::class, parentColumns = ["shortId"], childColumns = ["tripId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["tripId", "poiId"])]
)
data class TripRecommendedPoi(
    val tripId: Long,
    val poiId: Long,
)
