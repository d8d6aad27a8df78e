package no.priteria.nrkut.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills each list by column match: pictures via short_id to entity_id, groups and areas via
 * area_id.
 */
data class RouteWithAll  (

    @Embedded
    var routeEntity: RouteEntity? = null,

    @Relation(
        parentColumn = "short_id",
        entityColumn = "entity_id",
    )
    val picturesList: List<MediaEntity>? = null,

    @Relation(
            parentColumn = "area_id",
            entityColumn = "area_id"
    )
    val groupList: List<Group>? = null,

    @Relation(
        parentColumn = "area_id",
        entity = Area::class,
        entityColumn = "area_id"
    )
    val areas: List<Area>? = null,



)
