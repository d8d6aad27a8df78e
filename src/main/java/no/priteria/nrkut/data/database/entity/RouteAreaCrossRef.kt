/*
 * Links each route to its areas, with one unique row per routeId and areaId pair in route_to_area.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Index
import androidx.room.ForeignKey

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * routeId refers to RouteEntity.shortId rather than an id column. Deleting either the route or the
 * Area cascades to these rows.
 */
@Entity(
    tableName = "route_to_area",
    primaryKeys = ["routeId", "areaId"],
    foreignKeys = [
        ForeignKey(entity = RouteEntity::class, parentColumns = ["shortId"], childColumns = ["routeId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Area::class, parentColumns = ["id"], childColumns = ["areaId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["routeId", "areaId"])]
)
data class RouteAreaCrossRef(
    val routeId: Long,
     val areaId: Long,)
