package no.priteria.nrkut.data.database.entity

import androidx.room.Junction

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills each list by column match: pictures via short_id to entity_id, groups and areas via
 * area_id.
 */
data class RouteWithAll  (

    @Embedded var routeEntity: RouteEntity? = null,

    @Relation(
        parentColumn = "shortId",
        entityColumn = "id",
        associateBy = Junction(RouteMediaCrossRef::class, parentColumn = "routeId", entityColumn = "mediaId")
    )
    val picturesList: List<MediaEntity>? = null,

    @Relation(
        parentColumn = "shortId",
        entityColumn = "id",
        associateBy = Junction(RouteGroupCrossRef::class, parentColumn = "routeId", entityColumn = "groupId")
    )
    val groupList: List<Group>? = null,

    @Relation(
        parentColumn = "shortId",
        entityColumn = "id",
        entity = Area::class,
        associateBy = Junction(RouteAreaCrossRef::class, parentColumn = "routeId", entityColumn = "areaId")
    )
    val areas: List<Area>? = null,



)
