/*
 * Joins trips to groups many-to-many in trip_to_group, one row per pair, with the composite
 * primary key keeping each pair unique.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Index
import androidx.room.ForeignKey

import androidx.room.Entity

/**
 * Deleting a trip removes its rows here, but the group key has no cascade, so deleting a
 * still-linked group fails.
 */
@Entity(
    tableName = "trip_to_group",
    primaryKeys = ["tripId", "groupId"],
    foreignKeys = [
        ForeignKey(entity = TripEntity::class, parentColumns = ["shortId"], childColumns = ["tripId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Group::class, parentColumns = ["id"], childColumns = ["groupId"])
    ],
    indices = [Index(value = ["tripId", "groupId"])]
)
data class TripGroupCrossRef(
	val tripId: Long,
	val groupId: Long
)
