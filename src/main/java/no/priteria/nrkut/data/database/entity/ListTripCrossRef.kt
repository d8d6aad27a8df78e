/*
 * Join table for the many-to-many link between bookmark lists and trips, one row per list–trip
 * pairing.
 */
package no.priteria.nrkut.data.database.entity


import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Both foreign keys cascade, so removing a list or a trip drops its rows. The composite key blocks
 * duplicate pairs.
 */
@Entity(
    tableName = "list_to_trip",
    primaryKeys = ["listId", "tripId"],
    foreignKeys = [
        ForeignKey(entity = BookmarkList::class, parentColumns = ["id"], childColumns = ["listId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = TripEntity::class, parentColumns = ["shortId"], childColumns = ["tripId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["listId", "tripId"])]
)
/**
 * tripId holds TripEntity's shortId value.
 */
data class ListTripCrossRef(
    val listId: Long,
    val tripId: Long
)
