/*
 * Keeps NEARBY rows: inserts replace by primary key, deleteAll clears the table, and the older
 * DataSource paging API serves rows nearest first.
 */
package no.priteria.nrkut.data.database.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import no.priteria.nrkut.data.database.entity.NearbyItem

@Dao
interface NearbyItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(nearbyItem: NearbyItem)

    @Query("DELETE FROM NEARBY")
    suspend fun deleteAll()

    @Query("SELECT * FROM NEARBY ORDER BY distance ASC")
    fun getAllNearbyItems(): DataSource.Factory<Int, NearbyItem>
}
