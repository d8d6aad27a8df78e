/*
 * Holds the map screen's state: per-type Feature lists for the map layers as LiveData, and one
 * MapUIState StateFlow that the back, close, list and detail methods rewrite through copy. A tap
 * stores the item ids in tappedItemsIds and then changes tappedPointFlow. Each new point re-runs
 * five card queries, and the init block combines them into visibleItems. The highlighted item in
 * the UI state feeds selectedTripOrRoute after a short delay, and pathState turns that selection
 * into a line to draw. Loaders query the services by bounding box or by ids, convert the result to
 * Features and publish it, while checkins follow the login state. Entity detail history lives in
 * EntityDetailService: saveStateToNavigationHistory pushes to it and the back handling pops from
 * it.
 */
package no.priteria.nrkut.ui.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZonedDateTime
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.OnDeviceCheckin
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.database.entity.RouteEntity
import no.priteria.nrkut.data.mappers.TripMapper
import no.priteria.nrkut.data.service.BookmarkService
import no.priteria.nrkut.data.service.CabinService
import no.priteria.nrkut.data.service.CheckInService
import no.priteria.nrkut.data.service.ListService
import no.priteria.nrkut.data.service.MyTripService
import no.priteria.nrkut.data.service.PoiService
import no.priteria.nrkut.data.service.ReportsService
import no.priteria.nrkut.data.service.RouteService
import no.priteria.nrkut.data.service.TripService
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.RouteListShortItem
import no.priteria.nrkut.domain.TripListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.domain.service.EntityDetailService
import no.priteria.nrkut.domain.service.EntityItem
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.events.CloseList
import no.priteria.nrkut.events.ShowExplore
import no.priteria.nrkut.events.ShowProfile
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.ui.uistates.ExpandedState
import no.priteria.nrkut.ui.uistates.MapMainState
import no.priteria.nrkut.ui.uistates.MapUIState
import no.priteria.nrkut.ui.uistates.OnMapBackAction
import no.priteria.nrkut.ui.uistates.OnMapCloseAction
import no.priteria.nrkut.ui.uistates.isBrowsingRelatedItems
import no.priteria.nrkut.util.DistanceCalculator
import no.priteria.nrkut.util.MapUtil
import org.greenrobot.eventbus.EventBus

/**
 * Hilt builds this view model but injects only EntityDetailService; every other service comes from
 * its getInstance with the application context.
 */
@HiltViewModel
class MapFragmentViewModel
@Inject
constructor(
    @ApplicationContext application: Context,
    private val entityDetailService: EntityDetailService,
) : ViewModel() {
    // The internal services and fields can be reached by code in the same module, such as the
    // helpers that receive this view model as an argument.
    internal val cabinService = CabinService.getInstance(application)
    internal val tripService = TripService.getInstance(application)
    internal val myTripService = MyTripService.getInstance(application)
    internal val poiService = PoiService.getInstance(application)
    internal val routeService = RouteService.getInstance(application)
    internal val checkInService = CheckInService.getInstance(application)
    private val userService = UserService.getInstance(application)
    internal val bookmarkService = BookmarkService.getInstance(application)
    internal val listService = ListService.getInstance(application)
    private val reportService = ReportsService.getInstance(application)

    // Each layer has an internal mutable holder and a public read-only LiveData of the same
    // object, so outside code can only observe.
    internal val _allCabins = MutableLiveData<List<Feature>>()
    val allCabins: LiveData<List<Feature>> = _allCabins

    internal val _allTrips = MutableLiveData<List<Feature>>()
    val allTrips: LiveData<List<Feature>> = _allTrips

    internal val _allPOIs = MutableLiveData<List<Feature>>()
    val allPOIs: LiveData<List<Feature>> = _allPOIs

    internal val _allRoutes = MutableLiveData<List<Feature>>()
    val allRoutes: LiveData<List<Feature>> = _allRoutes

    // Entity ids with a checkin, one per entity, filled only by setCheckins.
    private val _checkins = MutableLiveData<List<Long>>()
    val checkins: LiveData<List<Long>> = _checkins

    // Cards for the tapped point or picked item. The combined card flows in init fill it, and
    // removeHighlightedItem empties it.
    internal val _visibleItems = MutableStateFlow<List<ListShortItem>>(emptyList())
    val visibleItems: StateFlow<List<ListShortItem>> = _visibleItems

    private val _scrollPosition = MutableStateFlow(0)
    val scrollPosition: StateFlow<Int> = _scrollPosition

    // The single screen state; every change goes through update with copy, so each change replaces
    // the whole value at once.
    private val _mapStateUI = MutableStateFlow(MapUIState())
    val mapStateUI: StateFlow<MapUIState> = _mapStateUI

    // Reports keyed by shortId; getReportForEntity adds an entity's entry once and never replaces
    // it.
    private val _reportsState = MutableStateFlow<Map<Long, EntityReport>>(emptyMap<Long, EntityReport>().toMutableMap())
    val reportsState: StateFlow<Map<Long, EntityReport>> = _reportsState.asStateFlow()

    // StateFlow ignores a value equal to the current one, so only a different point re-runs the
    // five card flows. flatMapLatest cancels the query for the previous point.
    private val tappedPointFlow = MutableStateFlow(Point.fromLngLat(0.0, 0.0))
    // A plain var, not a flow: changing it alone triggers nothing, and the card flows read it only
    // when a new point arrives.
    internal var tappedItemsIds: List<Long> = emptyList()
    // With no replay or buffer, emit waits until each current collector takes the item, and an
    // item sent with no collector is lost.
    private val _resetEvent = MutableSharedFlow<ListShortItem>()
    val resetEvent: SharedFlow<ListShortItem> = _resetEvent.asSharedFlow()
    // Public and mutable. setSelectedTripOrRouteItem, removeHighlightedItem and the init collector
    // of the highlighted item set it, and pathState reads it.
    val selectedTripOrRoute = MutableStateFlow<ListShortItem?>(null)

    // flatMapLatest drops an unfinished line when another item is selected. WhileSubscribed(5000)
    // keeps the upstream running for 5 seconds after the last subscriber leaves, so a short gap
    // doesn't restart it. The value starts as null.
    @OptIn(ExperimentalCoroutinesApi::class)
    val pathState: StateFlow<TripLine?> =
        selectedTripOrRoute.flatMapLatest { selectedItem ->
            flow<TripLine?> {
                if (selectedItem is RouteListShortItem) {
                    // A route's line is its own path, with arrows both ways (PathStateMapCollector)
                    emit(TripLine(selectedItem.grading, selectedItem.path?.toString(), true))
                } else if (selectedItem == null || selectedItem !is TripListShortItem) {
                    // No selection, or a type other than trip or route, clears the drawn line.
                    emit(null)
                } else {
                    // The path is turned into text and parsed as a GeoJSON LineString; a null line
                    // or null coordinates give no line.
                    val tripLine = LineString.fromJson(selectedItem.path.toString())
                    val coordinates = tripLine?.coordinates()

                    if (coordinates == null) {
                        emit(null)
                    } else {
                        // Only a coordinate equal to its direct neighbour is dropped. For example,
                        // a loop A, B, C, A stays A, B, C, A.
                        val normalizedCoords =
                            coordinates.filterIndexed { index, point ->
                                index == 0 ||
                                    Pair(point.latitude(), point.longitude()) !=
                                    Pair(coordinates[index - 1].latitude(), coordinates[index - 1].longitude())
                            }
                        // The line is built from the filtered points, so A, A, B, B gives the path
                        // A, B. A trip is drawn one way, unlike a route, which keeps its raw path.
                        val createdTripLine =
                            TripLine(
                                grading = selectedItem.grading,
                                path = LineString.fromLngLats(normalizedCoords).toJson(),
                                isBothDirections = false,
                            )

                        emit(createdTripLine)
                    }
                }
            }
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = null,
            )

    // The cards of the items whose ids the tap or pick gave (tappedItemsIds), with their bookmark
    // state; each is ranked by its distance from the point, the active item keeping its own order.
    @OptIn(ExperimentalCoroutinesApi::class)
    val tripFlow: Flow<List<ListShortItem>> =
        tappedPointFlow.flatMapLatest { point ->
            TripFlow(tripService.getAllTripsWithBookmarkWithIds(tappedItemsIds), this, point)
        }

    // Same pattern as tripFlow for the user's own trips: each card flow reads tappedItemsIds at
    // the moment its point arrives.
    @OptIn(ExperimentalCoroutinesApi::class)
    val myTripFlow: Flow<List<ListShortItem>> =
        tappedPointFlow.flatMapLatest { point ->
            MyTripFlowMap(myTripService.getAllMyTripsWithBookmarkWithIds(tappedItemsIds), this, point)
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    val poiFlow: Flow<List<ListShortItem>> =
        tappedPointFlow.flatMapLatest { point ->
            PoiFlowMap(poiService.getAllPoisWithBookmarkWithIds(tappedItemsIds), this, point)
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    val cabinFlow: Flow<List<ListShortItem>> =
        tappedPointFlow.flatMapLatest { point ->
            CabinFlowMapper(cabinService.getAllCabinsWithBookmarkWithIds(tappedItemsIds), this, point)
        }

    // Each of the five queries is given the whole id list, whatever entity types it holds.
    @OptIn(ExperimentalCoroutinesApi::class)
    val routesFlow: Flow<List<ListShortItem>> =
        tappedPointFlow.flatMapLatest { point ->
            RoutesFlowMap(routeService.getRoutesWithBookmarkWithIds(tappedItemsIds), this, point)
        }

    // The last full list passed to setCheckins, before any filtering by date.
    internal var globalCheckins = listOf<OnDeviceCheckin>()
    // The id of the item that opened the cards; it stays 0 until the first setVisibleItems.
    internal var activeItemShortId: Long = 0
    // Kept so getItemsAroundPoint can cancel the search for an earlier tap.
    private var itemsAroundPointJob: Job? = null

    // The two collectors launched here live as long as the view model's scope, and updateCheckins
    // starts a third one.
    init {
        // collectLatest hands each combined list to VisibleItemsSorter and cancels a sort that is
        // still running when a newer list arrives.
        viewModelScope.launch {
            // combine emits nothing until each of the five flows has emitted once, so visibleItems
            // stays at its previous value until trips, my trips, POIs, cabins and routes have all
            // answered. The combined list is sorted by sortOrder: the active item, then nearest first.
            combine(
                tripFlow,
                poiFlow,
                cabinFlow,
                routesFlow,
                myTripFlow,
            ) { trips, pois, cabins, routes, myTrips ->
                trips + myTrips + pois + cabins + routes
            }.collectLatest(VisibleItemsSorter(this@MapFragmentViewModel))
        }

        // Copies the highlighted item into selectedTripOrRoute, except in entity detail or while
        // browsing related items, where only the explicit setSelectedTripOrRouteItem calls change
        // it.
        viewModelScope.launch {
            mapStateUI
                .map { state ->
                    state.highlightedItem to
                        (
                            state.mainUiState.isBrowsingRelatedItems ||
                                state.mainUiState is MapMainState.EntityDetail
                        )
                }
                .collectLatest { (item, browsingOrDetail) ->
                    if (item != null && !browsingOrDetail) {
                        // There is no distinctUntilChanged, so any new UI state, even one that
                        // doesn't touch the highlight, cancels this 100 ms wait and starts it
                        // again. Only the item still highlighted after a quiet 100 ms is selected.
                        delay(100L)
                        selectedTripOrRoute.update { item }
                    }
                }
        }
        updateCheckins()
    }

    // A trip is always selected. Any other item, or null, is selected only when forceSelect is set
    // or the screen is outside detail and related browsing. In EntityDetail, a route passed
    // without forceSelect leaves the selection unchanged; restorePreviousState passes true.
    fun setSelectedTripOrRouteItem(
        item: ListShortItem?,
        forceSelect: Boolean = false,
    ) {
        val state = _mapStateUI.value
        val isDetailOrBrowsing =
            state.mainUiState.isBrowsingRelatedItems ||
                state.mainUiState is MapMainState.EntityDetail

        // Re-selecting the same item clears it first so collectors see a new emission.
        if (item is TripListShortItem) {
            if (selectedTripOrRoute.value == item) {
                selectedTripOrRoute.update { null }
            }
            selectedTripOrRoute.update { item }
        } else if (forceSelect || !isDetailOrBrowsing) {
            if (selectedTripOrRoute.value == item) {
                selectedTripOrRoute.update { null }
            }
            selectedTripOrRoute.update { item }
        }
    }

    // Any Int is stored; setVisibleItems resets it to 0 on each tap.
    fun updateScrollPosition(position: Int) {
        _scrollPosition.update { position }
    }

    // loadItemDetails runs only when the shortId differs from the current highlight, so
    // highlighting the same entity again skips it. The back and close actions are replaced only
    // when given, and null keeps the stored ones.
    fun updateHighlightedItem(
        item: ListShortItem,
        onMapBackAction: OnMapBackAction? = null,
        onMapCloseAction: OnMapCloseAction? = null,
    ) {
        val currentLastHighlighted = mapStateUI.value.highlightedItem
        if (currentLastHighlighted == null || (currentLastHighlighted.shortId != item.shortId)) {
            loadItemDetails(item)
        }
        if (item.entityType == EntityType.TRIP || item.entityType == EntityType.ROUTE) {
            _mapStateUI.update { state ->
                state.copy(
                    highlightedItem = item,
                )
            }
        } else {
            _mapStateUI.update { state -> state.copy(highlightedItem = item) }
        }
        onMapBackAction?.let { it ->
            _mapStateUI.update { state -> state.copy(onMapBackAction = it) }
        }
        onMapCloseAction?.let { it ->
            _mapStateUI.update { state -> state.copy(onMapCloseAction = it) }
        }
    }

    // The first two positional copy arguments keep showTripChart and set the second field to
    // false. Only a null list returns to DefaultState; an empty list still gives ListState.
    // onMapCloseAction is always overwritten, with null when it is left out.
    fun updateVisibleList(
        list: UTList?,
        onMapCloseAction: OnMapCloseAction? = null,
    ) {
        _mapStateUI.update { state ->
            state.copy(
                state.showTripChart,
                false,
                visibleList = list,
                mainUiState = if (list == null) MapMainState.DefaultState else MapMainState.ListState,
                onMapCloseAction = onMapCloseAction,
            )
        }
    }

    // The argument is stored directly in hideSearchAndFilter, so passing true hides search and
    // filter.
    fun hideSearchAndFilter(show: Boolean) {
        _mapStateUI.update { state ->
            state.copy(hideSearchAndFilter = show)
        }
    }

    // The flag comes only from the current main state. setMainStateUI doesn't call this, so the
    // flag keeps its old value until this runs.
    fun evaluateSearchAndFilterState() {
        val mainUiState = mapStateUI.value.mainUiState
        // Search and filter are hidden only in entity detail and the list states.
        val showSearchAndFilter =
            when (mainUiState) {
                is MapMainState.EntityDetail -> true
                is MapMainState.ListState -> true
                is MapMainState.ListStateCollapsed -> true
                is MapMainState.ListTappedItemsState -> true
                is MapMainState.ListStateExpanded -> true
                else -> false
            }

        _mapStateUI.update { state ->
            state.copy(hideSearchAndFilter = showSearchAndFilter)
        }
    }

    // All three branches call setSelectedTripOrRouteItem without forceSelect, so its detail and
    // browsing rule decides whether a non-trip item is selected.
    fun loadItemDetails(item: ListShortItem) {
        viewModelScope.launch {
            when (item.entityType) {
                EntityType.TRIP -> {
                    setSelectedTripOrRouteItem(item)
                }

                EntityType.ROUTE -> {
                    setSelectedTripOrRouteItem(item)
                }

                else -> {
                    setSelectedTripOrRouteItem(item)
                }
            }
        }
    }

    // Clears the highlight, the cards and the selection. If the point is already 0,0, StateFlow
    // skips the new value and the card flows don't re-run.
    fun removeHighlightedItem() {
        _mapStateUI.update { state ->
            state.copy(
                highlightedItem = null,
            )
        }
        viewModelScope.launch { _visibleItems.emit(listOf()) }
        // The ids are cleared before the point resets, so the card flows' queries triggered by
        // the reset use an empty id list.
        tappedItemsIds = listOf()
        tappedPointFlow.value = Point.fromLngLat(0.0, 0.0)
        selectedTripOrRoute.update { null }
    }

    // Parses the item's path as a LineString and sends its bounds to animateToBounds; a path that
    // parses to null does nothing.
    fun animateToTripBounds(item: ListShortItem) {
        LineString.fromJson(item.path.toString())?.let {
            val coordinates = it.coordinates()
            val pointCoordinates = coordinates.map { coord -> coord }
            animateToBounds(MapUtil.getBounds(pointCoordinates))
        }
    }

    // Bounds whose corner-to-corner distance is under 1000 are widened by 0.001 degrees on every
    // side and clamped by cappedLon and cappedLat, so a tiny area isn't zoomed to fully. For
    // example, SW and NE both at lon 10, lat 60 become SW 9.999, 59.999 and NE 10.001, 60.001. The
    // pair carries true here, while goBackToLastUsedBounds passes false.
    fun animateToBounds(bounds: CoordinateBounds) {
        val dist = DistanceCalculator.roundedDistFrom(bounds.northeast, bounds.southwest)
        if (dist < 1000) {
            val zoomDelta = 0.001

            val minLon = bounds.southwest.longitude()
            val maxLon = bounds.northeast.longitude()
            val maxLat = bounds.northeast.latitude()
            val minLat = bounds.southwest.latitude()

            val expandedSW = Point.fromLngLat(MapUtil.cappedLon(minLon - zoomDelta), MapUtil.cappedLat(minLat - zoomDelta))
            val expandedNE = Point.fromLngLat(MapUtil.cappedLon(maxLon + zoomDelta), MapUtil.cappedLat(maxLat + zoomDelta))

            val adjustedBounds =
                CoordinateBounds(
                    expandedSW,
                    expandedNE,
                )

            _mapStateUI.update { state -> state.copy(bounds = adjustedBounds to true) }
        } else {
            _mapStateUI.update { state -> state.copy(bounds = bounds to true) }
        }
    }

    // Resets the bounds pair to null and false.
    fun consumeBounds() {
        _mapStateUI.update { state -> state.copy(bounds = null to false) }
    }

    // A positional copy: the first field gets show and the second is set to false.
    fun showTripChart(show: Boolean) {
        _mapStateUI.update { state ->
            state.copy(show, false)
        }
    }

    fun setVisibleItems(
        itemIds: List<Long>,
        tappedPoint: Point,
        firstItemShortId: Long,
    ) {
        viewModelScope.launch {
            // tappedItemsIds is set before the point changes because the card flows read these
            // ids when they re-run. They read activeItemShortId when their lists arrive, not when
            // the point is set.
            tappedItemsIds = itemIds

            // A tap on the same point is nudged slightly so the point flows emit again.
            if (tappedPointFlow.value == tappedPoint) {
                // Tapping 10.5, 60 twice sets 10.5, 60 and then 10.50000001, 60. A third tap is
                // compared with the nudged value, differs from it, and sets 10.5, 60 again.
                tappedPointFlow.value =
                    Point.fromLngLat(
                        tappedPoint.longitude() + 0.00000001,
                        tappedPoint.latitude(),
                    )
            } else {
                tappedPointFlow.value = tappedPoint
            }
            activeItemShortId = firstItemShortId

            // The card list starts at its top for every new tap.
            updateScrollPosition(0)
        }
    }

    // Goes back one level according to the main state. Entity detail unwinds in this order: to a
    // list's tapped items if a list is open, then a stored Explore or Profile action, then
    // collapsing an expanded card, then leaving related browsing, then popping history, and
    // finally closing.
    fun userTappedBack(onNavigateFromHistory: (EntityItem) -> Unit) {
        val mainUiState = mapStateUI.value.mainUiState

        when (mainUiState) {
            is MapMainState.ListState, MapMainState.ListStateCollapsed -> {
                // Closing is only posted on EventBus with the stored close action; the state isn't
                // changed here.
                EventBus.getDefault().post(CloseList(mapStateUI.value.onMapCloseAction))
            }
            is MapMainState.ListTappedItemsState -> {
                setMainStateUI(MapMainState.ListState)
            }
            is MapMainState.TappedItemsState -> {
                setMainStateUI(MapMainState.DefaultState)
            }

            is MapMainState.ListStateExpanded -> {
                setMainStateUI(MapMainState.ListState)
            }

            is MapMainState.EntityDetail -> {
                when {
                    _mapStateUI.value.visibleList != null -> {
                        setMainStateUI(MapMainState.ListTappedItemsState)
                    }
                    else -> {
                        val fallBackAction = mapStateUI.value.onMapBackAction

                        when (fallBackAction) {
                            // Both actions are cleared before the event is posted, so each one is
                            // used only once.
                            OnMapBackAction.GoToExplore -> {
                                setMainStateUI(MapMainState.DefaultState)
                                _mapStateUI.update { state ->
                                    state.copy(
                                        onMapCloseAction = null,
                                        onMapBackAction = null,
                                    )
                                }

                                EventBus.getDefault().post(ShowExplore())
                            }
                            OnMapBackAction.GoToProfile -> {
                                setMainStateUI(MapMainState.DefaultState)
                                _mapStateUI.update { state ->
                                    state.copy(
                                        onMapCloseAction = null,
                                        onMapBackAction = null,
                                    )
                                }

                                EventBus.getDefault().post(ShowProfile())
                            }
                            else -> {
                                if (mainUiState.expandedState == ExpandedState.Expanded) {
                                    setMainStateUI(
                                        mainUiState.copy(
                                            expandedState = ExpandedState.Default,
                                        ),
                                    )
                                } else {
                                    if (mainUiState.isBrowsingRelatedItems) {
                                        // Highlighting the active item again returns the map to
                                        // the entity whose detail is open.
                                        updateHighlightedItem(mainUiState.activeItem)
                                        setMainStateUI(
                                            mainUiState.copy(
                                                isBrowsingRelatedItems = false,
                                                expandedState = ExpandedState.Default,
                                            ),
                                        )
                                    } else {
                                        // Uses the history only when an entry exists; otherwise
                                        // the detail is closed outright.
                                        if (entityDetailService.hasNavigationStackEntry()) {
                                            restorePreviousState(onNavigateFromHistory)
                                        } else {
                                            // The main state is EntityDetail here, so
                                            // userTappedClose takes its closing branch, which
                                            // clears the history, rather than posting CloseList.
                                            // Collectors of resetEvent then receive the active
                                            // item.
                                            userTappedClose()
                                            updateHighlightedItem(mainUiState.activeItem)
                                            viewModelScope.launch { _resetEvent.emit(mainUiState.activeItem) }
                                            goBackToLastUsedBounds()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                setMainStateUI(MapMainState.DefaultState)
            }
        }
    }

    // Does nothing when popFromNavigationStack returns null. Otherwise the saved UI state replaces
    // the current one whole. The saved entity is selected with forceSelect so that a non-trip
    // entity is selected even in detail or browsing. Then the highlight is reapplied and the
    // caller is told. The saved bounds pair is written last, after the other updates.
    private fun restorePreviousState(onNavigateFromHistory: (EntityItem) -> Unit) {
        entityDetailService.popFromNavigationStack()?.let { previousEntity ->
            _mapStateUI.update { _ ->
                previousEntity.state
            }
            setSelectedTripOrRouteItem(previousEntity.entity, true)

            previousEntity.highlightedItem?.let { updateHighlightedItem(it) }
            onNavigateFromHistory(previousEntity)

            _mapStateUI.update { state ->
                state.copy(bounds = previousEntity.bounds)
            }
        }
    }

    // In ListState or ListTappedItemsState, closing is left to the CloseList event. In any other
    // state the item closes, the history is cleared, and a stored Explore or Profile action is
    // posted and then cleared.
    fun userTappedClose() {
        val mainUiState = mapStateUI.value.mainUiState

        if (mainUiState != MapMainState.ListState && mainUiState != MapMainState.ListTappedItemsState) {
            closeItem()
            entityDetailService.clearNavigationStack()

            val fallbackAction = mapStateUI.value.onMapBackAction

            when (fallbackAction) {
                OnMapBackAction.GoToExplore -> {
                    EventBus.getDefault().post(ShowExplore())
                    _mapStateUI.update { state ->
                        state.copy(onMapCloseAction = null, onMapBackAction = null)
                    }
                }
                OnMapBackAction.GoToProfile -> {
                    EventBus.getDefault().post(ShowProfile())

                    _mapStateUI.update { state ->
                        state.copy(onMapCloseAction = null, onMapBackAction = null)
                    }
                }
                else -> {
                }
            }
        } else {
            EventBus.getDefault().post(CloseList(mapStateUI.value.onMapCloseAction))
        }
    }

    // The same three steps as closeItem, callable from outside.
    fun closeList() {
        updateVisibleList(null)
        setMainStateUI(MapMainState.DefaultState)
        goBackToLastUsedBounds()
    }

    private fun closeItem() {
        updateVisibleList(null)
        setMainStateUI(MapMainState.DefaultState)
        goBackToLastUsedBounds()
    }

    // Moves the saved bounds into the bounds pair with the flag false and drops the saved value,
    // so a second call sets null.
    private fun goBackToLastUsedBounds() {
        _mapStateUI.update { state ->
            state.copy(bounds = state.lastUsedBounds to false, lastUsedBounds = null)
        }
    }

    fun saveLastUsedBounds(bounds: CoordinateBounds) {
        _mapStateUI.update { state -> state.copy(lastUsedBounds = bounds) }
    }

    // Ignored unless the main state is entity detail.
    fun setCardState(expandedState: ExpandedState) {
        if (_mapStateUI.value.mainUiState is MapMainState.EntityDetail) {
            val currentState = _mapStateUI.value.mainUiState as MapMainState.EntityDetail
            setMainStateUI(currentState.copy(expandedState = expandedState))
        }
    }

    // The first field is the one showTripChart sets. Most states set both of the first two fields
    // to false. Expanded detail resets only the first field, and detail in any other expanded
    // state changes only mainUiState. State types not listed are ignored.
    fun setMainStateUI(mainUiState: MapMainState) {
        when (mainUiState) {
            is MapMainState.DefaultState -> {
                _mapStateUI.update { state ->
                    state.copy(false, false, mainUiState = mainUiState)
                }
            }
            is MapMainState.TappedItemsState -> {
                _mapStateUI.update { state ->
                    state.copy(false, false, mainUiState = mainUiState)
                }
            }

            is MapMainState.EntityDetail -> {
                when (mainUiState.expandedState) {
                    ExpandedState.Expanded -> {
                        _mapStateUI.update { state ->
                            state.copy(false, mainUiState = mainUiState)
                        }
                    }

                    ExpandedState.Collapsed -> {
                        _mapStateUI.update { state ->
                            state.copy(false, false, mainUiState = mainUiState)
                        }
                    }
                    else -> {
                        _mapStateUI.update { state ->
                            state.copy(mainUiState = mainUiState)
                        }
                    }
                }
            }

            is MapMainState.ListState,
            is MapMainState.ListTappedItemsState,
            is MapMainState.ListStateExpanded,
            is MapMainState.ListStateCollapsed,
            -> {
                _mapStateUI.update { state ->
                    state.copy(false, false, mainUiState = mainUiState)
                }
            }
            else -> {}
        }
    }

    // A tap on an empty part of the map goes back one level: tapped items go to default, list
    // tapped items go to the list, and related browsing returns to the active item. Other states,
    // including plain entity detail, don't change.
    fun userTappedMapWithNoFeatures() {
        when (val mainState = mapStateUI.value.mainUiState) {
            is MapMainState.DefaultState -> return
            is MapMainState.TappedItemsState ->
                setMainStateUI(MapMainState.DefaultState)
            is MapMainState.EntityDetail -> {
                if (mainState.isBrowsingRelatedItems) {
                    _mapStateUI.update { state ->
                        state.copy(highlightedItem = mainState.activeItem)
                    }
                    setMainStateUI(
                        mainState.copy(
                            isBrowsingRelatedItems = false,
                        ),
                    )
                }
            }
            is MapMainState.ListTappedItemsState ->
                setMainStateUI(MapMainState.ListState)
            else -> return
        }
    }

    // Converts the first non-empty box result only. Empty results are skipped, so for emissions
    // [], [], [a] only [a] is converted. After that, the next emission ends the collection through
    // takeWhile.
    fun activateCabinsInBound(bounds: CoordinateBounds) {
        var isDelivered = false
        viewModelScope.launch {
            // The arguments go in the order south, west, north, east.
            cabinService.getCabinsInBBoxFlow(
                bounds.south(),
                bounds.west(),
                bounds.north(),
                bounds.east(),
            ).takeWhile { !isDelivered }
                .collectLatest { cabins ->
                    if (cabins.isNotEmpty()) {
                        cabinsToFeatures(cabins)
                        isDelivered = true
                    }
                }
        }
    }

    // The same first non-empty result pattern as activateCabinsInBound, for POIs.
    fun activatePoisInBound(bounds: CoordinateBounds) {
        var isDelivered = false
        viewModelScope.launch {
            poiService.getPoisInBBoxFlow(
                bounds.south(),
                bounds.west(),
                bounds.north(),
                bounds.east(),
            ).takeWhile { !isDelivered }
                .collectLatest { pois ->

                    if (pois.isNotEmpty()) {
                        poisToFeatures(pois)
                        isDelivered = true
                    }
                }
        }
    }

    // The trips are mapped to domain models and joined with the user's own trips in one list, so
    // the trip layer holds both kinds. An empty result clears the layer instead of being skipped.
    fun activateTripsInBound(bounds: CoordinateBounds) {
        viewModelScope.launch {
            val tripsInBbox =
                tripService.getTripsInBBox(
                    bounds.south(),
                    bounds.west(),
                    bounds.north(),
                    bounds.east(),
                ).map { TripMapper.tripEntityToTripDomain(it) }

            val myTripsInBbox =
                myTripService.getMyTripsInBBox(
                    bounds.south(),
                    bounds.west(),
                    bounds.north(),
                    bounds.east(),
                )

            val combinedList = tripsInBbox.toList() + myTripsInBbox

            tripsToFeatures(combinedList)
        }
    }

    // The two points are 10000 from the tap in opposite directions (225 and 45), so they lie on
    // either side of it. A new LiveData is returned on every call and filled once the collection
    // finishes.
    fun getItemsAroundPoint(
        point: Point,
        shortId: Long,
        tripFilters: List<MapFilterItem>,
        cabinFilters: List<MapFilterItem>,
        poiFilters: List<MapFilterItem>,
        tripsAreVisible: Boolean,
        cabinsAreVisible: Boolean,
        poisAreVisible: Boolean,
        myTripsAreVisible: Boolean,
    ): MutableLiveData<List<Long>> {
        val idsAroundTappedPoint = MutableLiveData<List<Long>>()
        val point1 = DistanceCalculator.movePoint(point, 10000.0, 225.0)
        val point2 = DistanceCalculator.movePoint(point, 10000.0, 45.0)
        // The ids of the visible types in the box that their filters let through, and the tapped
        // or picked item's own id when none of them holds it (a route, or a hidden or filtered-out
        // item). The collection for the previous tap is cancelled.
        itemsAroundPointJob?.cancel()
        itemsAroundPointJob = viewModelScope.launch {
            collectItemsAroundPoint(
                tripsAreVisible, point1, point2, tripFilters, myTripsAreVisible,
                cabinsAreVisible, cabinFilters, poisAreVisible, poiFilters, shortId, idsAroundTappedPoint,
            )
        }
        return idsAroundTappedPoint
    }

    // Converts on the IO dispatcher and publishes with postValue. Entities whose conversion
    // returns null are left out, and an empty input publishes an empty layer.
    internal fun routesToFeatures(routes: List<RouteEntity>) {
        val features = CopyOnWriteArrayList<Feature>()
        viewModelScope.launch(Dispatchers.IO) {
            routes.map {
                routeEntityToFeature(it)?.let { item -> features.add(item) }
            }

            _allRoutes.postValue(features.mapNotNull { it })
        }
    }

    // Unlike the other converters, this runs on the scope's main dispatcher and sets value
    // directly.
    internal fun tripsToFeatures(trips: List<UTTrip>) {
        val features = CopyOnWriteArrayList<Feature>()
        viewModelScope.launch {
            trips.map {
                tripToFeature(it)?.let { item -> features.add(item) }
            }
            _allTrips.value =
                features.mapNotNull { it }
        }
    }

    internal fun cabinsToFeatures(cabins: List<CabinEntity>) {
        val features = CopyOnWriteArrayList<Feature>()
        viewModelScope.launch(Dispatchers.IO) {
            cabins.map {
                cabinToFeature(it)?.let { item -> features.add(item) }
            }
            _allCabins.postValue(
                features.mapNotNull { it },
            )
        }
    }

    internal fun poisToFeatures(pois: List<POIEntity>) {
        val features = CopyOnWriteArrayList<Feature>()
        viewModelScope.launch(Dispatchers.IO) {
            pois.map {
                poiToFeature(it)?.let { feature ->
                    features.add(feature)
                }
            }
            _allPOIs.postValue(
                features.mapNotNull { feature ->
                    feature
                },
            )
        }
    }

    // The same first non-empty result pattern as activateCabinsInBound, keyed by ids.
    fun getCabinsWithIds(ids: List<Long>) {
        var isDelivered = false
        viewModelScope.launch {
            cabinService.getCabinsWithIdsFlow(ids)
                .takeWhile { !isDelivered }
                .collectLatest { cabins ->
                    if (cabins.isNotEmpty()) {
                        cabinsToFeatures(cabins)
                        isDelivered = true
                    }
                }
        }
    }

    fun getTripsWithIds(ids: List<Long>) {
        var isDelivered = false
        viewModelScope.launch {
            tripService.getTripsWithIdsFlow(ids)
                .takeWhile { !isDelivered }
                .collectLatest {
                    if (it.isNotEmpty()) {
                        tripsToFeatures(it)
                        isDelivered = true
                    }
                }
        }
    }

    // Internal, unlike the other id loaders; routes are loaded only by ids in this class.
    internal fun getRoutesWithIds(ids: List<Long>) {
        var isDelivered = false
        viewModelScope.launch {
            routeService.getRoutesWithIds(ids)
                .takeWhile { !isDelivered }
                .collectLatest {
                    if (it.isNotEmpty()) {
                        routesToFeatures(it)
                        isDelivered = true
                    }
                }
        }
    }

    fun getPOIsWithIds(ids: List<Long>) {
        var isDelivered = false
        viewModelScope.launch {
            poiService.getPoisWithIdsFlow(ids)
                .takeWhile { !isDelivered }
                .collectLatest {
                    if (it.isNotEmpty()) {
                        poisToFeatures(it)
                        isDelivered = true
                    }
                }
        }
    }

    // Clears each chosen layer by converting an empty list; with no flags set it does nothing.
    fun setVisibleItemsToEmpty(
        clearPois: Boolean = false,
        clearCabins: Boolean = false,
        clearTrips: Boolean = false,
        clearRoutes: Boolean = false,
    ) {
        if (clearPois) {
            poisToFeatures(emptyList())
        }
        if (clearCabins) {
            cabinsToFeatures(emptyList())
        }
        if (clearTrips) {
            tripsToFeatures(emptyList())
        }
        if (clearRoutes) {
            routesToFeatures(emptyList())
        }
    }

    fun getListItems(list: UTList) {
        // The items are loaded by type into the map layers, and the camera moves to their bounds.
        viewModelScope.launch {
            // A new BooleanRef, false at the start, is made for each call and passed to
            // collectListItems.
            collectListItems(list, Ref.BooleanRef())
        }
    }

    // distinctUntilChanged skips repeated equal user data. On a change, collectLatest cancels the
    // checkin collection for the old login state. Logged-in users get getUniqueCheckins, and
    // others get the on-device flow.
    private fun updateCheckins() {
        viewModelScope.launch {
            userService.getUserData()
                .distinctUntilChanged()
                .collectLatest { userData ->
                    if (userData.isLoggedIn) {
                        checkInService.getUniqueCheckins()
                            .collectLatest { setCheckins(it) }
                    } else {
                        checkInService.getOnDeviceCheckinsFlow()
                            .collectLatest {
                                setCheckins(it)
                            }
                    }
                }
        }
    }

    // Keeps the full list and publishes one id per entity. When the shown list has both activeFrom
    // and activeTo, only checkins strictly between them count, so a checkin at exactly activeFrom
    // is dropped. ZonedDateTime.parse throws on text that isn't an ISO zoned date.
    // updateVisibleList doesn't call this.
    internal fun setCheckins(checkins: List<OnDeviceCheckin>) {
        globalCheckins = checkins
        if (_mapStateUI.value.visibleList != null) {
            val activeFrom = _mapStateUI.value.visibleList?.activeFrom
            val activeTo = _mapStateUI.value.visibleList?.activeTo

            if (activeFrom != null && activeTo != null) {
                _checkins.value =
                    checkins.filter { item ->
                        val date = ZonedDateTime.parse(item.date)
                        date.isAfter(activeFrom) && date.isBefore(activeTo)
                    }.distinctBy {
                        it.entityId
                    }.map { it.entityId }
            } else {
                _checkins.value =
                    checkins.distinctBy {
                        it.entityId
                    }.map { it.entityId }
            }
        } else {
            _checkins.value =
                checkins.distinctBy {
                    it.entityId
                }.map { it.entityId }
        }
    }

    // Drops the features whose string id property equals the entity id as text, so removing 42
    // drops the features with id "42". A layer that is still null stays null, and other types are
    // ignored.
    fun removeItem(
        entityId: Long,
        entityType: EntityType,
    ) {
        when (entityType) {
            EntityType.TRIP -> {
                val currentList = _allTrips.value?.filter { it.getStringProperty("id") != entityId.toString() }
                currentList?.let { _allTrips.value = it }
            }
            EntityType.CABIN -> {
                val currentList = _allCabins.value?.filter { it.getStringProperty("id") != entityId.toString() }
                currentList?.let { _allCabins.value = it }
            }
            EntityType.POI -> {
                val currentList = _allPOIs.value?.filter { it.getStringProperty("id") != entityId.toString() }
                currentList?.let { _allPOIs.value = it }
            }
            EntityType.ROUTE -> {
                val currentList = _allRoutes.value?.filter { it.getStringProperty("id") != entityId.toString() }
                currentList?.let { _allRoutes.value = it }
            }
            else -> {}
        }
    }

    // Each call builds a new LiveData. combine waits for all three name flows, and the ordered set
    // removes repeats while keeping the first-seen order. Trip icons [a, b], POI icons [b, c] and
    // no cabin icons give [a, b, c].
    fun getIconNames(): LiveData<List<String>> =
        channelFlow {
            combine(
                tripService.getTripIconNames(),
                poiService.getPoiIconNames(),
                cabinService.getCabinIconNames(),
            ) { tripIcons, poiIcons, cabinIcons ->
                buildSet {
                    addAll(tripIcons)
                    addAll(poiIcons)
                    addAll(cabinIcons)
                }.toList()
            }.distinctUntilChanged()
                .collectLatest { send(it) }
        }.asLiveData(viewModelScope.coroutineContext)

    // The reports are fetched on every call but stored only if the shortId has no entry yet, and a
    // null data becomes an empty list. The check runs after the request, so when two calls
    // overlap, the first to finish is kept.
    fun getReportForEntity(item: ListShortItem) {
        viewModelScope.launch {
            val response =
                reportService.getActiveReportsForEntity(
                    item.shortId,
                    item.entityType,
                )

            if (!_reportsState.value.containsKey(item.shortId)) {
                _reportsState.update { previousList ->
                    (
                        previousList + Pair(
                            item.shortId,
                            EntityReport(item.shortId, response.data ?: emptyList()),
                        )
                    ).toMutableMap()
                }
            }
        }
    }

    // Pushes a snapshot of the item, the current UI state, the given bounds pair and the current
    // highlight. restorePreviousState pops the snapshot and applies them in that order, with the
    // bounds last.
    fun saveStateToNavigationHistory(
        item: ListShortItem,
        bounds: Pair<CoordinateBounds, Boolean>,
    ) {
        entityDetailService.pushToNavigationStack(
            EntityItem(
                item,
                _mapStateUI.value,
                bounds,
                _mapStateUI.value.highlightedItem,
            ),
        )
    }
}
