/*
 * Keeps the nearby_lists table. insertListsNearby replaces its contents, and getAll returns only
 * the stored ids.
 */
package no.priteria.nrkut.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import no.priteria.nrkut.data.database.entity.NearbyList

@Dao
interface ListNearbyDao {
    @Query("SELECT id FROM nearby_lists")
    suspend fun getAll(): List<Long>

    @Insert
    suspend fun insertAll(nearbyLists: List<NearbyList>)

    @Query("DELETE FROM nearby_lists")
    suspend fun deleteAll()

    /**
     * Not a suspend function, so it blocks the calling thread until the insert finishes.
     */
    @Insert
    fun insert(nearbyList: NearbyList)

    /**
     * Clearing and inserting commit together, and a failure restores the previous lists.
     */
    @Transaction
    suspend fun insertListsNearby(items: List<NearbyList>) {
        deleteAll()
        insertAll(items)
    }
}
