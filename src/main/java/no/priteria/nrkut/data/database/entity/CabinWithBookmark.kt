package no.priteria.nrkut.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Both relations match rows whose cabinId equals this cabin's entityId. savedItem holds at most
 * one such row.
 */
data class CabinWithBookmark(
  @Embedded val cabinEntity: CabinEntity,
  @Relation(
      parentColumn = "shortId",
      entityColumn = "shortId"
  )
  val savedItem: SavedItem? = null,
  @Relation(
      parentColumn = "shortId",
      entityColumn = "entityId"
  )
  val onDeviceCheckinList: List<OnDeviceCheckin>? = null
)
