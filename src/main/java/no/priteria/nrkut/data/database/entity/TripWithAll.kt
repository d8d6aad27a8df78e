package no.priteria.nrkut.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Every list joins the child's trip_id to the trip's id. All fields default to null.
 */
data class TripWithAll(
    @Embedded val tripEntity: TripEntity? = null,

    @Relation(
        parentColumn = "id",
        entityColumn = "trip_id",
    )
    val picturesList: List<MediaEntity>? = null,

    @Relation(
        parentColumn = "id",
        entityColumn = "trip_id",
    )
    val linkItemList: List<LinkItem>? = null,

    @Relation(
        parentColumn = "id",
        entityColumn = "trip_id",
    )
    val groupList: List<Group>? = null,

     @Relation(
         parentColumn = "id",
         entityColumn = "trip_id",
     )
     val areas: List<Area>? = null,
)
