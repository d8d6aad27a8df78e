package no.priteria.nrkut.data.database.entity

import androidx.room.ForeignKey

import androidx.room.Entity
import androidx.room.Index

/**
 * Type Table connecting/linking a POI entry and POITypeEntity(ies).
 * An entry in the table is a unique connection between POI and POIType identified by
 * numeric ID as primary key and the string key.
 */
/**
 * Unlike the other cross-reference tables, the type side is keyed by a String rather than a Long
 * id.
 */
@Entity(
    tableName = "poi_to_poiType",
    primaryKeys = ["poiId", "poiTypeId"],
    foreignKeys = [
        ForeignKey(entity = POIEntity::class, parentColumns = ["shortId"], childColumns = ["poiId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = PoiType::class, parentColumns = ["id"], childColumns = ["poiTypeId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["poiId", "poiTypeId"])]
)
data class PoiPoiTypeCrossRef(val poiId: Long, val poiTypeId: String)
