package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key stores each cabin–link pair only once. The extra index serves lookups that
 * start from linkItemId.
 */
@Entity(
  primaryKeys = ["cabinId", "linkItemId"],
  indices = [Index(value = ["linkItemId"])]
)
data class CabinLinkItemCrossRef(
  val cabinId: Long,
  val linkItemId: Long
)
