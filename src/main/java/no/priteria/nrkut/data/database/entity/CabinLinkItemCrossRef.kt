/*
 * Room join table that pairs cabins with link items; CabinWithAll reads it through a Junction to
 * fill its link list.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.ForeignKey

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key rejects a duplicate pair, and a row is dropped when its cabin or link item is
 * deleted.
 */
@Entity(
    tableName = "cabin_to_linkItem",
    primaryKeys = ["cabinId", "linkItemId"],
    foreignKeys = [
        ForeignKey(entity = CabinEntity::class, parentColumns = ["shortId"], childColumns = ["cabinId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = LinkItem::class, parentColumns = ["id"], childColumns = ["linkItemId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["cabinId", "linkItemId"])]
)
data class CabinLinkItemCrossRef(
  val cabinId: Long,
  val linkItemId: Long
)
