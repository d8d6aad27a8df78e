package no.priteria.nrkut.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * The recommendation lists join on tripId and default to empty rather than null. savedItem joins
 * on its shortId.
 */
data class TripWithBookmark(
    @Embedded val tripEntity: TripEntity,
    @Relation(
        parentColumn = "shortId",
        entityColumn = "shortId"
    )
    val savedItem: SavedItem? = null,

    @Relation(
        parentColumn = "shortId",
        entityColumn = "tripId",
        entity = TripRecommendedPoi::class
    )
    val recommendedPoi: List<TripRecommendedPoi> = emptyList(),

    @Relation(
        parentColumn = "shortId",
        entityColumn = "tripId",
        entity = TripRecommendedCabin::class
    )
    val recommendedCabins: List<TripRecommendedCabin> = emptyList(),
)
