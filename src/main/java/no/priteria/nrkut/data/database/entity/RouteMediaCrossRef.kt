/*
 * Links routes to media many-to-many, storing each (routeId, mediaId) pair once.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.ForeignKey

/**
 * Both keys cascade, so deleting a route or a media row also deletes the links that reference it.
 */
@Entity(
    tableName = "route_to_media",
    primaryKeys = ["routeId", "mediaId"],
    foreignKeys = [
        ForeignKey(entity = RouteEntity::class, parentColumns = ["shortId"], childColumns = ["routeId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = MediaEntity::class, parentColumns = ["id"], childColumns = ["mediaId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["routeId", "mediaId"])]
)
data class RouteMediaCrossRef(
    val routeId: Long,
    val mediaId: Long
)
