/*
 * Records past searches. getAllLoggedSearches lists them newest id first and re-emits after
 * inserts and deletes.
 */
package no.priteria.nrkut.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import no.priteria.nrkut.data.database.entity.LoggedSearch

@Dao
interface LoggedSearchDao {
    @Query("SELECT * FROM LoggedSearches ORDER BY id DESC")
    fun getAllLoggedSearches(): LiveData<List<LoggedSearch>>

    /**
     * If a search with the same primary key already exists, its row is replaced instead of the
     * insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(loggedSearch: LoggedSearch)

    @Delete
    suspend fun delete(loggedSearch: LoggedSearch)

    @Query("DELETE FROM LoggedSearches")
    suspend fun deleteAll()
}
