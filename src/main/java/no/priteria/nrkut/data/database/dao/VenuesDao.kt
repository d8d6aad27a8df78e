/*
 * Room data access for venue rows grouped by shortId. Venues can be read as LiveData or as a
 * blocking list, and replaceForShortId swaps all rows for one shortId in one transaction.
 */
package no.priteria.nrkut.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import no.priteria.nrkut.data.database.entity.Venues

@Dao
abstract class VenuesDao {

    /**
     * By default this hides rows named VENUES_NOT_FOUND, which the Sync variant returns. The !=
     * comparison also drops rows with a NULL name.
     */
    @Query("SELECT * FROM venue WHERE shortId = :shortId AND name != :nameFilter ORDER BY distance")
    abstract fun getVenuesByShortId(shortId: Long, nameFilter: String = "VENUES_NOT_FOUND"): LiveData<List<Venues>>

    @Query("SELECT * FROM venue WHERE shortId = :shortId ORDER BY distance")
    abstract fun getVenuesByShortIdSync(shortId: Long): List<Venues>

    /**
     * Deletes every row with this shortId before inserting item, inside one transaction.
     */
    @Transaction
    open fun replaceForShortId(item: Venues) {
        deleteAll(item.shortId)
        insertAll(listOf(item))
    }


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(venues: List<Venues>)

    @Query("DELETE FROM venue WHERE shortId = :tripId")
    abstract fun deleteAll(tripId: Long)

}
