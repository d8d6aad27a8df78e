/*
 * Turns the service flows for a trip, or a point of interest, together with its links into
 * LiveData for the UI.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import kotlinx.coroutines.flow.filterNotNull

import no.priteria.nrkut.data.database.entity.POIWithLinks
import no.priteria.nrkut.data.database.entity.TripWithLinks
import no.priteria.nrkut.data.service.PoiService
import no.priteria.nrkut.data.service.TripService

class LinkViewModel(application: Application) : AndroidViewModel(application) {

    private val tripService = TripService.getInstance(application)
    private val poiService = PoiService.getInstance(application)

    fun getLinkItemsForTrip(tripId: Long): LiveData<TripWithLinks> {
        // Null emissions are dropped, so observers get only a found trip, and asLiveData collects
        // the flow only while observers are active.
        return tripService.getTripWithLinks(tripId).filterNotNull().asLiveData()
    }

    fun getLinkItemsForPoi(poiId: Long): LiveData<POIWithLinks> {
        // No null filter here; values pass through as the service emits them.
        return poiService.getPoiWithLinks(poiId).asLiveData()
    }
}
