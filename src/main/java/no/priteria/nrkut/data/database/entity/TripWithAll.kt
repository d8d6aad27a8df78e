package no.priteria.nrkut.data.database.entity

import androidx.room.Junction

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Every list joins the trip's shortId through its junction table. All fields default to null.
 */
data class TripWithAll(
@Embedded val tripEntity: TripEntity? = null,

    @Relation(
        parentColumn = "shortId",
        entityColumn = "id",
        associateBy = Junction(TripMediaCrossRef::class, parentColumn = "tripId", entityColumn = "mediaId")
    )
    val picturesList: List<MediaEntity>? = null,

    @Relation(
        parentColumn = "shortId",
        entityColumn = "id",
        associateBy = Junction(TripLinkItemCrossRef::class, parentColumn = "tripId", entityColumn = "linkItemId")
    )
    val linkItemList: List<LinkItem>? = null,

    @Relation(
        parentColumn = "shortId",
        entityColumn = "id",
        associateBy = Junction(TripGroupCrossRef::class, parentColumn = "tripId", entityColumn = "groupId")
    )
    val groupList: List<Group>? = null,

     @Relation(
         parentColumn = "shortId",
         entityColumn = "id",
         associateBy = Junction(TripAreaCrossRef::class, parentColumn = "tripId", entityColumn = "areaId")
     )
     val areas: List<Area>? = null,
)
