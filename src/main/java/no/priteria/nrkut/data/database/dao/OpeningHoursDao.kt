/*
 * Stores opening hours per cabin, reads them back in id order as LiveData, and replaces a cabin's
 * hours in one transaction.
 */
package no.priteria.nrkut.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import no.priteria.nrkut.data.database.entity.OpeningHours

@Dao
open abstract class OpeningHoursDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(openingHours: List<OpeningHours>)

    @Query("SELECT * FROM openinghours WHERE cabinId=:cabinId ORDER BY id ASC")
    abstract fun getOpeningHoursByCabinId(cabinId: Long): LiveData<List<OpeningHours>>

    @Query("DELETE FROM openinghours WHERE cabinId = :cabinId")
    abstract fun deleteAll(cabinId: Long)

    /**
     * Only the first item's cabinId is cleared, so the list should hold one cabin's rows. An empty
     * list deletes nothing and inserts nothing.
     */
    @Transaction
    open fun deleteAndInsertTransaction(openingHours: List<OpeningHours>) {
        if (openingHours.isNotEmpty()) {
            deleteAll(openingHours[0].cabinId)
        }
        insertAll(openingHours)
    }
}
