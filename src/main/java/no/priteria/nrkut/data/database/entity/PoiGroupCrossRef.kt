/*
 * Stores which groups each POI belongs to, with one row for each POI and group pair.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.ForeignKey

import androidx.room.Entity
import androidx.room.Index

/**
 * Only a POI delete cascades here. The Group key keeps Room's default action, so its rows are not
 * removed when a group is deleted.
 */
@Entity(
    tableName = "poi_to_group",
    primaryKeys = ["poiId", "groupId"],
    foreignKeys = [
        ForeignKey(entity = POIEntity::class, parentColumns = ["shortId"], childColumns = ["poiId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Group::class, parentColumns = ["id"], childColumns = ["groupId"])
    ],
    indices = [Index(value = ["poiId", "groupId"])]
)
data class PoiGroupCrossRef(
    val poiId: Long,
    val groupId: Long
)
