/*
 * Holds the Journeys table as one full snapshot. Callers replace it with
 * deleteAllAndInsertTransaction and watch it through getAllJourneys.
 */
package no.priteria.nrkut.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import no.priteria.nrkut.data.database.entity.Journeys

@Dao
abstract class JourneysDao {

    /**
     * Delete and insert commit together, so observers never see an empty table between them.
     */
    @Transaction
    open fun deleteAllAndInsertTransaction(journeys: List<Journeys>) {
        deleteAll()
        insertAll(journeys)
    }

    @Query("SELECT * FROM Journeys")
    abstract fun getAllJourneys(): LiveData<List<Journeys>>

    @Insert
    abstract fun insertAll(journeys: List<Journeys>)

    @Query("DELETE FROM Journeys")
    abstract fun deleteAll()
}
