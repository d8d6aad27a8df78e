/*
 * Keeps the facility types stored for each cabin. deleteAndInsertTransaction swaps one cabin's
 * facilities in a single transaction, and the LiveData query then re-emits that cabin's list.
 */
package no.priteria.nrkut.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import no.priteria.nrkut.data.database.entity.FacilityType

@Dao
abstract class FacilityTypeDao {
    @Transaction
    open fun deleteAndInsertTransaction(facilities: List<FacilityType>) {
        // Only the first item's cabinId is cleared, so the list should hold one cabin's
        // facilities. An empty list deletes nothing and inserts nothing.
        facilities.takeIf { it.isNotEmpty() }?.let { deleteAll(facilities[0].cabinId) }
        insertAll(facilities)
    }

    @Query(
        "SELECT facilityType.* " +
                "FROM facilityType " +
                "WHERE facilityType.cabinId = :cabinId"
    )
    abstract fun getFacilitiesByCabinId(cabinId: Long): LiveData<List<FacilityType>>

    @Insert
    abstract fun insertAll(facilities: List<FacilityType>)

    @Query("DELETE FROM facilityType WHERE cabinId = :cabinId")
    abstract fun deleteAll(cabinId: Long)
}
