/*
 * Room access to saved items: reads them as Flow, LiveData or one-shot lists, tests membership by
 * shortId and list, and inserts or deletes them. Inserts ignore conflicts, so a row already stored
 * stays unchanged. resetAndInsertAll replaces the whole table in one transaction.
 */
package no.priteria.nrkut.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.data.database.entity.SavedItem

@Dao
interface SavedItemDao {

    /**
     * Only savedItems columns are returned, and the LEFT JOIN keeps items that have no matching
     * list row.
     */
    @Query("SELECT savedItems.* FROM savedItems LEFT JOIN lists on savedItems.listId = lists.id")
    fun getAllSavedItems(): Flow<List<SavedItem>>

    @Deprecated("Use suspend function instead")
    @Query("SELECT EXISTS(SELECT * FROM savedItems WHERE shortId = :shortId)")
    fun countDeprecated(shortId: Long): Int // Use suspend fun instead!

    /**
     * EXISTS yields only 0 or 1, so this is a flag rather than a real count.
     */
    @Query("SELECT EXISTS(SELECT * FROM savedItems WHERE shortId = :shortId)")
    suspend fun count(shortId: Long): Int

    @Query("SELECT EXISTS(SELECT * FROM savedItems WHERE shortId = :shortId AND listId = :listId)")
    suspend fun countInList(shortId: Long, listId: Long): Int

    @Query("SELECT * FROM savedItems WHERE shortId = :shortId")
    fun getSavedItem(shortId: Long): Flow<SavedItem?>

    @Query("SELECT * FROM savedItems WHERE listId = :listId")
    suspend fun getSavedItemsByList(listId: Long): List<SavedItem>

    @Query("SELECT * FROM savedItems WHERE listId = :listId")
    fun getSavedItemsByListFlow(listId: Long): Flow<List<SavedItem>>

    @Query("SELECT * FROM savedItems WHERE shortId IN (:ids)")
    fun getSavedItemsByIds(ids: List<Long>): LiveData<List<SavedItem>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(item: SavedItem)

    /**
     * With IGNORE, a row whose key already exists is skipped instead of failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(items: List<SavedItem>)

    /**
     * The transaction makes the delete and the insert one step, so a failure in insertAll rolls
     * back the delete.
     */
    @Transaction
    suspend fun resetAndInsertAll(items: List<SavedItem>) {
        deleteAll()
        insertAll(items)
    }

    @Delete
    suspend fun delete(item: SavedItem)

    @Query("DELETE FROM savedItems")
    suspend fun deleteAll()

    @Query("DELETE FROM savedItems WHERE listId = :listId")
    suspend fun deleteAllSavedItemsInListWithId(listId: Long)

    suspend fun isSaved(id: Long): Boolean = count(id) > 0

    /**
     * Comparing with 1 matches isSaved's > 0 test because EXISTS yields only 0 or 1.
     */
    suspend fun isSavedInList(id: Long, listId: Long): Boolean = countInList(id, listId) == 1
}
