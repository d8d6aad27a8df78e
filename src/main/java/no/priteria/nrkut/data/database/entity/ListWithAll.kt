package no.priteria.nrkut.data.database.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Entities are matched on their listId; pictures and groups through list_to_media and
 * list_to_group. Room fills all three relations when loading, using an empty list where nothing
 * matches.
 */
class ListWithAll(
    @Embedded val list: BookmarkList,
    @Relation(
        parentColumn = "id",
        entityColumn = "listId"
    )
    val entities: List<EntityInList>,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(ListMediaCrossRef::class, parentColumn = "listId", entityColumn = "mediaId")
    )
    val picturesList: List<MediaEntity>? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(ListGroupCrossRef::class, parentColumn = "listId", entityColumn = "groupId")
    )
    val groupList: List<Group>? = null
)
