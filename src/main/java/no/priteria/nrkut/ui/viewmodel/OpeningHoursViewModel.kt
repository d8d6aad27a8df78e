/*
 * Gives the UI a cabin's opening hours by passing the cabin id straight to the shared
 * OpeningHoursService and returning its LiveData unchanged.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import no.priteria.nrkut.data.database.entity.OpeningHours
import no.priteria.nrkut.data.service.OpeningHoursService

class OpeningHoursViewModel(application: Application) : AndroidViewModel(application) {
    private val service = OpeningHoursService.getInstance(application)

    fun getOpeningHoursByCabinId(cabinId: Long): LiveData<List<OpeningHours>> {
        return service.getOpeningHoursByCabinId(cabinId)
    }
}
