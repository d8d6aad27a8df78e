/*
 * Holds the filter state for the map screen: which filter category's bottom sheet is open, which
 * filters are active in each category, and the result-count labels. Four filter catalogs are built
 * once and handed to the map preferences service, whose flows are collected into Compose state or
 * turned into StateFlows for the UI. User actions go the other way: each toggle, save or remove
 * call launches a coroutine that writes through the same service. The UI then sees the change only
 * when the service's flows emit again. One-shot sheet events are sent separately over a
 * SharedFlow.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.priteria.nrkut.data.service.MapPreferencesService
import no.priteria.nrkut.data.service.MyTripService
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.ui.compositions.filters.MapFilterSheetState
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.uistates.FilterCategory
import no.priteria.nrkut.ui.uistates.MainUiFilterModel
import no.priteria.nrkut.ui.uistates.buildCabinFilterModel
import no.priteria.nrkut.ui.uistates.buildMyTripFilter
import no.priteria.nrkut.ui.uistates.buildPoiFilters
import no.priteria.nrkut.ui.uistates.buildTripFilters
import no.priteria.nrkut.ui.uistates.getActiveSubfilters

class MapFilterViewModel(application: Application, private val savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {
    /**
     * The services are obtained with the application context rather than an activity, so this
     * ViewModel holds no reference to a screen.
     */
    private val mapPreferencesService = MapPreferencesService.getInstance(application)
    private val myTripService = MyTripService.getInstance(application)
    private val userService = UserService.getInstance(application)

    /**
     * Starts as Loading and goes back to Loading at the start of each showFilterBottomSheet call,
     * so the sheet never shows a stale category.
     */
    private val _filterSheetCategory = MutableStateFlow<MapFilterSheetState>(MapFilterSheetState.Loading)
    val filterSheetCategory: StateFlow<MapFilterSheetState> = _filterSheetCategory.asStateFlow()

    /**
     * These full catalogs are built once per ViewModel; the service compares them against stored
     * preferences to work out which entries are active.
     */
    private val allCabinFilters = buildCabinFilterModel()
    private val allTripFilters = buildTripFilters()
    private val allPoiFilters = buildPoiFilters()
    private val myTripFilter = buildMyTripFilter()

    val activeCabinFiltersFlow: Flow<MainUiFilterModel> = mapPreferencesService.getFiltersForMainFilterType(allCabinFilters)
    val activeTripFiltersFlow: Flow<MainUiFilterModel> = mapPreferencesService.getFiltersForMainFilterType(allTripFilters)
    val activePoiFiltersFlow: Flow<MainUiFilterModel> = mapPreferencesService.getFiltersForMainFilterType(allPoiFilters)
    val myTripFilterActiveFlow: Flow<MainUiFilterModel> = mapPreferencesService.getFiltersForMainFilterType(myTripFilter)

    /**
     * WhileSubscribed(5_000) keeps the upstream count flow running for five seconds after the last
     * collector leaves, so a short gap such as a configuration change does not restart it. The
     * initial text is shown until the first count arrives.
     */
    val cabinResultsState: StateFlow<String> = getCabinResultsTextFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "Vis resultat")
    val tripResultsState: StateFlow<String> = getTripResultsTextFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "Vis resultat")
    val poiResultsState: StateFlow<String> = getPoiResultsTextFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "Vis resultat")

    private val _showMyTripFilter = MutableStateFlow<Boolean>(false)
    val showMyTripFilter: StateFlow<Boolean> = _showMyTripFilter.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, and emit
     * suspends until current collectors have taken it.
     */
    private val _uiEvent = MutableSharedFlow<UiEvent>()
    val uiEvent: SharedFlow<UiEvent> = _uiEvent.asSharedFlow()

    /**
     * These are Compose snapshot state, so composables reading them recompose when the collectors
     * below assign new models. They hold the Empty* placeholders until each flow first emits.
     */
    var tripFilterState by mutableStateOf<MainUiFilterModel>(MainUiFilterModel.EmptyTripFilter)
        private set
    var poiFilterState by mutableStateOf<MainUiFilterModel>(MainUiFilterModel.EmptyPoiFilter)
        private set
    var cabinFilterState by mutableStateOf<MainUiFilterModel>(MainUiFilterModel.EmptyCabinFilter)
        private set

    var myTripFilterState by mutableStateOf<MainUiFilterModel>(MainUiFilterModel.EmptyMyTripFilter)
        private set

    init {
        initShouldShowMyTripFilter()
        initActiveFilterStates()
    }

    fun showFilterBottomSheet(filterType: FilterCategory) {
        // Set synchronously before the coroutine starts, so collectors can see Loading briefly
        // before the chosen category.
        _filterSheetCategory.value = MapFilterSheetState.Loading
        viewModelScope.launch {
            when (filterType) {
                FilterCategory.Cabin -> {
                    _filterSheetCategory.value = MapFilterSheetState.Cabin
                    _uiEvent.emit(UiEvent.ShowFilterBottomSheet)
                }

                FilterCategory.Trip -> {
                    _filterSheetCategory.value = MapFilterSheetState.Trip
                    _uiEvent.emit(UiEvent.ShowFilterBottomSheet)
                }

                FilterCategory.Poi -> {
                    _filterSheetCategory.value = MapFilterSheetState.Poi
                    _uiEvent.emit(UiEvent.ShowFilterBottomSheet)
                }

                else -> {}
            }
        }
    }

    /**
     * Starts four independent collectors, one per category; each assignment replaces the whole
     * model, which triggers recomposition of anything reading that state.
     */
    private fun initActiveFilterStates() {
        viewModelScope.launch {
            activeTripFiltersFlow.collectLatest { tripFilterModel ->
                tripFilterState = tripFilterModel
                tripFilterState.isActive = tripFilterModel.isActive
            }
        }
        viewModelScope.launch {
            activePoiFiltersFlow.collectLatest { poiFilterModel ->
                poiFilterState = poiFilterModel
                poiFilterState.isActive = poiFilterModel.isActive
            }
        }
        viewModelScope.launch {
            activeCabinFiltersFlow.collectLatest { cabinFilterModel ->
                cabinFilterState = cabinFilterModel
                cabinFilterState.isActive = cabinFilterModel.isActive
            }
        }
        viewModelScope.launch {
            myTripFilterActiveFlow.collectLatest { myTripFilterModel ->
                myTripFilterState = myTripFilterModel
                myTripFilterState.isActive = myTripFilterModel.isActive
            }
        }
    }

    private fun getCabinResultsTextFlow(): Flow<String> {
        // The catalog is flattened from sub-filter groups into one list of items. Repeated counts
        // are dropped before mapping, so an emission of 12 becomes "Vis resultat 12" only once in
        // a row.
        return mapPreferencesService
            .getActiveCabins(allCabinFilters.subFilters.flatMap { it.filters })
            .distinctUntilChanged()
            .map { count -> "Vis resultat $count" }
    }

    private fun getTripResultsTextFlow(): Flow<String> {
        return mapPreferencesService
            .getActiveTrips(allTripFilters.subFilters.flatMap { it.filters })
            .distinctUntilChanged()
                .map { count -> "Vis resultat $count" }
    }

    private fun getPoiResultsTextFlow(): Flow<String> {
        return mapPreferencesService
            .getActivePOIs(allPoiFilters.subFilters.flatMap { it.filters })
            .distinctUntilChanged()
                .map { count -> "Vis resultat $count" }
    }

    /**
     * Goes through the same event flow as ShowFilterBottomSheet, so the screen closing the sheet
     * reacts in one place.
     */
    fun fireDissmissSheetEvent() {
        viewModelScope.launch {
            _uiEvent.emit(UiEvent.DismissBottomSheet)
        }
    }

    /**
     * Each service write runs in its own coroutine in viewModelScope, so the caller returns at
     * once and the write is cancelled if the ViewModel is cleared.
     */
    fun removeFilters(items: List<MapFilterItem>) {
        viewModelScope.launch {
            mapPreferencesService.removeFilters(items)
        }
    }

    fun toggleFilter(filter: MapFilterItem) {
        viewModelScope.launch {
            mapPreferencesService.toggleFilter(filter)
        }
    }

    fun saveFilter(item: MapFilterItem) {
        viewModelScope.launch {
            mapPreferencesService.saveFilter(item)
        }
    }

    fun toggleTripFilterActive(isActive: Boolean) {
        // This saves a new Trip item with only selected set, which switches the whole trip
        // category on or off.
        saveFilter(MapFilterItem.Trip().apply { selected = isActive })
    }

    /**
     * Works the same way as the trip toggle: a new empty Cabin item carrying only the selected
     * flag.
     */
    fun toggleCabinFilterActive(isActive: Boolean) {
        saveFilter(MapFilterItem.Cabin().apply { selected = isActive })
    }

    fun togglePoiFilterActive(isActive: Boolean) {
        saveFilter(MapFilterItem.POI().apply { selected = isActive })
    }

    fun toggleMyTripFilterActive(isActive: Boolean) {
        saveFilter(MapFilterItem.MyTrip().apply { selected = isActive })
    }

    /**
     * The toggle and the removal are launched as two separate coroutines, so neither waits for the
     * other. The sub-filter list is taken from tripFilterState as it stands at call time, so it
     * reflects the last model the collector delivered.
     */
    fun removeAllTripFilters() {
        toggleTripFilterActive(false)
        removeFilters(tripFilterState.getActiveSubfilters())
    }

    fun removeAllCabinFilters() {
        toggleCabinFilterActive(false)
        removeFilters(cabinFilterState.getActiveSubfilters())
    }

    fun removeAllPoiFilters() {
        togglePoiFilterActive(false)
        removeFilters(poiFilterState.getActiveSubfilters())
    }

    /**
     * Unlike the other categories, this only switches the category off and removes no sub-filters.
     */
    fun removeAllMyTripFilters() {
        toggleMyTripFilterActive(false)
    }

    // The "my trips" filter is only shown to logged-in users who have at least one trip
    private fun initShouldShowMyTripFilter() {
        viewModelScope.launch {
            // combine emits only after both the user data and the trip count have emitted at least
            // once. After that it re-evaluates whenever either changes, so logging out or deleting
            // the last trip hides the filter again. For example, a logged-in user with a count of
            // 0 gives false, and with a count of 3 gives true.
            userService
                .getUserData()
                .combine(myTripService.count()) { userData, count ->
                    val isLoggedIn = userData.isLoggedIn

                    isLoggedIn && count > 0
                }
                .collect {
                    _showMyTripFilter.value = it
                }
        }
    }

    private fun <T1, T2, T3, T4, T5, T6, T7, T8, R> combine(
        flow: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        flow4: Flow<T4>,
        flow5: Flow<T5>,
        flow6: Flow<T6>,
        flow7: Flow<T7>,
        flow8: Flow<T8>,
        transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8) -> R
    ): Flow<R> {
        return kotlinx.coroutines.flow.combine(
            flow,
            flow2,
            flow3,
            flow4,
            flow5,
            flow6,
            flow7,
            flow8
        ) { args: Array<*> ->
            @Suppress("UNCHECKED_CAST")
            transform(
                args[0] as T1,
                args[1] as T2,
                args[2] as T3,
                args[3] as T4,
                args[4] as T5,
                args[5] as T6,
                args[6] as T7,
                args[7] as T8
            )
        }
    }

    /**
     * One-shot commands for the screen, delivered over uiEvent rather than held as state, so they
     * are not replayed to a new collector.
     */
    enum class UiEvent {
        ShowFilterBottomSheet,
        DismissBottomSheet
    }
}
