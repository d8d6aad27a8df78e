/*
 * Joins trips to media many-to-many in trip_to_media, one row per pair, with the composite primary
 * key keeping each pair unique.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Index
import androidx.room.ForeignKey

import androidx.room.Entity

/**
 * Both foreign keys cascade, so deleting either a trip or a media row also removes every row here
 * that names it.
 */
@Entity(
    tableName = "trip_to_media",
    primaryKeys = ["tripId", "mediaId"],
    foreignKeys = [
        ForeignKey(entity = TripEntity::class, parentColumns = ["shortId"], childColumns = ["tripId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = MediaEntity::class, parentColumns = ["id"], childColumns = ["mediaId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["tripId", "mediaId"])]
)
data class TripMediaCrossRef(
	val tripId: Long,
	val mediaId: Long
)
