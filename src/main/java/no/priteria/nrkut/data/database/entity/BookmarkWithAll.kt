package no.priteria.nrkut.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The bookmark's shortId selects at most one cabin, trip, poi or route. Both checkin lists collect
 * every row whose entityId is this bookmark's shortId.
 */
data class BookmarkWithAll(
    @Embedded val bookmark: Bookmark,
    @Relation(
        parentColumn = "shortId",
        entityColumn = "shortId",
        entity = CabinEntity::class
    )
    val cabin: CabinEntity? = null,

    @Relation(
        parentColumn = "shortId",
        entityColumn = "shortId",
        entity = TripEntity::class
    )
    val trip: TripEntity? = null,

    @Relation(
        parentColumn = "shortId",
        entityColumn = "shortId",
        entity = POIEntity::class
    )
    val poi: POIEntity? = null,

    @Relation(
        parentColumn = "shortId",
        entityColumn = "shortId",
        entity = RouteEntity::class
    )
    val route: RouteEntity? = null,

    @Relation(
        parentColumn = "shortId",
        entityColumn = "entityId"
    )
    val onDeviceCheckins : List<OnDeviceCheckin>? = null,

    @Relation(
        parentColumn = "shortId",
        entityColumn = "entityId"
    )
    val offlineCheckins : List<OfflineCheckin>? = null
)
