/*
 * Gives the app one access point to two tables of the same database: saved items, which belong to
 * lists, and older bookmarks. Most methods hand their arguments straight to one of the two DAOs.
 * The count and isSaved methods query both tables, so an item kept only as an old bookmark still
 * counts. Results come back as suspend values, Flows, LiveData or a paged Flow, depending on the
 * method.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.concurrent.thread
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.BookmarkDao
import no.priteria.nrkut.data.database.dao.SavedItemDao
import no.priteria.nrkut.data.database.entity.Bookmark
import no.priteria.nrkut.data.database.entity.BookmarkWithAll
import no.priteria.nrkut.data.database.entity.SavedItem

/**
 * Repository for bookmarks
 *
 * @param applicationContext context
 * @property context context
 * @property dao bookmark dao
 * @property savedItemDao saved item dao
 */
class BookmarkRepository(applicationContext: Context) {
    /**
     * Holds the context given at construction. It is public, mutable and nullable, so callers may
     * replace or clear it, and no method in this class reads it.
     */
    var context: Context? = applicationContext
    private val dao: BookmarkDao
    private val savedItemDao: SavedItemDao

    /**
     * Both DAOs come from the same AppDatabase instance, obtained once here, so every method works
     * on one database.
     */
    init {
        val database = AppDatabase.getDatabase(applicationContext)
        dao = database.bookmarkDao()
        savedItemDao = database.savedItemDao()
    }

    // saved items methods
    suspend fun insertSavedItems(items: List<SavedItem>) {
        savedItemDao.insertAll(items)
    }

    suspend fun deleteAllSavedItems() {
        savedItemDao.deleteAll()
    }

    fun getAllSavedItems(): Flow<List<SavedItem>> = savedItemDao.getAllSavedItems()

    suspend fun deleteAllSavedItemsInListWithId(listId: Long) {
        savedItemDao.deleteAllSavedItemsInListWithId(listId)
    }

    suspend fun removeSavedItem(item: SavedItem) {
        savedItemDao.delete(item)
    }

    /**
     * Adds the two tables' counts for the same shortId. For example, an item with one saved-item
     * row and one bookmark row gives 1 + 1 = 2. This method is not suspend, so both queries run on
     * the calling thread.
     */
    fun count(shortId: Long): Int {
        return savedItemDao.countDeprecated(shortId) + dao.count(shortId)
    }

    suspend fun countNumBookmarks(): Int {
        return dao.countNumBookmarks()
    }

    suspend fun isSavedInList(shortId: Long, listId: Long): Boolean {
        return savedItemDao.isSavedInList(shortId, listId)
    }

    /**
     * Takes only the first list emitted by the all-items Flow and counts the matching rows in
     * memory. For example, an item saved in lists 3 and 7 gives 2. Every saved item is loaded to
     * get this number.
     */
    suspend fun getNumberOfListsSavedTo(shortId: Long): Int {
        // count() answers EXISTS (0 or 1); the number of lists is the number of the item's rows
        return savedItemDao.getAllSavedItems().first().count { it.shortId == shortId }
    }
    suspend fun isSaved(shortId: Long): Boolean {
        // if saved in list return true
        // if not saved in list check old bookmarks to see if its saved there
        if (savedItemDao.isSaved(shortId)) {
            return true
        }
        return dao.isBookmarked(shortId)
    }

    /**
     * Starts a new thread and returns at once, so the rows may still exist when the caller
     * continues. Nothing here lets the caller wait for the delete or see its result.
     */
    fun deleteAll() {
        thread { dao.deleteAll() }
    }

    fun getSavedItem(id: Long): Flow<SavedItem?> = savedItemDao.getSavedItem(id)

    fun getSavedItemsByListFlow(listId: Long): Flow<List<SavedItem>> {
        return savedItemDao.getSavedItemsByListFlow(listId)
    }

    suspend fun getSavedItemsByList(listId: Long): List<SavedItem> = savedItemDao.getSavedItemsByList(listId)

    suspend fun getAllBookmarksOffline(): List<Bookmark> {
        return dao.getAllOfflineBookmarks()
    }

    fun getSavedItemsByIds(ids: List<Long>): LiveData<List<SavedItem>> {
        return savedItemDao.getSavedItemsByIds(ids)
    }

    /**
     * Each page holds 40 rows. The next page is requested when the list comes within 10 items of
     * its loaded edge. Without placeholders, the list holds only rows already loaded.
     */
    fun fetchBookmarks(): Flow<PagingData<BookmarkWithAll>> {
        val config = PagingConfig(
                pageSize = 40,
                prefetchDistance = 10,
                enablePlaceholders = false
        )
        // The factory builds a new paging source on each call, because the Pager asks for a fresh
        // one after an invalidation and a source cannot be reused.
        return Pager(
                config = config,
                pagingSourceFactory = { dao.fetchBookmarks() }
        ).flow
    }

    // bookmarks methods
    fun getLiveAllBookmarksWithAll(): LiveData<List<BookmarkWithAll>> {
        return dao.getLiveAllBookmarksWithAll()
    }
}
