/*
 * Supplies an explore screen with content near the user's position. updateLocation turns a point
 * into a box, with corners 10_000 out along bearings 225 and 45, and keeps four collectors writing
 * trips, cabins, points of interest and up to three nearby lists into StateFlows the UI observes.
 * refreshNearbyItems uses the same box to ask the services to reload nearby data. The three
 * ...BboxPaging getters turn stored nearby ids into display items and start a detail refresh for
 * trips and cabins not yet loaded. goBack is a one-shot flag that userTappedBack sets and
 * copnsumeTappedBack clears.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.mapbox.geojson.Point
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import no.priteria.nrkut.data.mappers.CabinMapper
import no.priteria.nrkut.data.mappers.PoiMapper
import no.priteria.nrkut.data.mappers.TripMapper
import no.priteria.nrkut.data.service.CabinService
import no.priteria.nrkut.data.service.ListService
import no.priteria.nrkut.data.service.ListsNearbyService
import no.priteria.nrkut.data.service.NearListItemService
import no.priteria.nrkut.data.service.PoiService
import no.priteria.nrkut.data.service.TripService
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.util.DistanceCalculator
import timber.log.Timber

class ExploreViewModel (application: Application) : AndroidViewModel(application) {

    private val cabinService: CabinService = CabinService.getInstance(application)
    private val tripService: TripService = TripService.getInstance(application)
    private val poiService : PoiService = PoiService.getInstance(application)

    val nearListItemService = NearListItemService.getInstance(application)
    val listsNearbyService = ListsNearbyService.getInstance(application)
    val listService = ListService.getInstance(application)

    private val _goBack = MutableStateFlow<Boolean>(false)
    val goBack: StateFlow<Boolean> = _goBack

    private val _tripItems = MutableStateFlow<List<ListShortItem>>(emptyList())
    val tripItems: StateFlow<List<ListShortItem>> = _tripItems

    private val _cabinItems = MutableStateFlow<List<ListShortItem>>(emptyList())
    val cabinItems: StateFlow<List<ListShortItem>> = _cabinItems

    private val _poiItems = MutableStateFlow<List<ListShortItem>>(emptyList())
    val poiItems: StateFlow<List<ListShortItem>> = _poiItems

    private val _listItems = MutableStateFlow<List<UTList>>(emptyList())
    val listItems: StateFlow<List<UTList>> = _listItems

    /**
     * Holds the point from the last updateLocation call, and (0.0, 0.0) before the first call.
     */
    private var userLocation: Point = Point.fromLngLat(0.0, 0.0)

    /**
     * Holds only the jobs from the most recent updateLocation call, so the next call can cancel
     * them before it starts their replacements.
     */
    private val locationJobs = mutableListOf<Job>()

    /**
     * Each call starts four new collectors in viewModelScope. They keep running until the
     * next call or until the ViewModel is cleared.
     */
    fun updateLocation(userLocation: Point) {
        // Cancelling first stops collectors for an old box from writing stale results into the
        // same StateFlows that the new collectors fill.
        locationJobs.forEach { it.cancel() }
        locationJobs.clear()
        // Bounding box of 10 km in each diagonal direction around the user
        val southWest = DistanceCalculator.movePoint(userLocation, 10_000.0, 225.0)
        // Bearings 225 and 45 give opposite corners, so every query gets them in the order south,
        // west, north, east.
        val northEast = DistanceCalculator.movePoint(userLocation, 10_000.0, 45.0)

        locationJobs += viewModelScope.launch {
            tripService.getTripWithBookmarkInBBox(
                southWest.latitude(),
                southWest.longitude(),
                northEast.latitude(),
                northEast.longitude(),
                userLocation
            ).collectLatest { list ->
                Timber.d("Flow in viewmodel called...")
                // collectLatest cancels unfinished handling of an older emission, and each list
                // replaces the whole previous value.
                _tripItems.value = list
            }
        }

        // distinctUntilChanged drops a list equal to the one before it. The trip collector has no
        // such step, so it logs every emission, though StateFlow still ignores an equal value.
        locationJobs += viewModelScope.launch {
            cabinService.getCabinWithBookmarkInBBox(
                southWest.latitude(),
                southWest.longitude(),
                northEast.latitude(),
                northEast.longitude(),
                userLocation
            )
                .distinctUntilChanged().collectLatest { list ->
                    _cabinItems.value = list
            }
        }

        locationJobs += viewModelScope.launch {
            poiService.getPoiWithBookmarkInBBox(
                southWest.latitude(),
                southWest.longitude(),
                northEast.latitude(),
                northEast.longitude(),
                userLocation
            )
                .distinctUntilChanged().collectLatest { list ->
                    _poiItems.value = list
                }
        }

        locationJobs += viewModelScope.launch {
            // The ids are read once when this job starts, and at most the first three are kept.
            // Later changes to the nearby ids show up only after the next updateLocation call.
            val listIds = listsNearbyService.getAll().take(3)
            listService.getListsWithIds(
                listIds
            )
                .distinctUntilChanged().collectLatest { list ->
                    _listItems.value = list
                }
        }

        this.userLocation = userLocation
    }


    /**
     * Sets the flag that the UI treats as a back request. It stays true until copnsumeTappedBack
     * resets it, so the UI must call that method after acting on it.
     */
    fun userTappedBack() {
        _goBack.value = true
    }

    fun copnsumeTappedBack() {
        _goBack.value = false
    }

    /**
     * The two refreshes run in separate coroutines, so neither waits for the other. They are not
     * added to locationJobs, so updateLocation never cancels them.
     */
    fun refreshNearbyItems(userLocation: Point) {
        viewModelScope.launch {
            val southWest = DistanceCalculator.movePoint(userLocation, 10_000.0, 225.0)
            val northEast = DistanceCalculator.movePoint(userLocation, 10_000.0, 45.0)

            nearListItemService.refreshNearbyItems(
                southWest.latitude(),
                southWest.longitude(),
                northEast.latitude(),
                northEast.longitude(),
                userLocation
            )
        }

        viewModelScope.launch {
            listsNearbyService.refreshListsNearby(userLocation)
        }
    }

    /**
     * Each collection of this flow reads all nearby list ids again and re-sends the pages from
     * listService. Unlike the getters below, the result is not cachedIn.
     */
    fun getListsNearbyPaging(): Flow<PagingData<UTList>> = channelFlow {
        val listIds = listsNearbyService.getAll()
        listService.getListsNearbyPaging(listIds).collectLatest { pagingData ->
            send(pagingData)
        }
    }

    /**
     * Every item from the nearby trips paging source is looked up again through tripService.
     * cachedIn keeps the mapped pages in viewModelScope, but each call to this function builds a
     * separate flow.
     */
    fun getTripsInBboxPaging(): Flow<PagingData<ListShortItem>> =
        nearListItemService.getNearbyTripsPaging()
        .map { pagingData ->
            pagingData.filter { true }.map { item ->
                Timber.d("Kari " + item.shortId)
                val result = tripService.getTripWithBookmark(item.shortId)
                // The refresh runs in its own coroutine so that mapping does not wait for it. The
                // item returned for this page still holds the data that existed before the
                // refresh.
                viewModelScope.launch {
                    if(!result.tripEntity.detailsLoaded) {
                        tripService.refresh(result.tripEntity.shortId)
                    }
                }
                TripMapper.toShortItem(result)
            }
        }.cachedIn(viewModelScope)

    fun getCabinsInBboxPaging(): Flow<PagingData<ListShortItem>> =
        nearListItemService.getNearbyCabinsPaging()
            .map { pagingData ->
                pagingData.filter { true }.map { item ->
                    val result = cabinService.getCabinWithBookmark(item.shortId)
                    Timber.d("Trip loaded: Is detailsLoaded: " + result.cabinEntity.detailsLoaded +
                            " with name " + result.cabinEntity.name + " with id " +
                            result.cabinEntity.shortId)
                    // A cabin whose detailsLoaded is false gets a background refresh, the same as
                    // trips.
                    viewModelScope.launch {
                        if(!result.cabinEntity.detailsLoaded) {
                            cabinService.refresh(result.cabinEntity.shortId)
                        }
                    }
                    CabinMapper.toShortItem(result)
                }
            }.cachedIn(viewModelScope)

    fun getPoisInBboxPaging(): Flow<PagingData<ListShortItem>> =
        nearListItemService.getNearbyPoisPaging()
            .map { pagingData ->
                pagingData.filter { true }.map { item ->
                    val result = poiService.getPoiWithBookmark(item.shortId)
                    // Points of interest are only mapped, and no detail refresh is started for
                    // them.
                    PoiMapper.toShortItem(result)
                }
            }.cachedIn(viewModelScope)
}
