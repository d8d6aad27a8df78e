package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A POI type, keyed by its string id; POIs link to their types through PoiPoiTypeCrossRef.
 */
@Entity(
    tableName = "poiType"
)
data class PoiType(
    @PrimaryKey val id: String,
    val name: String
)
