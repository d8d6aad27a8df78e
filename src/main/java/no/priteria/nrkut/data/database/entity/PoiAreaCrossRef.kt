package no.priteria.nrkut.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * No tableName is given, so Room names the table after the class. The composite key makes each
 * POI–area pair unique.
 */
@Entity(primaryKeys = ["poiId", "areaId"])
data class PoiAreaCrossRef(
    val poiId: Long,
    @ColumnInfo(index = true) val areaId: Long,
)
