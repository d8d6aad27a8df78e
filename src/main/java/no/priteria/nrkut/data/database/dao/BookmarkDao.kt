/*
 * Room access to the Bookmark table, offering one-shot reads as well as LiveData and PagingSource
 * reads that refresh when the table changes. The list reads are ordered newest first by createdAt,
 * while single lookups go by bookmarkItemId. BookmarkWithAll reads run in transactions so each
 * bookmark and its related rows load consistently.
 */
package no.priteria.nrkut.data.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import no.priteria.nrkut.data.database.entity.Bookmark
import no.priteria.nrkut.data.database.entity.BookmarkWithAll

@Dao
interface BookmarkDao {
    @Query("SELECT * FROM Bookmark ORDER BY createdAt DESC")
    fun getAllBookmarks(): List<Bookmark>

    @Transaction
    @Query("SELECT * FROM Bookmark ORDER BY createdAt DESC")
    fun getAllBookmarksWithAll(): List<BookmarkWithAll>

    @Query("SELECT * FROM Bookmark WHERE bookmarkItemId == :shortId")
    fun getBookmark(shortId: Long): LiveData<Bookmark>

    @Query("Select * FROM Bookmark WHERE bookmarkItemId IN (:ids)")
    fun getBookmarksByIds(ids: List<Long>): LiveData<List<Bookmark>>

    @Query("SELECT count(*) FROM Bookmark WHERE bookmarkItemId == :shortId")
    fun count(shortId: Long): Int

    @Transaction
    @Query("SELECT count(*) FROM Bookmark WHERE bookmarkItemId == :shortId")
    suspend fun count2(shortId: Long): Int

    /**
     * True only when exactly one row matches: zero rows and duplicates (for example a count of 2)
     * both give false.
     */
    suspend fun isBookmarked(id: Long): Boolean {
        return count2(id) == 1
    }

    @Query("SELECT count(*) FROM Bookmark")
    suspend fun countNumBookmarks(): Int

    @Query("SELECT * FROM Bookmark WHERE bookmarkItemId == :shortId")
    fun getSingleBookmark(shortId: Long): Bookmark

    @Transaction
    @Query("SELECT * FROM Bookmark ORDER BY createdAt DESC")
    fun getLiveAllBookmarksWithAll(): LiveData<List<BookmarkWithAll>>

    @Query("SELECT * FROM Bookmark ORDER BY createdAt DESC")
    fun getLiveAllBookmarks(): LiveData<List<Bookmark>>

    @Transaction
    @Query("SELECT * FROM Bookmark ORDER BY createdAt DESC")
    fun fetchBookmarks(): PagingSource<Int, BookmarkWithAll>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(bookmarks: List<Bookmark>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bookmark: Bookmark)

    @Delete
    fun delete(bookmark: Bookmark)

    @Query("DELETE FROM Bookmark WHERE bookmarkItemId == :shortId")
    fun delete(shortId: Long)

    @Query("DELETE FROM Bookmark")
    fun deleteAll()

    @Transaction
    @Query("SELECT * FROM Bookmark WHERE isOffline == true")
    suspend fun getAllOfflineBookmarks(): List<Bookmark>

    /**
     * Marks the bookmark as stored on the backend and records the given id in transactionId; "is"
     * compares like = but also matches when both sides are null.
     */
    @Query("UPDATE Bookmark SET isOnBackend = 1, transactionId = :graphQL WHERE bookmarkItemId is :shortId")
    fun updateBookmarkWithGraphQLId(graphQL: String, shortId: Long)


    /**
     * Deleting and reinserting in one transaction means a failed insert restores the old rows, and
     * LiveData observers are notified once afterward rather than seeing an empty table in between.
     */
    @Transaction
    fun clearAndInsertAll(bookmarks: List<Bookmark>) {
        deleteAll()
        insertAll(bookmarks)
    }
}
