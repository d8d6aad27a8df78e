/*
 * Room entity for one item in the nearbyList table, holding its position, distance and a
 * details-loaded flag.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Entity

import no.priteria.nrkut.enums.EntityType

/**
 * The key is shortId plus itemType, so equal ids of different entity types are kept as separate
 * rows.
 */
@Entity(
    tableName = "nearbyList",
    primaryKeys = ["shortId", "itemType"]
)
data class NearbyListItem (
    var shortId: Long,
    var lat: Double,
    var lng: Double,
    val itemType: EntityType,
    var distance: Int,
    var detailsLoaded: Boolean
        )
