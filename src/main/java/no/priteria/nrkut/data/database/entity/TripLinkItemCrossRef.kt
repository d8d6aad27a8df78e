/*
 * Joins trips to link items many-to-many in trip_to_linkItem, one row per pair, with the composite
 * primary key keeping each pair unique.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Index
import androidx.room.ForeignKey

import androidx.room.Entity

/**
 * Both foreign keys cascade, so deleting either a trip or a link item also removes every row here
 * that names it.
 */
@Entity(
    tableName = "trip_to_linkItem",
    primaryKeys = ["tripId", "linkItemId"],
    foreignKeys = [
        ForeignKey(entity = TripEntity::class, parentColumns = ["shortId"], childColumns = ["tripId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = LinkItem::class, parentColumns = ["id"], childColumns = ["linkItemId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["tripId", "linkItemId"])]
)
data class TripLinkItemCrossRef (
	val tripId: Long,
	val linkItemId: Long
)
