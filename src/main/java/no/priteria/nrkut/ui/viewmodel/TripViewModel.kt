/*
 * Keeps a trip screen's state in StateFlows: the trip load result, active reports, warning dialog
 * visibility and recommendations. loadTrip cancels any earlier load and collects the service's
 * trip flow into the trip state. For trips that are not the user's own, it also starts
 * getRecommendations whenever a trip with a new id arrives; that method likewise cancels its own
 * earlier job. Reports, offline changes and the dialog are one-shot updates, while getTrip and
 * getLocation return service flows as LiveData. Every coroutine runs in viewModelScope, so all
 * work stops when the ViewModel is cleared.
 */
package no.priteria.nrkut.ui.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.priteria.nrkut.data.models.Resource
import no.priteria.nrkut.data.service.LocationService
import no.priteria.nrkut.data.service.Report
import no.priteria.nrkut.data.service.ReportsService
import no.priteria.nrkut.data.service.TripService
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.ui.models.LocationModel
import no.priteria.nrkut.ui.uistates.WarningDialogState
import no.priteria.nrkut.util.DataResult
import no.priteria.nrkut.util.TripUtil

/**
 * トリップ画面のViewModelクラス。
 * @param application アプリケーションのコンテキスト
 */
@HiltViewModel
class TripViewModel @Inject constructor(@ApplicationContext application: Context) :
    ViewModel() {
    private val service = TripService.getInstance(application)
    private val locationService = LocationService.getInstance(application)
    private val reportService = ReportsService.getInstance(application)

    private val _uiState: MutableStateFlow<UTTrip> =
        MutableStateFlow(UTTrip(id = 0L, tripType = TripUtil.TripType.UT))
    val uiState: StateFlow<UTTrip> = _uiState.asStateFlow()

    /**
     * Stays Loading until getReportForTrip stores whatever Resource the service returns for the
     * trip.
     */
    private val _reportsState = MutableStateFlow<Resource<List<Report>>>(Resource.Loading())
    val reportsState = _reportsState.asStateFlow()

    private val _warningDialogState =
        MutableStateFlow<WarningDialogState>(WarningDialogState.Hidden)
    internal val warningDialogState = _warningDialogState.asStateFlow()

    /**
     * Starts as Loading, and loadTrip sets it back to Loading when called with id 0.
     */
    private val _tripState = MutableStateFlow<DataResult<UTTrip>>(DataResult.Loading())
    val tripSate = _tripState.asStateFlow()

    /**
     * Holds the current load so that a new loadTrip call can stop the old collection; without it
     * two flows could both write to _tripState.
     */
    private var loadTripJob: Job? = null

    private val _recommendations = MutableStateFlow<List<ListShortItem>>(listOf())

    /**
     * トリップのおすすめ一覧。
     */
    val recommendations = _recommendations.asStateFlow()

    fun getReportForTrip(shortId: Long) {
        viewModelScope.launch {
            val reports = reportService.getActiveReportsForEntity(
                id = shortId,
                type = EntityType.TRIP
            )
            _reportsState.update { reports }
        }
    }

    fun getTrip(id: Long, isMyTrip: Boolean = false): LiveData<UTTrip> =
        service.getTrip(id = id, isMyTrip).asLiveData()

    /**
     * 特定のトリップの詳細をトリップIDによって読み込み、ViewModelの状態を更新します。
     * @param id 読み込むトリップのID
     */
    fun loadTrip(id: Long, isMyTrip: Boolean = false) {
        // Cancelling first means only the most recently requested trip can update the state.
        loadTripJob?.cancel()
        loadTripJob = viewModelScope.launch {
            if (id != 0L) {
                service.getTripWithAll(id, isMyTrip).collectLatest { result ->
                    result.data?.let { trip ->
                        val tripId = trip.id
                        // マイトリップ以外で、表示中と異なるトリップの場合におすすめを取得します。
                        if (!isMyTrip && _tripState.value.data?.id != tripId) {
                            // getRecommendations launches its own job in viewModelScope, so
                            // recommendation collection keeps running after this load job is
                            // cancelled.
                            launch { getRecommendations(tripId) }
                        }
                    }
                    _tripState.value = result
                }
            } else {
                // An id of 0 is treated as no trip, and no flow is collected.
                _tripState.value = DataResult.Loading()
            }
        }
    }

    private var recommendationsJob: Job? = null

    fun getRecommendations(tripId: Long) {
        // Only the latest trip's recommendation flow may write to _recommendations.
        recommendationsJob?.cancel()
        recommendationsJob = viewModelScope.launch {
            service.getRecommendedItemsForTripFlow(tripId).collectLatest {
                _recommendations.value = it
            }
        }
    }

    /**
     * トリップのオフライン状態を設定します。
     *
     * @param tripId トリップのID
     * @param isOffline オフライン状態
     */
    fun setOffline(tripId: Long, isOffline: Boolean) {
        viewModelScope.launch {
            // Fire-and-forget: nothing reports success or failure to the UI.
            service.setOffline(tripId, isOffline)
        }
    }

    fun showWarningDialog(report: Report) {
        viewModelScope.launch {
            _warningDialogState.value =
                WarningDialogState.Visible(report)
        }
    }

    fun dismissWarningDialog() {
        // Hiding takes effect at once, while showWarningDialog sets its value inside a launched
        // coroutine.
        _warningDialogState.value = WarningDialogState.Hidden
    }

    fun getLocation(): LiveData<LocationModel?> = locationService.getLocation().asLiveData()
}
