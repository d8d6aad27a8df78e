/*
 * Holds the NEARBYLISTITEM table. refreshNearbyItems swaps the whole table in one transaction, and
 * getNearListItems pages a single entity type nearest first, reloading as rows change.
 */
package no.priteria.nrkut.data.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import no.priteria.nrkut.data.database.entity.NearbyListItem
import no.priteria.nrkut.enums.EntityType

@Dao
interface NearListItemDao {
    /**
     * This is not a suspend function, so it runs on the caller's thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(nearbyListItem: NearbyListItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(nearListItems: List<NearbyListItem>)

    @Query("DELETE FROM NEARBYLISTITEM")
    suspend fun deleteAll()

    @Transaction
    suspend fun refreshNearbyItems(items: List<NearbyListItem>) {
        deleteAll()
        insertAll(items)
    }

    @Query("SELECT * FROM NEARBYLISTITEM WHERE entityType = :entityType ORDER BY distance ASC")
    fun getNearListItems(entityType: EntityType): PagingSource<Int, NearbyListItem>

    /**
     * The flag comes before shortId here, unlike the id-first updates elsewhere. A shortId with no
     * row changes nothing.
     */
    @Query("UPDATE NEARBYLISTITEM SET detailsLoaded = :detailsLoaded WHERE shortId = :shortId")
    suspend fun setDetailsLoaded(detailsLoaded: Boolean, shortId: Long)
}
