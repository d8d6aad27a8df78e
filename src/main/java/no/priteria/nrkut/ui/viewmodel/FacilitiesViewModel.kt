/*
 * Gives the UI a cabin's facility types by passing the service's LiveData straight through, with
 * no filtering or caching in this ViewModel.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import no.priteria.nrkut.data.database.entity.FacilityType
import no.priteria.nrkut.data.service.FacilityService

class FacilitiesViewModel(application: Application) : AndroidViewModel(application) {

    private val service = FacilityService.getInstance(application)

    fun getFacilitiesByCabinId(cabinId: Long): LiveData<List<FacilityType>> {
        return service.getFacilitiesByCabinId(cabinId)
    }
}
