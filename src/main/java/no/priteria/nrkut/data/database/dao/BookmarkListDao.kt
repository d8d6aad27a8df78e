/*
 * Room DAO that stores bookmark lists together with their entities, pictures and groups, and reads
 * them back as Flows or PagingSources. Multi-table writes run inside one transaction and use
 * REPLACE inserts, so rows whose keys already exist are overwritten. Media and group links are
 * built as cross-reference rows from the owning list's id. Whether a list should be refetched is
 * decided by two EXISTS queries that getShouldRefreshList combines.
 */
package no.priteria.nrkut.data.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.data.database.entity.BookmarkList
import no.priteria.nrkut.data.database.entity.EntityInList
import no.priteria.nrkut.data.database.entity.Group
import no.priteria.nrkut.data.database.entity.ListGroupCrossRef
import no.priteria.nrkut.data.database.entity.ListMediaCrossRef
import no.priteria.nrkut.data.database.entity.ListWithAll
import no.priteria.nrkut.data.database.entity.MediaEntity

@Dao
interface BookmarkListDao {

    /**
     * Flattens every ListWithAll into six batches, then writes them in a fixed order: lists,
     * entities, media, media refs, groups, group refs. The transaction makes the whole batch
     * succeed or fail together. Existing entities of a list are not deleted first. For example,
     * list 7 with two pictures and list 8 with null pictures produce two media refs, both with
     * listId 7.
     */
    @Transaction
    suspend fun insertAll(listsWithAll: List<ListWithAll>) {
        val allLists = mutableListOf<BookmarkList>()
        val allEntities = mutableListOf<EntityInList>()
        val allMedia = mutableListOf<MediaEntity>()
        val allMediaRefs = mutableListOf<ListMediaCrossRef>()
        val allGroups = mutableListOf<Group>()
        val allGroupRefs = mutableListOf<ListGroupCrossRef>()

        for (listWithAll in listsWithAll) {
            val listId = listWithAll.list.id
            allLists.add(listWithAll.list)

            allEntities += listWithAll.entities

            // A null picture list skips both the media rows and their cross refs. An empty list
            // adds nothing.
            listWithAll.picturesList?.let { media ->
                allMedia += media
                allMediaRefs += media.map { ListMediaCrossRef(listId = listId, mediaId = it.id) }
            }

            listWithAll.groupList?.let { groups ->
                allGroups += groups
                allGroupRefs += groups.map { ListGroupCrossRef(listId = listId, groupId = it.id) }
            }
        }

        insertAllBookmarkLists(allLists)
        insertEntityInList(allEntities)
        insertAllMedia(allMedia)
        insertAllMediaRefs(allMediaRefs)
        insertAllGroups(allGroups)
        insertAllGroupRefs(allGroupRefs)
    }

    /**
     * Writes one list and its children. The list's entity rows are cleared before the new ones are
     * inserted, so entities missing from the new data disappear. Existing media and group cross
     * refs for this list are not cleared; they are only added or replaced.
     */
    @Transaction
    suspend fun insertObjectGraph(
        list: BookmarkList,
        entities: List<EntityInList>,
        media: List<MediaEntity>?,
        groups: List<Group>?
    ) {
        insert(list)
        // insert returns nothing, so the id must already be set on the passed BookmarkList.
        val id = list.id

        /**
         * Make sure we always override all entities in the list
         */
        deleteAllEntitiesInList(id)
        insertEntityInList(entities)

        media?.let {
            insertAllMedia(media)
            insertAllMediaRefs(media.map { m -> ListMediaCrossRef(listId = id, mediaId = m.id) })
        }

        groups?.let {
            insertAllGroups(groups = it)
            insertAllGroupRefs(it.map { group -> ListGroupCrossRef(listId = id, groupId = group.id) })
        }
    }

    /**
     * Returns 0 when a forced refresh is flagged, otherwise the result of the time-based check.
     */
    suspend fun getShouldRefreshList(id: Long, timeout: Long): Int {
        if (needToForceRefresh(id) == 1) {
            return 0
        }
        // Both checks return an SQLite EXISTS value, 0 or 1. For example, fetchedFromServer 1000,
        // timeout 500 and a current time of 2000 ms give 1500 < 2000, so the result is 1.
        return needToTimeRefresh(id, timeout)
    }

    /**
     * TODO:
     * "narrow down the query: the less rows are retrieved the better, both for invalidation tracker as well as memory consumption"
     * "query that returns the paging source for adjacent items based on rowid or filter the result after getting the page requested"
     * How to implement this without returning entities in list?
     * can we use boolean from ListFragment?
     */
    @Transaction
    @RawQuery(observedEntities = [ListWithAll::class])
    fun getListsWithIds(query: SupportSQLiteQuery): Flow<List<ListWithAll>>

    @Transaction
    @RawQuery(observedEntities = [ListWithAll::class])
    fun getListsNearbyPaging(query: SupportSQLiteQuery): PagingSource<Int, ListWithAll>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: BookmarkList)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntityInList(entities: List<EntityInList>): List<Long>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllBookmarkLists(list: List<BookmarkList>)

    @Query("SELECT * FROM bookmarkList WHERE id = :listId")
    suspend fun get(listId: Long): BookmarkList

    @Transaction
    @Query("SELECT * FROM bookmarkList WHERE id = :listId")
    fun getListFlow(listId: Long): Flow<ListWithAll>

    /**
     * Pages a list's entities in idInList order.
     */
    @Query("""
        SELECT * FROM entityInList
        WHERE listId = :listId
        ORDER BY idInList
    """)
    fun getListEntities(listId: Long): PagingSource<Int, EntityInList>

    /**
     * Room binds the Booleans as 1 or 0. isOwner=true with isFollowing=false yields only owned
     * lists, and both false yields no rows.
     */
    @Transaction
    @Query("""
        SELECT * FROM bookmarkList b
        WHERE (:isOwner AND b.isOwner = 1) OR (:isFollowing AND b.isFollowing = 1)
        """)
    fun fetchBookmarkList(isOwner: Boolean, isFollowing: Boolean): PagingSource<Int, ListWithAll>

    /**
     * Overwrites numItems with the given count rather than adding to it.
     */
    @Query("UPDATE bookmarkList SET numItems = :numItems WHERE id = :listId")
    suspend fun increaseNumItems(numItems: Int, listId: Int)

    @Delete
    suspend fun delete(list: BookmarkList)

    @Query("DELETE FROM bookmarkList WHERE id = :listId")
    suspend fun deleteWithId(listId: Long)

    @Query("""
        DELETE FROM entityInList WHERE listId = :listId AND id = :entityId
    """)
    suspend fun deleteEntityInList(listId: Long, entityId: Long)

    @Query("DELETE FROM bookmarkList")
    suspend fun deleteAll()

    @Query("DELETE FROM entityInList WHERE listId = :listId")
    suspend fun deleteAllEntitiesInList(listId: Long)

    /**
     * Any updatedOnServer above 0 flags the list for a forced refresh.
     */
    @Query("""
        SELECT EXISTS
        (
            SELECT 1 FROM bookmarkList WHERE id = :id AND updatedOnServer > 0
        )
    """)
    suspend fun needToForceRefresh(id: Long): Int

    /**
     * fetchedFromServer and timeout are in milliseconds. strftime gives seconds, hence the
     * multiplication by 1000.
     */
    @Query("""
        SELECT EXISTS
        (
            SELECT 1 FROM bookmarkList WHERE id = :id AND fetchedFromServer + :timeout < (strftime('%s', 'now') * 1000)
        )
    """)
    suspend fun needToTimeRefresh(
        id: Long,
        timeout: Long
    ): Int

    /**
     * Returns the number of rows changed. It is 0 when the stored value already matches or no list
     * has this id, which lets the caller detect a new server update.
     */
    @Query("""
        UPDATE bookmarkList
        SET updatedOnServer = :updatedOnServer
        WHERE id = :id AND updatedOnServer != :updatedOnServer
        """
    )
    suspend fun updatesShouldBeDownload(id: Long, updatedOnServer: Long): Int

    @Query("""UPDATE bookmarkList SET isFailedToLoad = :failedToLoad WHERE id = :id""")
    suspend fun updateFailedToLoad(id: Long, failedToLoad: Boolean)

    @Query("""UPDATE bookmarkList SET isLoading = :isLoading WHERE id = :id""")
    suspend fun updateIsLoading(id: Long, isLoading: Boolean)

    @Query("""UPDATE bookmarkList SET title = :name, description = :description, isPublic = :isPublic WHERE id = :listid""")
    suspend fun update(listid: Long, name: String, description: String, isPublic: Boolean)

    @Query("""UPDATE bookmarkList SET isFollowing = 1 WHERE id = :listid""")
    suspend fun followList(listid: Long)

    @Query("""UPDATE bookmarkList SET isFollowing = 0 WHERE id = :listid""")
    suspend fun unFollowList(listid: Long)

    /**
     * Emits again whenever the bookmarkList table changes.
     */
    @Query("SELECT COUNT(id) FROM bookmarkList")
    fun getNumberOfListsFlow(): Flow<Int>

    @Query("SELECT COUNT(id) FROM bookmarkList WHERE isFollowing = 1")
    suspend fun getNumberOfFollowingLists(): Int

    /**
     * Returns 1 only when the list's type title equals the fixed literal.
     */
    @Query("""
        SELECT EXISTS(SELECT 1 FROM bookmarkList WHERE id = :listId AND listTypeTitle = 'Kart')
        """
    )
    suspend fun checkIfListIsDefault(listId: Long): Int

    /**
     * REPLACE returns one rowid per inserted item, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllMedia(media: List<MediaEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllMediaRefs(crossRefs: List<ListMediaCrossRef>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllGroups(groups: List<Group>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllGroupRefs(crossRefs: List<ListGroupCrossRef>): List<Long>

}
