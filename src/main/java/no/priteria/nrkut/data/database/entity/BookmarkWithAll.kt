package no.priteria.nrkut.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Each ref column of the bookmark selects at most one cabin, trip, poi or route. Both checkin
 * lists collect every row that shares this bookmark's bookmarkId.
 */
data class BookmarkWithAll(
    @Embedded
    val bookmark: Bookmark,
    @Relation(
        parentColumn = "cabinRef",
        entityColumn = "sourceId ",
        entity = CabinEntity::class
    )
    val cabin: CabinEntity? = null,

    @Relation(
        parentColumn = "tripRef",
        entityColumn = "id",
        entity = TripEntity::class
    )
    val trip: TripEntity? = null,

    @Relation(
        parentColumn = "poiRef",
        entityColumn = "sourceId ",
        entity = POIEntity::class
    )
    val poi: POIEntity? = null,

    @Relation(
        parentColumn = "routeRef",
        entityColumn = "id",
        entity = RouteEntity::class
    )
    val route: RouteEntity? = null,

    @Relation(
        parentColumn = "bookmarkId",
        entityColumn = "bookmarkId",
    )
    val onDeviceCheckins : List<OnDeviceCheckin>? = null,

    @Relation(
        parentColumn = "bookmarkId",
        entityColumn = "bookmarkId",
    )
    val offlineCheckins : List<OfflineCheckin>? = null
)
