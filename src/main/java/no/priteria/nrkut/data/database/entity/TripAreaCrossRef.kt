/*
 * Links trips to areas many-to-many; deleting a trip or an area also deletes its link rows,
 * through the cascading foreign keys.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.ForeignKey
/**
 * The composite primary key rejects a repeated tripId and areaId pair.
 */
@Entity(
    tableName = "trip_to_area",
    primaryKeys = ["tripId", "areaId"],
    foreignKeys = [
        ForeignKey(entity = TripEntity::class, parentColumns = ["shortId"], childColumns = ["tripId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Area::class, parentColumns = ["id"], childColumns = ["areaId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["tripId", "areaId"])]
)
data class TripAreaCrossRef(val tripId: Long, val areaId:Long)
