/*
 * Room join table that pairs cabins with media rows; CabinWithAll reads it through a Junction for
 * its pictures list.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.ForeignKey

import androidx.room.Entity
import androidx.room.Index

/**
 * cabinId holds the cabin's shortId, and deleting either side cascades to the pair row.
 */
@Entity(
    tableName = "cabin_to_media",
    primaryKeys = ["cabinId", "mediaId"],
    foreignKeys = [
        ForeignKey(entity = CabinEntity::class, parentColumns = ["shortId"], childColumns = ["cabinId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = MediaEntity::class, parentColumns = ["id"], childColumns = ["mediaId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["cabinId", "mediaId"])]
)
data class CabinMediaCrossRef(
  val cabinId: Long,
  val mediaId: Long
)
