/*
 * Exposes a shared service, created through SingletonHolder, that passes facility lookups for a
 * cabin on to a FacilitiesRepository.
 */
package no.priteria.nrkut.data.service

import android.content.Context
import androidx.lifecycle.LiveData
import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.database.entity.FacilityType
import no.priteria.nrkut.data.repository.FacilitiesRepository

class FacilityService private constructor(applicationContext: Context) {
    /**
     * The repository is built once for each service instance, from the context given to the
     * constructor.
     */
    private var mRepository: FacilitiesRepository = FacilitiesRepository(applicationContext)

    fun getFacilitiesByCabinId(cabinId: Long): LiveData<List<FacilityType>> {
        return mRepository.getFacilitiesByCabinId(cabinId)
    }

    companion object : SingletonHolder<FacilityService, Context>(::FacilityService)
}
