/*
 * Connects the offline map screens to a shared OfflineMapService and runs writes and downloads in
 * viewModelScope, so they stop when the view model is cleared. Insert and trip download both read
 * the stored record back by its returned id and publish it through offlineMapEntity. Map downloads
 * and deletes publish nothing.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import no.priteria.nrkut.data.database.entity.OfflineMapsEntity
import no.priteria.nrkut.data.database.entity.TripEntity
import no.priteria.nrkut.data.service.OfflineMapService

class OfflineMapsViewModel(application: Application) : AndroidViewModel(application) {
    private val service = OfflineMapService.getInstance(application)

    private val _offlineMapEntity = MutableLiveData<OfflineMapsEntity>()
    val offlineMapEntity: LiveData<OfflineMapsEntity> = _offlineMapEntity

    /**
     * The getter asks the service again on every read instead of caching the result, so observers
     * should keep one returned LiveData.
     */
    val allOfflineMaps: LiveData<List<OfflineMapsEntity>>
        get() = service.getAllOfflineMaps()

    fun insert(item: OfflineMapsEntity) {
        viewModelScope.launch {
            val id = service.insert(item)
            _offlineMapEntity.value = service.getSingleOfflineMap(id)
        }
    }

    fun delete(id: Long) {
        viewModelScope.launch {
            // If the lookup returns null, nothing is deleted.
            service.getSingleOfflineMap(id)?.let { service.delete(it) }
        }
    }

    fun getOfflineMap(id: Long): LiveData<OfflineMapsEntity> {
        return service.getOfflineMap(id)
    }

    fun fetchOfflineMaps(): Flow<PagingData<OfflineMapsEntity>> {
        // Each call builds a new flow cached in viewModelScope, so call it once per screen.
        return service.fetchOfflineMaps().cachedIn(viewModelScope)
    }

    fun downloadOfflineMap(offlineMapsEntity: OfflineMapsEntity) {
        viewModelScope.launch {
            service.downloadOfflineMap(offlineMapsEntity)
        }
    }

    fun downloadOfflineTripMap(trip: TripEntity) {
        viewModelScope.launch {
            val id = service.downloadOfflineTrip(trip)
            _offlineMapEntity.value = service.getSingleOfflineMap(id)
        }
    }
}
