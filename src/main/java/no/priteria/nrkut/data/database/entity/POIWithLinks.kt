package no.priteria.nrkut.data.database.entity

import androidx.room.Junction

import androidx.room.Relation

import androidx.room.Embedded

/**
 * The POI with its link items, loaded through the poi_to_linkItem junction. Both fields may be
 * null.
 */
data class POIWithLinks(
    @Embedded var poiEntity: POIEntity? = null,
    @Relation(
        parentColumn = "shortId",
        entityColumn = "id",
        associateBy = Junction(PoiLinkItemCrossRef::class, parentColumn = "poiId", entityColumn = "linkItemId")
    )
    val linkItemList: List<LinkItem>? = null
    )
