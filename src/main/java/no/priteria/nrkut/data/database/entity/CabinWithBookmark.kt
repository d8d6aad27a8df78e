package no.priteria.nrkut.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * savedItem matches on this cabin's shortId and the check-ins on their entityId. savedItem holds
 * at most one such row.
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
