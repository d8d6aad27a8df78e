/*
 * Gives the UI the venues for a short id as LiveData, taken straight from VenueService.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import no.priteria.nrkut.data.database.entity.Venues
import no.priteria.nrkut.data.service.VenueService

class VenuesViewModel(application: Application) : AndroidViewModel(application) {
  private val service = VenueService.getInstance(application)

  /**
   * Only forwards to the service; the view model keeps no copy of the result.
   */
  fun getVenuesByShortId(shortId: Long): LiveData<List<Venues>> = service.getVenuesByShortId(shortId)
}
