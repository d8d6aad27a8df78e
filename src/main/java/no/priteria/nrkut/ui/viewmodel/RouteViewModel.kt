/*
 * Exposes one route's data and its active reports to the UI. Route reads come from RouteService
 * flows and are handed out as LiveData. Reports and the warning dialog live in private
 * MutableStateFlows that are published read-only, so only this view model can change them.
 * reportsState stays at Loading until getActiveReports is called.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import no.priteria.nrkut.data.database.entity.RouteEntity
import no.priteria.nrkut.data.database.entity.RouteWithAll
import no.priteria.nrkut.data.models.Resource
import no.priteria.nrkut.data.service.Report
import no.priteria.nrkut.data.service.ReportsService
import no.priteria.nrkut.data.service.RouteService
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.ui.uistates.WarningDialogState

class RouteViewModel(application: Application) : AndroidViewModel(application) {
    private val service = RouteService.getInstance(application)

    private val reportService = ReportsService.getInstance(application)
    private val _reportsState = MutableStateFlow<Resource<List<Report>>>(Resource.Loading())
    val reportsState: StateFlow<Resource<List<Report>>> = _reportsState.asStateFlow()

    private val _warningDialogState = MutableStateFlow<WarningDialogState>(WarningDialogState.Hidden)
    internal val warningDialogState: StateFlow<WarningDialogState> = _warningDialogState.asStateFlow()

    /**
     * Asks for reports of type EntityType.TRIP for this short id and replaces the whole state with
     * the result. If calls overlap, the one that finishes last sets the state.
     */
    fun getActiveReports(shortId: Long) {
        viewModelScope.launch {
            val resource = reportService.getActiveReportsForEntity(shortId, EntityType.TRIP)
            _reportsState.value = resource
        }
    }

    fun showWarningDialog(report: Report) {
        viewModelScope.launch {
            _warningDialogState.value = WarningDialogState.Visible(report)
        }
    }

    /**
     * Sets the state directly, not in a coroutine, so the Hidden state is in place as soon as this
     * returns.
     */
    fun dismissWarningDialog() {
        _warningDialogState.value = WarningDialogState.Hidden
    }

    /**
     * Each call wraps the service flow in a new LiveData, so observers of different calls get
     * separate instances.
     */
    fun getRoute(id: Long): LiveData<RouteEntity> {
        return service.getRoute(id).asLiveData()
    }

    fun getRouteWithAll(id: Long): LiveData<List<RouteWithAll>> {
        return service.getRouteWithAll(id).asLiveData()
    }

    /**
     * Runs in viewModelScope, so the write is cancelled if the view model is cleared before it
     * finishes.
     */
    fun setOffline(shortId: Long, isOffline: Boolean) {
        viewModelScope.launch {
            service.setOffline(shortId, isOffline)
        }
    }
}
