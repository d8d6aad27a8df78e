/*
 * Keeps the listItems table. resetAndInsertAll replaces it in one step, and getAllListItems
 * re-emits after each change.
 */
package no.priteria.nrkut.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.data.database.entity.ListItem

@Dao
interface ListItemDao {
    @Query("SELECT * FROM listItems")
    fun getAllListItems(): Flow<List<ListItem>>

    @Insert
    suspend fun insertAll(items: List<ListItem>)

    @Insert
    suspend fun insert(listItem: ListItem)

    @Query("DELETE FROM listItems")
    suspend fun deleteAll()

    /**
     * Delete and insert run in one transaction, so a failed insert keeps the old items instead of
     * leaving the table empty.
     */
    @Transaction
    suspend fun resetAndInsertAll(items: List<ListItem>) {
        deleteAll()
        insertAll(items)
    }
}
