/*
 * Room query result pairing one POI row with its types, pictures, link items, groups and areas.
 * After filling the embedded row, Room runs one extra lookup per relation, matching shortId to the
 * junction's poiId and the junction's other column to the target's id.
 */
package no.priteria.nrkut.data.database.entity

import androidx.room.Junction

import androidx.room.Relation

import androidx.room.Embedded

/**
 * Read it inside a transaction, since the relation lookups run as separate statements.
 */
data class POIWithAll(
    @Embedded var poiEntity: POIEntity? = null,
    @Relation(
        parentColumn = "shortId",
        entityColumn = "id",
        associateBy = Junction(PoiPoiTypeCrossRef::class, parentColumn = "poiId", entityColumn = "poiTypeId")
    )
    val poiTypesList: List<PoiType>? = null,
    @Relation(
        parentColumn = "shortId",
        entityColumn = "id",
        associateBy = Junction(PoiMediaCrossRef::class, parentColumn = "poiId", entityColumn = "mediaId")
    )
    val picturesList: List<MediaEntity>? = null,
    @Relation(
        parentColumn = "shortId",
        entityColumn = "id",
        associateBy = Junction(PoiLinkItemCrossRef::class, parentColumn = "poiId", entityColumn = "linkItemId")
    )
    val linkItemList: List<LinkItem>? = null,
    @Relation(
        parentColumn = "shortId",
        entityColumn = "id",
        associateBy = Junction(PoiGroupCrossRef::class, parentColumn = "poiId", entityColumn = "groupId")
    )
    val groupList: List<Group>? = null,
    @Relation(
        parentColumn = "shortId",
        entityColumn = "id",
        associateBy = Junction(PoiAreaCrossRef::class, parentColumn = "poiId", entityColumn = "areaId")
    )
    val areas: List<Area>? = null
)
