/*
 * Links cabins to areas many-to-many in a Room join table; the composite key keeps each pair once,
 * and rows are deleted along with either parent.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.ForeignKey

/**
 * cabinId matches CabinEntity.shortId, not an id column.
 */
@Entity(
    tableName = "cabin_to_area",
    primaryKeys = ["cabinId", "areaId"],
    foreignKeys = [
        ForeignKey(entity = CabinEntity::class, parentColumns = ["shortId"], childColumns = ["cabinId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Area::class, parentColumns = ["id"], childColumns = ["areaId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["cabinId", "areaId"])]
)
data class CabinAreaCrossRef(val cabinId: Long, val areaId: Long)
