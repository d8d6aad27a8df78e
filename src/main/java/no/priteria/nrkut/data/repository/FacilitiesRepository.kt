/*
 * Looks up the facility types linked to one cabin id through a FacilityTypeDao taken from
 * AppDatabase at construction, and returns the DAO's LiveData unchanged for callers to observe.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.FacilityTypeDao
import no.priteria.nrkut.data.database.entity.FacilityType

class FacilitiesRepository (applicationContext: Context) {

    private val facilityTypeDao: FacilityTypeDao = AppDatabase.getDatabase(applicationContext).facilityTypeDao()


    fun getFacilitiesByCabinId(cabinId: Long): LiveData<List<FacilityType>> {
        return facilityTypeDao.getFacilitiesByCabinId(cabinId)
    }
}
