package no.priteria.nrkut.data.database.entity

import androidx.room.Junction

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Loads only a trip's link items, joined through trip_to_linkItem.
 */
data class TripWithLinks (
@Embedded val tripEntity: TripEntity? = null,

    @Relation(
        parentColumn = "shortId",
        entityColumn = "id",
        associateBy = Junction(TripLinkItemCrossRef::class, parentColumn = "tripId", entityColumn = "linkItemId")
    )
    val linkItemList: List<LinkItem>? = null
)
