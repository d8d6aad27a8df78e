/*
 * Room row pairing a trip with a recommended cabin, which TripWithBookmark loads by tripId.
 */
package no.priteria.nrkut.data.database.entity


import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key rejects duplicate pairs, and deleting the parent trip cascades here.
 */
@Entity(
    tableName = "trip_recommended_cabin",
    primaryKeys = ["tripId", "cabinId"],
    foreignKeys = [
        ForeignKey(entity = TripEntity::class, parentColumns = ["shortId"], childColumns = ["tripId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["tripId", "cabinId"])]
)
data class TripRecommendedCabin(
    val tripId: Long,
    val cabinId: Long,
)
