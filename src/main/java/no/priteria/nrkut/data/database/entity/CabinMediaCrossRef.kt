package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key stores each cabin–media pair only once. The extra index serves lookups that
 * start from mediaId.
 */
@Entity(
  primaryKeys = ["cabinId", "mediaId"],
  indices = [Index(value = ["mediaId"])]
)
data class CabinMediaCrossRef(
  val cabinId: Long,
  val mediaId: Long
)
