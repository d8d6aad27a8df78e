/*
 * Links each POI to its areas as one row per POI and area pair in poi_to_area, which lets the two
 * tables form a many-to-many relation.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Index
import androidx.room.ForeignKey

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * poiId points at POIEntity.shortId. Deleting either the POI or the Area also removes its link
 * rows.
 */
@Entity(
    tableName = "poi_to_area",
    primaryKeys = ["poiId", "areaId"],
    foreignKeys = [
        ForeignKey(entity = POIEntity::class, parentColumns = ["shortId"], childColumns = ["poiId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Area::class, parentColumns = ["id"], childColumns = ["areaId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["poiId", "areaId"])]
)
data class PoiAreaCrossRef(
    val poiId: Long,
     val areaId: Long,
)
