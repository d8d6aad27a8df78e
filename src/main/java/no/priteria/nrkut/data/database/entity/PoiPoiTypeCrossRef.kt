package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * Type Table connecting/linking a POI entry and POITypeEntity(ies).
 * An entry in the table is a unique connection between POI and POIType identified by
 * numeric ID as primary key and the string key.
 */
@Entity(
    tableName = "POI_POIType_table",
    primaryKeys = ["poiId", "poiTypeId"],
    indices = [(Index("poiId")), (Index("poiTypeId"))]
)
/**
 * Unlike the other cross-reference tables, the type side is keyed by a String rather than a Long
 * id.
 */
data class PoiPoiTypeCrossRef(val poiId: Long, val poiTypeId: String)
