/*
 * Holds a cabin screen's state: the cabin with its related data as LiveData, the cabin's active
 * reports, and a warning dialog that shows one report. Reports start as Loading until
 * getReportForCabin replaces them with the service result. The dialog starts Hidden and moves
 * between Visible and Hidden through the show and dismiss methods.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import no.priteria.nrkut.data.database.entity.CabinWithAll
import no.priteria.nrkut.data.models.Resource
import no.priteria.nrkut.data.service.CabinService
import no.priteria.nrkut.data.service.Report
import no.priteria.nrkut.data.service.ReportsService
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.ui.uistates.WarningDialogState

import org.threeten.bp.ZonedDateTime

class CabinViewModel(application: Application) : AndroidViewModel(application) {
    private val cabinService = CabinService.getInstance(application)
    private val reportService = ReportsService.getInstance(application)
    val lastVisitedAt = MediatorLiveData<ZonedDateTime>()
    private val _reportsState = MutableStateFlow<Resource<List<Report>>>(Resource.Loading())
    val reportsState:StateFlow<Resource<List<Report>>> = _reportsState.asStateFlow()

    private val _warningDialogState = MutableStateFlow<WarningDialogState>(WarningDialogState.Hidden)
    internal val warningDialogState: StateFlow<WarningDialogState> = _warningDialogState.asStateFlow()


    /**
     * Runs on viewModelScope, so the fetch is cancelled when the ViewModel is cleared;
     * reportsState stays Loading until it returns.
     */
    fun getReportForCabin(shortId: Long) {
        viewModelScope.launch {
            val reports = reportService.getActiveReportsForEntity(shortId, EntityType.CABIN)
            // Replaces the whole state with whatever Resource the service returns.
            _reportsState.update { reports }
        }
    }

    /**
     * Each call builds a new LiveData; null emissions are dropped, so observers only ever receive
     * a cabin.
     */
    fun getCabinWithAll(id: Long): LiveData<CabinWithAll> =
        cabinService.getCabinWithAll(id).filterNotNull().asLiveData()

    fun showWarningDialog(report: Report) {
        viewModelScope.launch {
            _warningDialogState.value = WarningDialogState.Visible(report)
        }
    }

    /**
     * Sets Hidden directly, while showWarningDialog sets Visible from a coroutine.
     */
    fun dismissWarningDialog() {
        _warningDialogState.value = WarningDialogState.Hidden
    }
}
