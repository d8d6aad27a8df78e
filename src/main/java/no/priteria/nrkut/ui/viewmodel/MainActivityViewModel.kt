/*
 * Keeps the main activity's pending navigation requests in one state flow and passes location and
 * check-in work on to app services. Each kind of request has an open call that stores a value in
 * its own field and a consume call that sets that field back to null. The observer should consume
 * after acting, or the value stays set and can be acted on again. Location updates run in the view
 * model's coroutine scope, so they are cancelled when it is cleared.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.priteria.nrkut.data.service.CheckInService
import no.priteria.nrkut.data.service.LocationService
import no.priteria.nrkut.data.service.OfflineMapService
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.ui.models.LocationModel

class MainActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val locationService = LocationService.getInstance(application)
    private val checkInService = CheckInService.getInstance(application)
    private val service = OfflineMapService.getInstance(application)

    /**
     * Writes go only through update, which retries on contention and applies each copy atomically,
     * so concurrent open and consume calls don't drop each other's fields.
     */
    private val _uiState = MutableStateFlow(MainActivityUIState())
    val uiState: StateFlow<MainActivityUIState> = _uiState.asStateFlow()


    fun updateLocation(location: LocationModel) {
        viewModelScope.launch {
            locationService.updateLocation(location)
        }
    }

    suspend fun getNumberOfCheckinsInDatabase(): Int {
        return checkInService.getNumberOfOnDeviceCheckins()
    }


    //region Offline map

    fun openOfflineMap(id: Long) {
        // Only offlineMapId changes; copy keeps any other pending requests as they are.
        _uiState.update { it.copy(offlineMapId = id) }
    }

    fun consumeOpenOfflineMap() {
        _uiState.update { it.copy(offlineMapId = null) }
    }

    //endregion

    //region List

    fun openList(list: UTList?) {
        // Passing null here clears a pending list just as consumeListChange does.
        _uiState.update { it.copy(list = list) }
    }

    fun consumeListChange() {
        _uiState.update { it.copy(list = null) }
    }

    //endregion

    //region Item from list

    fun openItemFromList(item: ListShortItem?) {
        _uiState.update { it.copy(listItem = item) }
    }

    fun consumeItemFromList() {
        _uiState.update { it.copy(listItem = null) }
    }

    //endregion

    //region Item from MyTrips

    fun openItemFromMyTrips(item: ListShortItem?) {
        _uiState.update { it.copy(item = item) }
    }

    fun consumeItemFromMyTrips() {
        _uiState.update { it.copy(item = null) }
    }

    //endregion
}
