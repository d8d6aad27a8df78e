/*
 * Gathers bookmark and saved-item operations in one place and passes most calls straight to a
 * BookmarkRepository built from the application context. It also holds the cabin, POI, trip and
 * route services, but uses them only while paging bookmarks. fetchBookmarks keeps those four kinds
 * in each page, triggers a refresh for entries whose details are not loaded, then maps them to
 * BookmarkModel with the stored context. The two factory methods only build SavedItem rows;
 * callers must insert them afterwards.
 */
package no.priteria.nrkut.data.service

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.database.entity.Bookmark
import no.priteria.nrkut.data.database.entity.BookmarkWithAll
import no.priteria.nrkut.data.database.entity.SavedItem
import no.priteria.nrkut.data.mappers.BookmarkMapper
import no.priteria.nrkut.data.repository.BookmarkRepository
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.models.BookmarkModel

class BookmarkService private constructor(applicationContext: Context) {
    private val repository: BookmarkRepository = BookmarkRepository(applicationContext)
    /**
     * Each helper service comes from its own getInstance with the same context, and only
     * fetchBookmarks reads these four fields.
     */
    private val cabinService = CabinService.getInstance(applicationContext)
    private val poiService = PoiService.getInstance(applicationContext)
    private val tripService = TripService.getInstance(applicationContext)
    private val routeService = RouteService.getInstance(applicationContext)
    /**
     * Set from the constructor argument in init, but it is public and nullable. fetchBookmarks
     * dereferences it with !!, so it must stay non-null while any paging flow is being collected.
     */
    var context: Context? = null


    init {
        context = applicationContext
    }

    /**
     * The constructor is private, so instances come only from this companion, which is given the
     * constructor reference.
     */
    companion object : SingletonHolder<BookmarkService, Context>(::BookmarkService)

    fun count(shortId: Long): Int {
        return repository.count(shortId)
    }

    suspend fun countNumBookmarks(): Int {
        return repository.countNumBookmarks()
    }

    suspend fun isSavedInList(shortId: Long, listId: Long): Boolean {
        return repository.isSavedInList(shortId, listId)
    }

    suspend fun getNumberOfListsSavedTo(shortId: Long): Int {
        return repository.getNumberOfListsSavedTo(shortId)
    }

    suspend fun isSaved(shortId: Long): Boolean {
        return repository.isSaved(shortId)
    }

    suspend fun deleteAllSavedItems() {
        return repository.deleteAllSavedItems()
    }

    fun getAllSavedItems(): Flow<List<SavedItem>> {
        return repository.getAllSavedItems()
    }

    suspend fun deleteAllSavedItemsInListWithId(listId: Long) {
        return repository.deleteAllSavedItemsInListWithId(listId);
    }

    suspend fun insertSavedItems(savedItems: List<SavedItem>) {
        return repository.insertSavedItems(savedItems)
    }

    /**
     * Wraps the item in a one-element list, so single and batch inserts both go through the
     * repository's insertSavedItems.
     */
    suspend fun insertSavedItem(savedItem: SavedItem) {
        return repository.insertSavedItems(listOf(savedItem))
    }

    suspend fun removeSavedItem(savedItem: SavedItem) {
        return repository.removeSavedItem(savedItem)
    }

    fun getSavedItem(shortId: Long): Flow<SavedItem?> {
        return repository.getSavedItem(shortId)
    }

    fun getSavedItemsByListFlow(listId: Long): Flow<List<SavedItem>> {
        return repository.getSavedItemsByListFlow(listId)
    }

    suspend fun getSavedItemsByList(listId: Long): List<SavedItem> {
        return repository.getSavedItemsByList(listId)
    }

    fun getAllBookmarksLive(): LiveData<List<BookmarkWithAll>> {
        return repository.getLiveAllBookmarksWithAll()
    }

    suspend fun getAllBookmarksOffline(): List<Bookmark> {
        return repository.getAllBookmarksOffline()
    }

    fun fetchBookmarks(): Flow<PagingData<BookmarkModel>> {
        val pagingOrigin = repository.fetchBookmarks()

        // Drops bookmarks that are not a cabin, poi, trip or route, then asks the matching service
        // to refresh any entry whose details are not loaded before mapping it. A refresh's first write
        // invalidates the list, which cancels this generation: it runs on to its end regardless, or
        // its download would be cancelled by each next generation's refresh in turn.
        return pagingOrigin.map { pagingData ->
            pagingData
                .filter { it.bookmark.isCabin||it.bookmark.isPoi||it.bookmark.isTrip||it.bookmark.isRoute }
                .map { bookmarkItem ->
                    // Load details for entries that have not been fetched yet before mapping
                    if (bookmarkItem.bookmark.isCabin) {
                        // The refresh finishes before mapping, but bookmarkItem is the row already
                        // loaded for this page. The mapped model therefore carries the pre-refresh
                        // data until the list is invalidated and reloaded.
                        bookmarkItem.cabin?.let {
                            if (!it.detailsLoaded) withContext(NonCancellable) { cabinService.refresh(it.shortId) }
                        }
                    } else if(bookmarkItem.bookmark.isPoi) {
                        bookmarkItem.poi?.let {
                            if (!it.detailsLoaded) withContext(NonCancellable) { poiService.refresh(it.shortId) }
                        }
                    } else if (bookmarkItem.bookmark.isTrip) {
                        bookmarkItem.trip?.let {
                            if (!it.detailsLoaded) withContext(NonCancellable) { tripService.refresh(it.shortId) }
                        }
                    } else if (bookmarkItem.bookmark.isRoute) {
                        // Routes differ from the other kinds: when the route row is missing, the
                        // refresh uses the bookmark's own shortId, because there is no route
                        // entity to take an id from.
                        if(bookmarkItem.route == null) {
                            withContext(NonCancellable) { routeService.refresh(bookmarkItem.bookmark.shortId) }
                        }
                        bookmarkItem.route?.let {
                            if (!it.detailsLoaded) withContext(NonCancellable) { routeService.refresh(it.shortId) }
                        }
                    }
                    BookmarkMapper.mapBookmarkWithAllToBookmarkModel(bookmarkItem, context!!)
                }
        }
    }



    fun deleteAll() {
        repository.deleteAll()
    }

    /**
     * Copies the item's sortOrder and falls back to 0 when it is null; for example, sortOrder 5
     * gives 5 and null gives 0.
     */
    fun createSaveItemFromListShortItem(item: ListShortItem, listId: Long): SavedItem {
        return SavedItem(
            item.shortId,
            listId,
            item.entityType,
            item.coordinate,
            item.sortOrder ?: 0
        )
    }

    /**
     * Unlike the method above, this always stores sortOrder 0, whatever the item holds; an item
     * with sortOrder 5 still gets 0.
     */
    fun createSaveItemFromShortItem(item: ListShortItem, listId: Long): SavedItem {
        return SavedItem(
            item.shortId,
            listId,
            item.entityType,
            item.coordinate,
            0
        )
    }

    /**
     * Returns LiveData rather than the Flow that the other saved-item queries use.
     */
    fun getSavedItemsByIds(ids: List<Long>): LiveData<List<SavedItem>> {
        return repository.getSavedItemsByIds(ids)
    }
}
