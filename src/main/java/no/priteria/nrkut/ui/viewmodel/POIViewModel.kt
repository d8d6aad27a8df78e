/*
 * Holds the state of a POI screen: a POI result, a last-visited timestamp, the active reports for
 * a POI and whether a warning dialog is shown. Each call to getReportForPoi fetches the reports
 * and replaces all of reportsState, which stays Loading until the first fetch finishes. The
 * warning dialog switches between Hidden and Visible with its report: showWarningDialog sets it
 * and dismissWarningDialog clears it.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.database.entity.POIWithAll
import no.priteria.nrkut.data.models.Resource
import no.priteria.nrkut.data.service.PoiService
import no.priteria.nrkut.data.service.Report
import no.priteria.nrkut.data.service.ReportsService
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.ui.uistates.WarningDialogState
import no.priteria.nrkut.util.DataResult
import org.threeten.bp.ZonedDateTime

class POIViewModel(application: Application) : AndroidViewModel(application) {
    private val service = PoiService.getInstance(application)
    private val reportService = ReportsService.getInstance(application)

    private val _poi = MutableLiveData<DataResult<POIEntity>>()
    val poi: LiveData<DataResult<POIEntity>> = _poi

    val lastVisitedAt: MediatorLiveData<ZonedDateTime> = MediatorLiveData()

    private val _reportsState = MutableStateFlow<Resource<List<Report>>>(Resource.Loading())
    val reportsState: StateFlow<Resource<List<Report>>> = _reportsState.asStateFlow()
    private val _warningDialogState = MutableStateFlow<WarningDialogState>(WarningDialogState.Hidden)
    internal val warningDialogState: StateFlow<WarningDialogState> = _warningDialogState.asStateFlow()

    fun getReportForPoi(shortId: Long) {
        viewModelScope.launch {
            val result = reportService.getActiveReportsForEntity(shortId, EntityType.POI)
            // The update lambda ignores the old value and only replaces it. A later call
            // overwrites an earlier one, and overlapping calls end with whichever finishes last.
            _reportsState.update { result }
        }
    }

    fun getPoiWithAll(id: Long): LiveData<POIWithAll> {
        // asLiveData collects the service flow only while the LiveData has active observers, and
        // each call creates a new LiveData.
        return service.getPoiWithAll(id).asLiveData()
    }

    fun showWarningDialog(report: Report) {
        viewModelScope.launch {
            _warningDialogState.value = WarningDialogState.Visible(report)
        }
    }
    fun dismissWarningDialog() {
        _warningDialogState.value = WarningDialogState.Hidden
    }
}
