/*
 * Drives the guestbook screen for one cabin or point of interest, taken from the saved-state key
 * "shortItem". Check-ins, entity details, user data and offline entries are combined into one
 * screen state. Separately, a GuestbookPager fetches server entries page by page into the pager
 * state. The delete, image and error dialogs each have their own flow that the UI observes.
 * Deletes ask for confirmation, run in viewModelScope and offer a retry through showError, while
 * adding and editing are handed off by posting ShowAddGuestbookEntry on the default EventBus.
 */
package no.priteria.nrkut.ui.compositions.guestbook

import kotlinx.coroutines.flow.filterNotNull
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.qualifiers.ApplicationContext

import java.time.ZonedDateTime

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.data.graphql.EditGuestbookResult
import no.priteria.nrkut.data.service.CabinService
import no.priteria.nrkut.data.service.CheckInService
import no.priteria.nrkut.data.service.GuestbookPagerRequestResult
import no.priteria.nrkut.data.service.GuestbookService
import no.priteria.nrkut.data.service.PoiService
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.events.ShowAddGuestbookEntry
import no.priteria.nrkut.ui.UiText
import no.priteria.nrkut.ui.compositions.core.components.DeleteDialogState

import org.greenrobot.eventbus.EventBus

@HiltViewModel
class GuestbookViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val guestbookRefresher: GuestbookRefresher,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val guestbookService = GuestbookService.getInstance(context)
    private val checkInService = CheckInService.getInstance(context)
    private val poiService = PoiService.getInstance(context)
    private val userService = UserService.getInstance(context)
    private val cabinService = CabinService.getInstance(context)

    /**
     * Filled in by init from UserService and used as the author name of offline entries. Entries
     * mapped in buildUiState before that call returns carry an empty string.
     */
    private var userName: String = ""

    /**
     * Throws at construction if the "shortItem" argument is absent. It is declared before
     * screenUiState because buildUiState reads its id and type, and property initialisers run in
     * declaration order.
     */
    val currentEntity = savedStateHandle.get<ListShortItem>("shortItem")!!

    private var paginator: GuestbookPager = createPaginator()

    /**
     * Stays Loading until all four source flows have emitted at least once. WhileSubscribed keeps
     * the upstream collecting for 5 seconds after the last collector leaves, so a short
     * configuration change does not restart it.
     */
    internal var screenUiState: StateFlow<GuestbookScreenUiState> = buildUiState()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = GuestbookScreenUiState.Loading,
        )

    private var _imageDialogOpen = MutableStateFlow<ImageDialogState>(ImageDialogState.Dismissed)
    internal val imageDialogOpen = _imageDialogOpen.asStateFlow()

    private var _deleteEntryState = MutableStateFlow<DeleteDialogState>(DeleteDialogState.Hidden)
    internal val deleteEntryState = _deleteEntryState.asStateFlow()

    private var _pagerState = MutableStateFlow(PaginatorData())
    internal val pagerState = _pagerState.asStateFlow()

    private var _isLoading = MutableStateFlow(true)
    internal val isLoading = _isLoading.asStateFlow()

    /**
     * A MutableSharedFlow with no replay or buffer drops an emit when nothing is collecting, so
     * errors only reach a screen that is collecting at that moment.
     */
    private val _showError = MutableSharedFlow<ErrorMessage>()
    internal val showError = _showError.asSharedFlow()

    init {
        // Runs alongside the collection of buildUiState, not before it.
        viewModelScope.launch {
            userName = userService.getUserName() ?: ""
            checkInService.refreshCheckins()
        }
    }

    private fun buildUiState(): Flow<GuestbookScreenUiState> {
        val checkinsFlow = checkInService.getCheckinsForEntityIdFlow(currentEntity.shortId)
        val userFlow = userService.getUserData()
        val entityFlow = getEntityData(currentEntity.shortId)
        val offlineEntriesFlow = guestbookService.getOfflineEntriesForEntity(entityId = currentEntity.shortId.toInt())

        return combine(
            checkinsFlow, entityFlow, userFlow, offlineEntriesFlow
        ) {checkins, entity, user, offlineEntries ->
            val offline = offlineEntries.map {
                // Offline entries have no server id, so entryId is null, and deleteGuestbookEntry
                // skips them.
                GuestbookEntry(
                    comment = it.comment,
                    username = userName,
                    date = ZonedDateTime.parse(it.date),
                    imageURL = it.imageURI,
                    isOffline = true,
                    userId = it.userId,
                    userImageUrl = null,
                    entryId = null
                )
            }
            // Latest by date among the server check-ins and the offline entries. Either value is
            // null when its list is empty.
            val latestCheckIn = checkins.maxWithOrNull(compareBy{it.dateTime})
            val latestOfflineCheckIn = offlineEntries.maxWithOrNull(compareBy{it.date})
            // True when neither latest item has a comment, for example a single check-in with a
            // null comment and no offline entries. A comment on either one makes it false.
            val hasEntryForThisCheckIn =
                latestCheckIn?.comment.isNullOrEmpty()
                        && latestOfflineCheckIn?.comment.isNullOrEmpty()

            // Example: a logged-in user with one check-in and no comments gets true, and the add
            // button shows. With no check-ins the button stays hidden whatever the comments are.
            val canCreateFirstEntry =  user.isLoggedIn
                    && checkins.isNotEmpty()
                    && hasEntryForThisCheckIn
            GuestbookScreenUiState.Content(
                checkinList = checkins,
                entity = entity,
                userData = user,
                offlineEntries = offline,
                isShowingAddEntryButton = canCreateFirstEntry
            )
        }.catch<GuestbookScreenUiState> {
            // Any exception from the four sources ends the combined flow with this single Error
            // state. Collection does not resume afterwards, so stateIn keeps holding Error.
            emit(GuestbookScreenUiState.Error(UiText.DynamicString("Beklager, noe gikk galt ved henting av data.")))
        }
    }

    private fun getEntityData(id: Long): Flow<Entity> {
        return if (currentEntity.entityType == EntityType.POI) {
            // filterNotNull holds back missing rows, so combine produces nothing until the entity
            // exists. Any type other than POI is looked up as a cabin.
            poiService.getPoi(id).filterNotNull().map{ it ->
                Entity(
                    id = it.shortId,
                    numberOfCheckins = it.numberOfVisitorsTotal ?: 0,
                    name = it.name,
                    imageUri = it.primaryPictureUri,
                    entityType = EntityType.POI,
                )
            }
        } else {
            cabinService.getCabin(id).filterNotNull().map{ it ->
                Entity(
                    id = it.shortId,
                    numberOfCheckins = it.numberOfVisitorsTotal ?: 0,
                    name = it.name,
                    imageUri = it.primaryPictureUri,
                    entityType = EntityType.CABIN,
                )
            }
        }
    }

    internal fun onDeleteEntryClicked(entry: GuestbookEntry) {
        _deleteEntryState.value = DeleteDialogState.Visible(
            item = entry,
            onDelete = {
                viewModelScope.launch {
                    (_deleteEntryState.value as? DeleteDialogState.Visible<*>)
                    ?.let {
                        // The dialog shows loading until the delete request ends. Failures
                        // surface through showError.
                        _deleteEntryState.value = it.copy(isLoading = true)
                        // Suspends until the request returns or its failure has been posted to
                        // showError.
                        deleteGuestbookEntry(entry)
                        _deleteEntryState.value = it.copy(isLoading = false)
                        // The dialog closes after either outcome.
                        hideDeleteDialog()
                    }
                }
            },
            onDismiss = { hideDeleteDialog() }
        )
    }

    private fun hideDeleteDialog() {
        _deleteEntryState.value = DeleteDialogState.Hidden
    }

    internal fun loadNextItems() {
        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

    internal fun refreshPager() {
        viewModelScope.launch {
            // Replacing the whole PaginatorData drops the loaded items, cursor and error flags
            // before the first page is fetched again.
            _pagerState.value = PaginatorData(isLoading = true)
            paginator.clear()
            paginator.loadNextItems()
        }
    }

    /**
     * The pager decides when requests happen. This view model only supplies the request and folds
     * the results into _pagerState through onSuccess and onError.
     */
    private fun createPaginator(): GuestbookPager {
        return GuestbookPager(
            initialKey = "",
            onLoadUpdated = {
                _isLoading.value = it
                onLoadingChanged(it)
            },
            onRequest = {
                requestNextGuestbookPage(nextPage = it)
            },
            // The key is only kept while the flag is set
            getNextKey = { key, result ->
                if (result) key else ""
            },
            onError = {
                onError(it)
            },
            onSuccess = { items: List<GuestbookEntry>, newKey: String, hasReachedEnd: Boolean ->
                onSuccess(
                    items = items,
                    newKey = newKey,
                    endReached = hasReachedEnd
                )
            },
        )
    }

    private fun postError(
        message: UiText,
        actionLabel: UiText? = null,
        onAction: (() -> Unit)? = null
    ) {
        // emit suspends, so it is launched here, which lets non-suspending callers and retry paths
        // post errors.
        viewModelScope.launch {
            _showError.emit(ErrorMessage(message, actionLabel, onAction))
        }
    }

    private fun onSuccess(items: List<GuestbookEntry>, newKey: String, endReached: Boolean) {
        // Appends the new page to the items already loaded and stores the new cursor. A successful
        // page also clears the error and offline flags.
        _pagerState.update {
            it.copy(
                items = it.items + items,
                cursor = newKey,
                endReached = endReached,
                isError = false,
                isOffline = false
            )
        }
    }

    private fun onError(error: GuestbookPagerRequestResult.Error) {
        // Keeps the loaded items and cursor, so the existing list stays visible, and copies the
        // error's isOffline flag for the UI.
        _pagerState.update {
            it.copy(isError = true, isOffline = error.isOffline)
        }
    }

    private suspend fun requestNextGuestbookPage(nextPage: String): GuestbookPagerRequestResult {
        return guestbookService.fetchGuestbookEntries(
            entityId = currentEntity.shortId,
            nextPage = nextPage
        )
    }

    /**
     * Branches on the current screen state. Error resets both the pager and its data, Content
     * mirrors the loading flag into pagerState, and Loading leaves both untouched.
     */
    private fun onLoadingChanged(isFirstLoad: Boolean) {
        val state = screenUiState.value
        if (state is GuestbookScreenUiState.Error) {
            _pagerState.value = PaginatorData()
            paginator.clear()
        } else if (state is GuestbookScreenUiState.Content) {
            _pagerState.update { paginatorData -> paginatorData.copy(isLoading = isFirstLoad) }
        }
    }

    private suspend fun deleteGuestbookEntry(entry: GuestbookEntry): Boolean {
        val entryId = entry.entryId

        // Offline entries and entries without a server id return false without a request, and no
        // error is posted for them.
        if (entry.isOffline || entryId == null) return false

        return try {
            when (guestbookService.deleteGuestbookEntry(checkinId = entryId.toInt())) {
                is EditGuestbookResult.Success -> {
                    // Notifies the refresher for this entity's id. The local pager list is not
                    // edited here.
                    guestbookRefresher.notifyGuestbookUpdated(currentEntity.shortId)
                    true
                }
                is EditGuestbookResult.Error -> {
                    // The retry action launches a new delete of the same entry, which posts
                    // another error if it fails again.
                    postError(
                        message = UiText.StringResource(R.string.guestbook_delete_error),
                        actionLabel = UiText.StringResource(R.string.checkin_failed_retry_button),
                        onAction = { viewModelScope.launch { deleteGuestbookEntry(entry) } }
                    )
                    false
                }
            }
        } catch (_: Throwable) {
            // Thrown failures get the same message and retry action as an Error result.
            postError(
                message = UiText.StringResource(R.string.guestbook_delete_error),
                actionLabel = UiText.StringResource(R.string.checkin_failed_retry_button),
                onAction = { viewModelScope.launch { deleteGuestbookEntry(entry) } }
            )
            false
        }
    }

    fun showImageDialog(imageUrl: String) {
        _imageDialogOpen.value = ImageDialogState.ShowImage(imageUrl = imageUrl)
    }

    fun dismissImageDialog() {
        _imageDialogOpen.value = ImageDialogState.Dismissed
    }

    /**
     * Posts only when a check-in id is given. The event carries currentEntity and a null entry,
     * while the entity parameter is not read.
     */
    internal fun openAddGuestbookEntry(checkinId: Int?, checkinIsOffline: Boolean, entity: Entity) {
        if (checkinId != null) {
            EventBus.getDefault().post(
                ShowAddGuestbookEntry(checkinId, checkinIsOffline, currentEntity, null)
            )
        }
    }

    internal fun editGuestbookEntryClicked(
        guestbookEntry: GuestbookEntry,
    ) {
        // Entries without an entryId are sent with checkinId 0. Unlike openAddGuestbookEntry, the
        // existing entry is attached to the event.
        EventBus.getDefault().post(
            ShowAddGuestbookEntry(
                checkinId = guestbookEntry.entryId?.toInt() ?: 0,
                isSavedOffline = guestbookEntry.isOffline,
                shortItem = currentEntity,
                guestbookEntry = guestbookEntry,
            )
        )
    }
}
