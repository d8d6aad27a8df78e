package no.priteria.nrkut.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Room names this table after the class. areaId is indexed because the composite key leads with
 * routeId.
 */
@Entity(primaryKeys = ["routeId", "areaId"])
data class RouteAreaCrossRef(
    val routeId: Long,
    @ColumnInfo(index = true) val areaId: Long,)
