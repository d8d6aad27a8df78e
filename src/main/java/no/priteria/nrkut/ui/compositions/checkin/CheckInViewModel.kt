package no.priteria.nrkut.ui.compositions.checkin

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.Job
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Duration
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.data.graphql.CheckinResult
import no.priteria.nrkut.data.service.CabinService
import no.priteria.nrkut.data.service.CheckIn
import no.priteria.nrkut.data.service.CheckInService
import no.priteria.nrkut.data.service.GuestbookService
import no.priteria.nrkut.data.service.PoiService
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import no.priteria.nrkut.domain.models.Position
import no.priteria.nrkut.domain.models.UTCheckIn
import no.priteria.nrkut.domain.models.toPoint
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.events.NewLocation
import no.priteria.nrkut.events.ShowAddGuestbookEntry
import no.priteria.nrkut.events.ShowGuestbook
import no.priteria.nrkut.ui.UiText
import no.priteria.nrkut.ui.navigation.NavigationManager
import no.priteria.nrkut.util.DistanceCalculator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ViewModel for the [CheckIn] function call
 * UI will be updated based on the change to [uiState]
 */
@HiltViewModel
class CheckInViewModel @Inject constructor(
    @ApplicationContext
    appContext: Context,
    private val navigationManager: NavigationManager
) : ViewModel() {

    private val checkInService: CheckInService = CheckInService.getInstance(appContext)
    private val poiService: PoiService = PoiService.getInstance(appContext)
    private val userService: UserService = UserService.getInstance(appContext)
    private val cabinService: CabinService = CabinService.getInstance(appContext)
    private val guestbookService: GuestbookService = GuestbookService.getInstance(appContext)

    private var currentItem: ListShortItem? = null
    private var initJob: Job? = null

    private val _distance: MutableStateFlow<DistanceState> = MutableStateFlow(DistanceState())
    val distance: StateFlow<DistanceState> = _distance.asStateFlow()

    /**
     * State for the UI
     * Can be either Loading, Content, RecentlyCheckedIn, CheckInSuccessful, NotAuthenticated or Error
     * [CheckInUiState.Loading] is the initial state
     */
    private val _uiState = MutableStateFlow<CheckInUiState>(CheckInUiState.Loading)
    val uiState: StateFlow<CheckInUiState> = _uiState.asStateFlow()
    private val _successfulCheckinId = MutableStateFlow<Int?>(null)
    val successfulCheckinId: StateFlow<Int?> = _successfulCheckinId.asStateFlow()

    // Error messages to be shown by the presentation layer
    private val _errorMessage = MutableSharedFlow<ErrorMessage>()
    internal val errorMessage: SharedFlow<ErrorMessage> = _errorMessage.asSharedFlow()

    init {
        // Registering makes onMessageEvent receive NewLocation events for as long as this instance
        // stays registered.
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    /**
     * Checks in to an Entity
     * Updates [uiState] to reflect check in success or failure
     * @param entity Entity to check in to
     */
    fun checkIn(entity: EntityModel) {
        // Only the Content state may start a check in. Switching to Loading straight away makes a
        // second tap fail this guard until the request finishes.
        if (uiState.value !is CheckInUiState.Content) return
        val previousState = uiState.value
        _uiState.value = CheckInUiState.Loading

        viewModelScope.launch {
            when (val res = checkInService.checkIn(entity.name, entity.shortId, ZonedDateTime.now())) {
                is CheckinResult.Success -> {
                    // On success the UI state is not set here. The new id flows into the combine
                    // in initState, which turns the state into CheckInSuccessful once the check-in
                    // list holds a recent check in.
                    _successfulCheckinId.value = res.checkinId
                }
                is CheckinResult.Error -> {
                    // Restoring Content lets the retry action pass the guard in checkIn again.
                    _uiState.value = previousState
                    produceError(
                        UiText.StringResource(R.string.checkin_technical_error_message),
                        UiText.StringResource(R.string.try_again),
                        { checkIn(entity) }
                    )
                }
            }
        }
    }

    // Emits an error message to be shown to the user
    private fun produceError(message: UiText, label: UiText? = null, labelAction: (() -> Unit)? = null) {
        // The shared flow has no replay, so a message emitted while nothing collects it is
        // dropped. Launching keeps callers from suspending while a collector receives it.
        viewModelScope.launch {
            _errorMessage.emit(
                ErrorMessage(message, label, labelAction)
            )
        }
    }

    /**
     * Calculates which DistanceType this location is given the current item in focus
     * Either DistanceType.OnPoint, DistanceType.Nearby, DistanceType.Distant or DistanceType.Unknown
     * @param location Current location
     */
    internal fun updateDistance(location: Position?) {
        if (location == null) {
            updateGpsState(DistanceType.Unknown, null)
        } else {
            this.currentItem?.coordinate?.let { coordinate ->
                val proximity = DistanceCalculator.roundedDistFrom(location.toPoint(), coordinate)
                // Both bounds are inclusive, in meters: 75 gives OnPoint, 76 and 1000 give Nearby,
                // 1001 gives Distant.
                val distancePair = if (proximity <= OnPointThreshold) {
                    DistanceType.OnPoint to proximity
                } else if (proximity <= NearbyThreshold) {
                    DistanceType.Nearby to proximity
                } else {
                    DistanceType.Distant to proximity
                }
                updateGpsState(distancePair.first, distancePair.second)
            } ?: updateGpsState(DistanceType.Unknown, null)
        }
    }

    private fun updateGpsState(state: DistanceType, distanceMeters: Int?) {
        // copy keeps any other DistanceState fields. setLocationPermissionNotGranted replaces the
        // whole state instead.
        _distance.value = _distance.value.copy(distanceType = state, distanceInMeters = distanceMeters)
    }

    /**
     * Initializes state based on the [shortItem]
     * Sets state to Content, RecentlyCheckedIn, CheckInSuccessful, NotAuthenticated or Error based on user
     * authentication state and whether the user has performed a check in to the entity in the last
     * three hours
     * Calls [updateLocation] to set current location when a [shortItem] is valid
     * @param shortItem Item in focus, currently either a POI or a cabin
     */
    fun initState(shortItem: ListShortItem?, updateLocation: () -> Unit) {
        initJob?.cancel()
        if (shortItem?.shortId != currentItem?.shortId) _successfulCheckinId.value = null
        _uiState.value = CheckInUiState.Loading
        // currentItem is stored even for unsupported items, and updateDistance and the guestbook
        // actions read it.
        this.currentItem = shortItem
        if (shortItem != null && (shortItem is PoiListShortItem || shortItem is CabinListShortItem)) {
            // Set current location when the Check In dialog is shown
            updateLocation()
        } else {
            // Not supported, show generic error
            _uiState.value = CheckInUiState.Error(
                UiText.StringResource(R.string.checkin_generic_error_message_body)
            )
            return
        }

        // Subscribe to the list of check ins for this entity
        // Combine the common parts, and then update the UI state
        // Returns Content, RecentlyCheckedIn, CheckInSuccessful or NotAuthenticated
        initJob = viewModelScope.launch {
            val checkInFlow = checkInService.getCheckinsForEntityIdFlow(shortItem.shortId)

            val guestbookFlow = guestbookService.getOfflineEntriesForEntity(shortItem.shortId.toInt())

            // Only POIs and cabins get past the check above, so this branch handles cabins.
            val entityModelFlow = when (shortItem) {
                is PoiListShortItem -> {
                    poiService.getPoi(shortItem.shortId).filterNotNull().map { poi ->
                        EntityModel(
                            shortId = poi.shortId,
                            name = poi.name,
                            location = Point.fromLngLat(poi.lng, poi.lat, 0.0),
                            numberOfVisits = poi.numberOfVisitorsTotal ?: 0,
                            itemType = EntityType.POI,
                            iconName = shortItem.iconName
                        )
                    }
                }
                else -> {
                    cabinService.getCabin(shortItem.shortId).filterNotNull().map { cabin ->
                        EntityModel(
                            shortId = cabin.shortId,
                            name = cabin.name,
                            location = Point.fromLngLat(cabin.lng, cabin.lat, 0.0),
                            numberOfVisits = cabin.numberOfVisitorsTotal ?: 0,
                            EntityType.CABIN,
                            shortItem.iconName
                        )
                    }
                }
            }
            val authFlow = userService.getAuthState().asFlow()

            // combine emits only after all five flows have emitted once, so the state stays
            // Loading until then. Any later change to the entity, auth state, check ins,
            // successful id or offline entries recomputes it.
            combine(
                entityModelFlow,
                authFlow,
                checkInFlow,
                successfulCheckinId,
                guestbookFlow
            ) { model, isUserAuthenticated, checkInsList, successfulCheckinId, localOfflineGuestbookEntry ->
                if (isUserAuthenticated) {
                    val checkIn = getRecentCheckin(checkInsList)
                    // A check in made in this session outranks an older recent check in. It also
                    // needs a recent check in in the list before it is shown.
                    if (successfulCheckinId != null && checkIn != null) {
                        // An offline check in counts as having an entry if an offline guestbook
                        // entry matches its id as either the server or the local check-in id. An
                        // online one counts as having an entry when its comment is non-empty.
                        val noEntryForSuccessfulCheckin: Boolean = if (checkIn is CheckIn.Offline) {
                            localOfflineGuestbookEntry.none { (it.checkinId == successfulCheckinId) || (it.localOfflineCheckinId == successfulCheckinId) }
                        } else if (checkIn is CheckIn.Online) {
                            checkIn.comment.isNullOrEmpty()
                        } else {
                            false
                        }
                        CheckInUiState.CheckInSuccessful(
                            currentItem?.name.orEmpty(),
                            currentItem?.entityType ?: EntityType.POI,
                            currentItem?.iconName,
                            successfulCheckinId,
                            checkIn is CheckIn.Offline,
                            noEntryForSuccessfulCheckin,
                            model
                        )
                    } else if (checkInsList.any() && checkIn != null) {
                        val noEntry = if (checkIn is CheckIn.Offline) {
                            localOfflineGuestbookEntry.none { (it.checkinId == checkIn.id) || (it.localOfflineCheckinId == checkIn.id) }
                        } else if (checkIn is CheckIn.Online) {
                            checkIn.comment.isNullOrEmpty()
                        } else {
                            false
                        }
                        CheckInUiState.RecentlyCheckedIn(
                            model,
                            checkIn,
                            noEntry
                        )
                    } else {
                        CheckInUiState.Content(model)
                    }
                } else {
                    // Unauthenticated users see this state whatever their check ins are.
                    CheckInUiState.NotAuthenticated(
                        model
                    )
                }
            }.collectLatest { newState ->
                _uiState.value = newState
            }
        }
    }

    // Gets the most recent check in of the last three hours as an offline or online check in
    internal fun getRecentCheckin(checkInList: List<UTCheckIn>): CheckIn? {
        // An empty list gives no recent check in.
        val mostRecentCheckIn = checkInList.maxByOrNull { it.dateTime }
        return mostRecentCheckIn?.let { lastCheckIn ->
            val threeHoursHaveEllapsed = Duration.between(lastCheckIn.dateTime, ZonedDateTime.now()) >= Duration.ofHours(3)
            if (!threeHoursHaveEllapsed) {
                // Return the mapped UTCheckIn to CheckIn
                with(lastCheckIn) {
                    // Every check in without an id becomes Offline, so the Online branch below
                    // only sees a non-null id.
                    if (isOffline || (!isOffline && id == null)) {
                        CheckIn.Offline(
                            id,
                            dateTime.toString(),
                            name,
                            entityId,
                            comment
                        )
                    } else {
                        CheckIn.Online(
                            // ID should never be null when this state is active
                            id!!,
                            dateTime.toString(),
                            name,
                            entityId,
                            comment
                        )
                    }
                }
            } else {
                null
            }
        }
    }

    /**
     * Notifies the presentation view that an "Add Guestbook Entry" action has to be done for the check in received
     */
    fun onAddGuestbookEntryClicked() {
        val currentState = uiState.value
        if (currentState is CheckInUiState.RecentlyCheckedIn) {
            // A recent offline check in without an id posts no event.
            currentState.checkIn.id?.let { id ->
                viewModelScope.launch {
                    EventBus.getDefault().post(
                        ShowAddGuestbookEntry(id, currentState.checkIn is CheckIn.Offline, currentItem)
                    )
                }
            }
        } else if (currentState is CheckInUiState.CheckInSuccessful) {
            EventBus.getDefault().post(
                ShowAddGuestbookEntry(currentState.checkInId, currentState.isOffline, currentItem)
            )
        }
    }

    /**
     * Notifies the presentation view that the "Open Guestbook" action has to be done for the item received
     */
    fun onOpenGuestbookClicked() {
        val currentState = uiState.value
        val item = currentItem
        // Loading and Error states never open the guestbook, and an item must be in focus.
        if (
            (
                currentState is CheckInUiState.RecentlyCheckedIn ||
                    currentState is CheckInUiState.Content ||
                    currentState is CheckInUiState.NotAuthenticated ||
                    currentState is CheckInUiState.CheckInSuccessful
                ) && item != null
        ) {
            EventBus.getDefault().post(ShowGuestbook(item))
        }
    }

    /**
     * Must be public for EventBus to register function
     * Handles [NewLocation] events
     * @param event New location event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NewLocation) {
        updateDistance(Position(event.lon, event.lat))
    }

    fun setLocationPermissionNotGranted() {
        // The whole state is replaced, so rawDistance falls back to its default rather than
        // keeping the last distance.
        _distance.value = DistanceState(distanceType = DistanceType.MissingPermission)
    }

    companion object {
        const val OnPointThreshold = 75
        const val NearbyThreshold = 1000
    }
}
