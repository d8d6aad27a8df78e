/*
 * Keeps the user's lists in step between a local store (BookmarkListRepository) and the GraphQL
 * server reached through ListClient. Read methods return Flows from the repository, with every row
 * mapped to UTList or ListShortItem together with bookmarkService. Server-side methods first get
 * an id token from UserService, build an authorized Apollo client, call ListClient, and then
 * repeat the change in the local store. refreshList and fetchList set and clear the loading and
 * failed-to-load flags around each download. The companion builds instances through
 * SingletonHolder with this constructor.
 */
package no.priteria.nrkut.data.service

import android.content.Context

import androidx.paging.PagingData
import androidx.paging.map

import com.apollographql.apollo3.ApolloClient

import java.time.ZonedDateTime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import no.priteria.nrkut.R
import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.database.entity.BookmarkList
import no.priteria.nrkut.data.database.entity.EntityInList
import no.priteria.nrkut.data.database.entity.ListWithAll
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.ListClient
import no.priteria.nrkut.data.graphql.NotAuthenticatedException
import no.priteria.nrkut.data.mappers.ListMapper
import no.priteria.nrkut.data.mappers.ListMapper.UTListBookmarkedFromListWithAll
import no.priteria.nrkut.data.mappers.ListMapper.UTListFromListWithAll
import no.priteria.nrkut.data.mappers.ListMapper.bookmarkListToMyList
import no.priteria.nrkut.data.mappers.ListStates
import no.priteria.nrkut.data.repository.BookmarkListRepository
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.util.NetworkResult

import timber.log.Timber

/**
 * The constructor is internal, so code outside the module reaches the class through the companion.
 */
class ListService internal constructor(private val applicationContext: Context) {
    private var bookmarkListRepository = BookmarkListRepository(applicationContext)
    private val userService = UserService.getInstance(applicationContext)
    /**
     * Passed into every mapper call and used to repeat saved-item changes for the lists.
     */
    internal val bookmarkService = BookmarkService.getInstance(applicationContext)
    private var context: Context = applicationContext

    suspend fun getNumberOfFollowingLists(): Int {
        return bookmarkListRepository.getNumberOfFollowingLists()
    }

    fun getNumberOfListsFlow(): Flow<Int> {
        return bookmarkListRepository.getNumberOfListsFlow()
    }

    /**
     * Passes true to the same repository flag that fetchLists forwards as isOwner, and gives
     * shortId to each mapped item.
     */
    fun fetchSavedLists(shortId: Long): Flow<PagingData<UTListBookmarked>> {
        return bookmarkListRepository.fetchBookmarkLists(true).map { pagingData ->
            pagingData.map { listWithAll -> UTListBookmarkedFromListWithAll(listWithAll, bookmarkService, shortId) }
        }
    }

    /**
     * The inner map is the androidx.paging transform, so each ListWithAll is mapped only as its
     * page loads.
     */
    fun fetchLists(isOwner: Boolean): Flow<PagingData<UTList>> {
        return bookmarkListRepository.fetchBookmarkLists(isOwner).map { pagingData ->
            pagingData.map { listWithAll -> UTListFromListWithAll(listWithAll, bookmarkService) }
        }
    }

    /**
     * Returns null when there is no token and an empty list when the server gives null, so callers
     * can tell a logged-out user from a fetch that found nothing.
     */
    suspend fun getLists(isFollowing: Boolean, isOwner: Boolean): List<UTList>? {
        val token = userService.getUserIdToken()
        if (token === null) {
            return null
        }
        val apolloClient = Apollo.apolloClientAuthorized(token)
        val lists: List<ListWithAll>? =
            ListClient.findMyLists(apolloClient, isFollowing, isOwner, applicationContext)
        val utLists = arrayListOf<UTList>()
        if (lists === null) {
            return utLists
        }
        // Lists are stored before they are mapped, so the repository Flows also show them.
        insertAll(lists)

        for (list in lists) {
            utLists.add(UTListFromListWithAll(list, bookmarkService))
        }

        return utLists
    }

    /**
     * Runs the same fetch as getLists but only caches the result; it ends silently when there is
     * no token or the server returns null.
     */
    suspend fun updateLists(isFollowing: Boolean, isOwner: Boolean) {
        val token = userService.getUserIdToken()
        if (token === null) {
            return
        }
        val apolloClient = Apollo.apolloClientAuthorized(token)
        val lists: List<ListWithAll>? =
            ListClient.findMyLists(apolloClient, isFollowing, isOwner, applicationContext)

        lists?.let {
            insertAll(it)
        }
    }

    suspend fun insert(objectGraph: ListWithAll) {
        bookmarkListRepository.insert(objectGraph)
    }

    suspend fun insertAll(objectGraphs: List<ListWithAll>) {
        bookmarkListRepository.insertAll(objectGraphs)
    }

    /**
     * The flow is cold, so every collection runs refreshList first and only then follows the
     * stored row. The first emission therefore waits for any download, and null rows are skipped
     * until the list exists locally.
     */
    fun getList(listid: Long, isOwner: Boolean = false): Flow<UTList> = flow {
        refreshList(listid, isOwner)
        bookmarkListRepository.getListFlow(listid).collect { listWithAll ->
            listWithAll?.let { emit(UTListFromListWithAll(it, bookmarkService)) }
        }
    }

    suspend fun updatesShouldBeDownload(id: Long, updatedOnServer: Long): Boolean {
        return bookmarkListRepository.updatesShouldBeDownload(id, updatedOnServer)
    }

    suspend fun refreshList(listid: Long, isOwner: Boolean) {
        // Epoch seconds one day back, for example 1,700,086,400 now gives 1,700,000,000, passed to
        // getShouldRefreshList as the cutoff.
        val epochTimeDayBefore = (System.currentTimeMillis() / 1000) - (60 * 60 * 24)
        // Set that a new download of the list will be tried
        bookmarkListRepository.updateFailedToLoad(listid, false)
        // Runs after the failed flag is reset, so a list that is not refreshed still ends up with
        // that flag false.
        val shouldRefresh = bookmarkListRepository.getShouldRefreshList(listid, epochTimeDayBefore)
        if (!shouldRefresh) {
            return
        }
        // The loading flag is set before the network call, and fetchList clears it afterwards.
        bookmarkListRepository.updateIsLoading(listid, true)
        val token = userService.getUserIdToken()
        // Without a token the plain client is used, so lists can still be downloaded when nobody
        // is logged in.
        val apolloClient = token?.let { Apollo.apolloClientAuthorized(it) } ?: Apollo.apolloClient()
        fetchList(listid, isOwner, apolloClient)
    }

    /**
     * The loading flag is cleared whatever the result. Only a Success carrying data is stored.
     */
    private suspend fun fetchList(id: Long, isOwner: Boolean, apolloClient: ApolloClient) {
        // Owners download through downloadMyList, and everyone else through downloadList.
        val result = if (isOwner) {
            ListClient.downloadMyList(apolloClient, id, applicationContext)
        } else {
            ListClient.downloadList(apolloClient, id, applicationContext)
        }
        when (result) {
            is NetworkResult.Success -> {
                // A Success whose data is null stores nothing and leaves the failed flag false, as
                // refreshList set it.
                result.data?.let { listWithAll ->
                    insert(listWithAll)
                    bookmarkListRepository.updateFailedToLoad(id, false)
                }
            }
            is NetworkResult.Error -> {
                bookmarkListRepository.updateFailedToLoad(id, true)
            }
            else -> {}
        }
        bookmarkListRepository.updateIsLoading(id, false)
    }

    fun getListEntities(listId: Long): Flow<PagingData<ListShortItem>> {
        return bookmarkListRepository.getListEntities(listId).map { pagingData ->
            pagingData.map { entityInList -> ListMapper.entityInListToShortItem(entityInList, bookmarkService) }
        }
    }

    suspend fun getMyList(listid: Long): Result<UTList> {
        // The server result is passed straight through, and nothing is cached.
        val token = userService.getUserIdToken() ?: return Result.failure(NotAuthenticatedException())
        val apolloClient = Apollo.apolloClientAuthorized(token = token)

        return ListClient.getMyList(apolloClient, applicationContext, listid)
    }

    fun getListsNearbyPaging(ids: List<Long>): Flow<PagingData<UTList>> {
        return bookmarkListRepository.getListsNearbyPaging(ids).map { pagingData ->
            pagingData.map { listWithAll -> UTListFromListWithAll(listWithAll, bookmarkService) }
        }
    }

    /**
     * Not paged, so each repository change emits the whole mapped list again.
     */
    fun getListsWithIds(ids: List<Long>): Flow<List<UTList>> {
        return bookmarkListRepository.getListsWithIds(ids).map { lists ->
            lists.map { listWithAll -> UTListFromListWithAll(listWithAll, bookmarkService) }
        }
    }

    suspend fun checkIfListIsDefault(listid: Long): Boolean? {
        return bookmarkListRepository.checkIfListIsDefault(listid)
    }

    suspend fun getCachedMyList(listid: Long): UTList? {
        // Reads only the local row; a missing row gives null and no network call is made.
        return bookmarkListRepository.get(listid)?.let { bookmarkListToMyList(it) }
    }

    /**
     * The server is called first, and local rows change only after it reports success. A null
     * listid still goes to the server, but on success nothing is mirrored locally.
     */
    suspend fun addItemToMyList(listid: Long?, item: ListShortItem): Result<Boolean> {
        val token = userService.getUserIdToken() ?: return Result.failure(NotAuthenticatedException())
        val apolloClient = Apollo.apolloClientAuthorized(token = token)
        val operationSucceeded = ListClient.addItemToMyList(apolloClient, listid, item.shortId)

        if (!operationSucceeded) {
            return Result.success(false)
        }

        if (listid === null) {
            return Result.success(true)
        }

        val itemToInsert = bookmarkService.createSaveItemFromShortItem(item, listid)
        bookmarkService.insertSavedItem(itemToInsert)
        bookmarkListRepository.insertEntityInList(listOf(EntityInList.fromShortItem(listid, item)))
        // Runs after the entity row is inserted, so the stored item count grows by one for each
        // added item.
        increaseNumItems(1, listid.toInt())

        return Result.success(true)
    }

    suspend fun deleteEntityInList(listId: Long, entityId: Long) {
        bookmarkListRepository.deleteEntityInList(listId, entityId)
    }

    suspend fun increaseNumItems(numItems: Int, listId: Int) {
        bookmarkListRepository.increaseNumItems(numItems, listId)
    }

    /**
     * Mirrors addItemToMyList. When the server call fails, the result is success(false) and local
     * data is left as it was.
     */
    suspend fun removeItemFromMyList(listid: Long, item: ListShortItem): Result<Boolean> {
        Timber.d("Delete: Starting to delete from server...")
        val token = userService.getUserIdToken() ?: return Result.failure(NotAuthenticatedException())
        val apolloClient = Apollo.apolloClientAuthorized(token = token)
        val operationSucceeded =
            ListClient.removeItemFromMyList(apolloClient, listid, item.shortId)

        if (!operationSucceeded) {
            return Result.success(false)
        }

        Timber.d("Delete: Finished deleting")

        val savedItem = bookmarkService.createSaveItemFromShortItem(item, listid)
        bookmarkService.removeSavedItem(savedItem)
        deleteEntityInList(listid, item.shortId)
        // Lowers the stored count by one after the entity row is deleted.
        increaseNumItems(-1, listid.toInt())

        return Result.success(true)
    }

    suspend fun deleteAll() {
        bookmarkListRepository.deleteAll()
    }

    /**
     * The token is checked first, so nothing is removed without one. After that, the local list
     * and its saved items are deleted before the server call, so they are gone even when the
     * returned value is false.
     */
    suspend fun deleteList(item: UTList): Result<Boolean> {
        val token = userService.getUserIdToken() ?: return Result.failure(NotAuthenticatedException())
        bookmarkListRepository.deleteWithId(item.id)
        bookmarkService.deleteAllSavedItemsInListWithId(item.id)
        val apolloClient = Apollo.apolloClientAuthorized(token = token)
        val operationSucceeded =
            ListClient.deleteList(apolloClient, item.id)

        return Result.success(operationSucceeded)
    }

    /**
     * Same order as deleteList, keyed by id instead of a UTList.
     */
    suspend fun deleteListWithId(listid: Long): Result<Boolean> {
        val token = userService.getUserIdToken() ?: return Result.failure(NotAuthenticatedException())
        bookmarkListRepository.deleteWithId(listid)
        bookmarkService.deleteAllSavedItemsInListWithId(listid)
        val apolloClient = Apollo.apolloClientAuthorized(token = token)
        val operationSucceeded =
            ListClient.deleteList(apolloClient, listid)

        return Result.success(operationSucceeded)
    }

    /**
     * Local fields are rewritten only when the result is a success with a non-null value. The
     * server result is returned unchanged either way.
     */
    suspend fun updateMyList(listid: Long, name: String, description: String, isPublic: Boolean): Result<Long> {
        val token = userService.getUserIdToken() ?: return Result.failure(NotAuthenticatedException())
        val apolloClient = Apollo.apolloClientAuthorized(token = token)
        val updateResult = ListClient.updateMyList(apolloClient, listid, name, description, isPublic)
        if (updateResult.isSuccess) {
            updateResult.getOrNull()?.let {
                bookmarkListRepository.update(
                    listid,
                    name,
                    description,
                    isPublic = isPublic
                )
            }
        }
        return updateResult
    }

    suspend fun createMyList(name: String, description: String, isPublic: Boolean): Result<Long> {
        val token = userService.getUserIdToken() ?: return Result.failure(NotAuthenticatedException())
        val apolloClient = Apollo.apolloClientAuthorized(token = token)

        val updateResult = ListClient.createMyList(apolloClient, name, description, isPublic)
        if (updateResult.isSuccess) {
            // The Long returned by the server is the new list's id and becomes the key of the
            // local row.
            updateResult.getOrNull()?.let {
                // New list owned by the user, not yet updated on the server
                val listWithAll = BookmarkList(
                    it,
                    name,
                    description,
                    ZonedDateTime.now(),
                    null,
                    0,
                    0,
                    isPublic,
                    false,
                    false,
                    true,
                    ListStates.NODATE,
                    null,
                    null,
                    0
                )

                // Inserted at once, so local Flows show the new list before any later sync.
                bookmarkListRepository.insert(listWithAll)
            }
        }
        return updateResult
    }

    /**
     * Follows on the server, and marks the list followed locally only after the server reports
     * success. A logged-in user with no token gets the same not-logged-in message as a logged-out
     * user.
     */
    suspend fun followList(list: UTList): ListResult {
        if (userService.isLoggedIn()) {
            val token = userService.getUserIdToken()

            token?.let { token ->
                val apolloClient = Apollo.apolloClientAuthorized(token)
                val followSuccessful = ListClient.followList(apolloClient, list.id)
                if (followSuccessful) {
                    bookmarkListRepository.followList(list.id)
                    return ListResult.Success("")
                }
                return ListResult.Error(applicationContext.getString(R.string.error_unknown))
            }
            return ListResult.Error(applicationContext.getString(R.string.error_follow_list_user_not_logged_in))
        }

        return ListResult.Error(applicationContext.getString(R.string.error_follow_list_user_not_logged_in))
    }

    /**
     * Without a token it returns false and changes nothing. Otherwise the local unfollow happens
     * before the server call, and the server's answer is returned.
     */
    suspend fun unFollowList(listid: Long): Boolean {
        val token = userService.getUserIdToken() ?: return false
        bookmarkListRepository.unFollowList(listid)
        val apolloClient = Apollo.apolloClientAuthorized(token)
        return ListClient.unFollowList(apolloClient, listid)
    }

    companion object : SingletonHolder<ListService, Context>(::ListService)
}
