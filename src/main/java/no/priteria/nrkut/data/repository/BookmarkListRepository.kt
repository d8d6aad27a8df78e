/*
 * Wraps the bookmark list DAO from the shared app database and passes most calls through
 * unchanged. A few methods turn DAO counts into booleans. The paged methods wrap DAO paging
 * sources in Pager flows with 40-item pages. The nearby and by-id lookups build a raw SQL query
 * whose CASE clause returns lists in the order of the given ids.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.BookmarkListDao
import no.priteria.nrkut.data.database.entity.BookmarkList
import no.priteria.nrkut.data.database.entity.EntityInList
import no.priteria.nrkut.data.database.entity.ListWithAll

class BookmarkListRepository(applicationContext: Context) {

    private val dao: BookmarkListDao
    var context: Context

    init {
        val db = AppDatabase.getDatabase(applicationContext)
        dao = db.bookmarkListDao()
        context = applicationContext
    }

    suspend fun insert(list: BookmarkList) = dao.insert(list)
    suspend fun followList(listId: Long) = dao.followList(listId)
    suspend fun unFollowList(listId: Long) = dao.unFollowList(listId)
    suspend fun get(listId: Long): BookmarkList = dao.get(listId)
    fun getListFlow(listId: Long): Flow<ListWithAll> = dao.getListFlow(listId)
    suspend fun update(listid: Long, name: String, description: String, isPublic: Boolean) = dao.update(listid,name,description, isPublic)
    suspend fun delete(list: BookmarkList) = dao.delete(list)
    suspend fun deleteAll() = dao.deleteAll()
    suspend fun deleteWithId(listId: Long) = dao.deleteWithId(listId)

    /**
     * Splits the list into its row, entities, pictures and groups as separate arguments to the
     * DAO's graph insert.
     */
    suspend fun insert(list: ListWithAll) = dao.insertObjectGraph(list.list,list.entities,list.picturesList,list.groupList)
    suspend fun insertAll(lists: List<ListWithAll>) = dao.insertAll(lists)
    suspend fun insertEntityInList(entities: List<EntityInList>) = dao.insertEntityInList(entities)

    suspend fun deleteEntityInList(listId: Long, entityId: Long) = dao.deleteEntityInList(listId, entityId)

    suspend fun increaseNumItems(numItems: Int, listId: Int) = dao.increaseNumItems(numItems, listId)
    suspend fun getNumberOfFollowingLists(): Int = dao.getNumberOfFollowingLists()
    fun getNumberOfListsFlow(): Flow<Int> = dao.getNumberOfListsFlow()

    /**
     * Any count above zero means the list counts as a default list.
     */
    suspend fun checkIfListIsDefault(listId:Long): Boolean { return (dao.checkIfListIsDefault(listId) > 0 )}
    suspend fun updateIsLoading(id:Long, isLoading:Boolean) = dao.updateIsLoading(id, isLoading)
    suspend fun updateFailedToLoad(id:Long, failedToLoad:Boolean) = dao.updateFailedToLoad(id, failedToLoad)
    /**
     * Returns true only when the DAO reports a count of zero for this id and timeout.
     */
    suspend fun getShouldRefreshList(id:Long, timeout:Long) = dao.getShouldRefreshList(id,timeout)==0
    /**
     * Returns true only when the DAO reports a count of zero for this id and server update time.
     */
    suspend fun updatesShouldBeDownload(id:Long, updatedOnServer: Long) = dao.updatesShouldBeDownload(id, updatedOnServer) == 0
    fun getListEntities(listId: Long) : Flow<PagingData<EntityInList>> {
        // With placeholders off, items not yet loaded are left out of the list rather than shown
        // as nulls, and the factory makes a new paging source each time the Pager needs one.
        return Pager(
            config = PagingConfig(
                pageSize = 40,
                prefetchDistance = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { dao.getListEntities(listId)}
        ).flow
    }
    /**
     * Owned and followed are passed as opposite flags, so isOwner true asks for (true, false) and
     * false asks for (false, true).
     */
    fun fetchBookmarkLists(isOwner:Boolean): Flow<PagingData<ListWithAll>> {
        return Pager(
            config = PagingConfig(
                pageSize = 40,
                prefetchDistance = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { dao.fetchBookmarkList(isOwner, !isOwner) }
        ).flow
    }

    fun getListsNearbyPaging(ids: List<Long>) :  Flow<PagingData<ListWithAll>> {
        // Empty ids give an empty page stream at once, with no query or Pager built.
        if (ids.isEmpty()) return flowOf(PagingData.empty())
        // joinToString separates with ", ", so ids 7 and 3 give "7, 3" for the IN list.
        val orderId = ids.joinToString()
        var orderByString = "SELECT * from lists where id in (" + orderId + ") ORDER BY CASE id"
        // Each id gets its 1-based position, so ids [7, 3] add " WHEN '7' THEN 1 WHEN '3' THEN 2",
        // and rows sort in the order the ids were given.
        ids.forEachIndexed{index,id ->
            val pos = index + 1
            orderByString += " WHEN '" + id + "' THEN " + pos
        }
        orderByString += " END"
        val query = SimpleSQLiteQuery(orderByString)
        return Pager(
            config = PagingConfig(
                pageSize = 40,
                prefetchDistance = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { dao.getListsNearbyPaging(query)}
        ).flow
    }
    /**
     * Builds the same ordered query as getListsNearbyPaging but returns the whole result as one
     * list flow; empty ids give a flow that completes without emitting.
     */
    fun getListsWithIds(ids: List<Long>) :  Flow<List<ListWithAll>> {
        if(ids.isNotEmpty()) {
            val orderId = ids.joinToString()
            var orderByString = "SELECT * from lists where id in (" + orderId + ") ORDER BY CASE id"
            ids.forEachIndexed { index, id ->
                val pos = index + 1
                orderByString += " WHEN '" + id + "' THEN " + pos
            }
            orderByString += " END"
            val query = SimpleSQLiteQuery(orderByString)
            return dao.getListsWithIds(query)
        }
        return emptyFlow<List<ListWithAll>>();
    }
}
