/*
 * Gives the opening hours stored for a cabin as LiveData, read from the app database through its
 * DAO.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.OpeningHoursDao
import no.priteria.nrkut.data.database.entity.OpeningHours

class OpeningHoursRepository(applicationContext: Context) {

    private val openingHoursDao: OpeningHoursDao =
        AppDatabase.getDatabase(applicationContext).openingHoursDao()

    /**
     * Takes its argument as a cabin id and passes it straight through to the DAO.
     */
    fun getOpeningHoursByCabinId(cabinId: Long): LiveData<List<OpeningHours>> {
        return openingHoursDao.getOpeningHoursByCabinId(cabinId)
    }
}
