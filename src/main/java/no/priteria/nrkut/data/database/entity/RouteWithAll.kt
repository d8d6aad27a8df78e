package no.priteria.nrkut.data.database.entity

import androidx.room.Junction

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills each list from the route's shortId through its junction table (route_to_media,
 * route_to_group, route_to_area).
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
