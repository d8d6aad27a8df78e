package no.priteria.nrkut.data.database.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Groups are matched on their groupId column, not id. Room fills all three relations when loading,
 * using an empty list where nothing matches.
 */
class ListWithAll(
    @Embedded val list: BookmarkList,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = ListAll::class,
            parentColumn = "listId",
            entityColumn = "allId")
    )
    val entities: List<EntityInList>,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = ListPicture::class,
            parentColumn = "listId",
            entityColumn = "pictureId")
    )
    val picturesList: List<MediaEntity>? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = "groupId",
        associateBy = Junction(
            value = ListGroup::class,
            parentColumn = "listId",
            entityColumn = "groupId")
    )
    val groupList: List<Group>? = null
)
