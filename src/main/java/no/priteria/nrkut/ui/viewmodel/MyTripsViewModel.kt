package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import no.priteria.nrkut.data.mappers.MyTripMapper
import no.priteria.nrkut.data.service.MyTripService
import no.priteria.nrkut.domain.ListShortItem

/**
 * ViewModel for the user's own trips, exposed as paged list items.
 */
class MyTripsViewModel(application: Application) : AndroidViewModel(application) {

    private val service = MyTripService.getInstance(application)

    /** Returns paging flow of trips. Triggers a refresh on every call. */
    fun getTripsPaging(): Flow<PagingData<ListShortItem>> {
        // The refresh is launched and not awaited, so the flow is returned before it completes.
        refreshMyTrips()
        // Each call builds and caches a separate flow in viewModelScope, so callers should keep
        // the returned flow rather than call this again on recomposition or resubscribe.
        return service.getMyTripsFlow()
            .map { pagingData ->
                pagingData
                    .filter { true }
                    .map { MyTripMapper.toShortItem(it) }
            }
            .cachedIn(viewModelScope)
    }

    /** Refreshes own trips through the service */
    fun refreshMyTrips() {
        // Cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            service.refreshMyTrips()
        }
    }

    /** Update trip visibility */
    suspend fun updateMyTrip(tripId: Long, isPublic: Boolean): Result<Long> =
        service.updateMyTrip(tripId, isPublic)
}
