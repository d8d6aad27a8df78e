/*
 * Links routes to groups many-to-many, and the composite key allows each (routeId, groupId) pair
 * only once.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.ForeignKey

/**
 * Deleting a route cascades to its links; the group key sets no onDelete, so NO_ACTION applies.
 */
@Entity(
    tableName = "route_to_group",
    primaryKeys = ["routeId", "groupId"],
    foreignKeys = [
        ForeignKey(entity = RouteEntity::class, parentColumns = ["shortId"], childColumns = ["routeId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Group::class, parentColumns = ["id"], childColumns = ["groupId"])
    ],
    indices = [Index(value = ["routeId", "groupId"])]
)
data class RouteGroupCrossRef(
    val routeId: Long,
    val groupId: Long
)
