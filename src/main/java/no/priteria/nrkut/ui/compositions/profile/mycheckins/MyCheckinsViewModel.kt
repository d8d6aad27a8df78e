/*
 * Backs a screen listing check-ins. It turns a use-case flow into Loading, Empty or Content state
 * and starts a service refresh on creation and on pull-to-refresh. Every outcome goes to the UI as
 * one-shot snackbar text through a channel. Deletes run in a fixed order: deleteCheckinClicked
 * shows the dialog, the dialog's onDelete runs onConfirmDelete, which marks loading, deletes and
 * hides. Guestbook actions resolve the item's entity to a short item and then post EventBus
 * events. Both deletes and guestbook edits of already synced check-ins are refused while the
 * network monitor reports offline.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.data.graphql.DeleteCheckinResult
import no.priteria.nrkut.data.graphql.GetCheckinsResult
import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.data.mappers.CabinMapper
import no.priteria.nrkut.data.mappers.PoiMapper
import no.priteria.nrkut.data.service.CabinService
import no.priteria.nrkut.data.service.CheckInService
import no.priteria.nrkut.data.service.PoiService
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.data.util.NetworkMonitor
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.EntityTypeItem
import no.priteria.nrkut.domain.usecases.GetMyCheckinsContent
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.events.ShowAddGuestbookEntry
import no.priteria.nrkut.events.ShowGuestbook
import no.priteria.nrkut.ui.UiText
import no.priteria.nrkut.ui.compositions.core.components.DeleteDialogState
import org.greenrobot.eventbus.EventBus

@HiltViewModel
class MyCheckinsViewModel @Inject constructor(
    @ApplicationContext application: Context,
    getMyCheckinsContent: GetMyCheckinsContent,
    networkMonitor: NetworkMonitor,
) : ViewModel() {

    /**
     * Services are taken from process-wide getInstance calls with the application context rather
     * than from the injected constructor.
     */
    private val checkInService = CheckInService.getInstance(application)
    private val poiService = PoiService.getInstance(application)
    private val cabinService = CabinService.getInstance(application)
    private val userService = UserService.getInstance(application)

    private val _checkins = MutableLiveData<List<CheckinItem>>()
    val checkins: LiveData<List<CheckinItem>> = _checkins

    /**
     * Each list emission maps to a state: an empty list gives Empty, and three check-ins give
     * Content(list, 3). The state stays Loading until the use case first emits, and the upstream
     * is kept alive for 5 seconds after the last collector leaves.
     */
    val uiState: StateFlow<MyCheckinsUiState> =
        getMyCheckinsContent()
            .map { checkins ->
                when {
                    checkins.isEmpty() -> {
                        MyCheckinsUiState.Empty
                    }
                    else -> {
                        MyCheckinsUiState.Content(checkins, checkins.size)
                    }
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = MyCheckinsUiState.Loading
            )

    /**
     * A Channel built with no capacity is a rendezvous channel, so each send below suspends its
     * coroutine until a collector takes the message. Each message is delivered once, to one
     * collector.
     */
    private val _snackbarMessage = Channel<UiText>()
    val snackbarMessage = _snackbarMessage.receiveAsFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    private val _deleteCheckinState =
        MutableStateFlow<DeleteDialogState>(DeleteDialogState.Hidden)
    internal val deleteCheckinState = _deleteCheckinState.asStateFlow()

    init {
        // Only a failed refresh is reported here; a successful one shows nothing, and list
        // contents arrive through uiState.
        refreshCheckins()
    }


    /**
     * The online flag is inverted and starts as false, so the view model counts as online until
     * the monitor emits. With WhileSubscribed the value only updates while something collects it,
     * and the offline checks below read .value directly.
     */
    val isOffline: StateFlow<Boolean> = networkMonitor.isOnline
        .map { isOnline -> !isOnline }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = false
        )

    fun deleteCheckinClicked(item: CheckinItem) {
        // A second click while a dialog is already shown is ignored, so the first item's callbacks
        // are kept.
        if (deleteCheckinState.value is DeleteDialogState.Visible<*>) return

        _deleteCheckinState.value = DeleteDialogState.Visible(
            item = item,
            isLoading = false,
            onDelete = { onConfirmDelete(item) },
            onDismiss = { _deleteCheckinState.value = DeleteDialogState.Hidden }
        )
    }

    /**
     * The work goes ahead only if the dialog is still visible when the coroutine runs. It sets the
     * loading flag, suspends for the whole delete including its snackbar send, and then hides the
     * dialog.
     */
    private fun onConfirmDelete(item: CheckinItem) {
        viewModelScope.launch {
            _deleteCheckinState.value.takeIf { it is DeleteDialogState.Visible<*> }?.let {
                _deleteCheckinState.value = (it as DeleteDialogState.Visible<*>).copy(isLoading = true)
                deleteCheckin(item)
                _deleteCheckinState.value = (it as DeleteDialogState.Visible<*>).copy(isLoading = false)
                _deleteCheckinState.value = DeleteDialogState.Hidden
            }

        }
    }
    private suspend fun deleteCheckin(item: CheckinItem) {
        run {
            // Deleting a synced check-in needs the network, but one stored only offline can be
            // deleted while offline. The bare return exits deleteCheckin, not just the run block.
            if (isOffline.value && !item.isOffline) {
                _snackbarMessage.send(UiText.StringResource(R.string.my_checkins_offline_delete_warning))
                return
            }

            // A check-in without an id cannot be deleted and gets the general failure message.
            item.checkinId?.let {
                val result = checkInService.deleteMyCheckin(it, item.isOffline)
                handleDeleteCheckinResult(result)
            } ?: run {
                _snackbarMessage.send(UiText.StringResource(R.string.my_checkins_delete_failed_general))
            }
        }
    }

    private suspend fun handleDeleteCheckinResult(deleteCheckinResult: DeleteCheckinResult) {
        when (deleteCheckinResult) {
            is DeleteCheckinResult.Success -> {
                _snackbarMessage.send(UiText.StringResource(R.string.my_checkins_delete_success))
            }
            is DeleteCheckinResult.Error -> {
                // The error's own message is shown verbatim instead of a string resource.
                _snackbarMessage.send(UiText.DynamicString(deleteCheckinResult.message))
            }

        }
    }

    private fun refreshCheckins() {
        viewModelScope.launch {
            val checkinResult = checkInService.refreshCheckins()
            if (checkinResult is GetCheckinsResult.Success) {

            } else if (checkinResult is GetCheckinsResult.Error) {
                _snackbarMessage.send(UiText.StringResource(R.string.my_checkins_refresh_failed_message))
            }
        }
    }

    /**
     * isRefreshing stays true for the whole service call and is reset after either a success or an
     * error result.
     */
    fun pullRefresh() {
        viewModelScope.launch {
            _isRefreshing.value = true
            val result = checkInService.refreshCheckins()
            if (result is GetCheckinsResult.Success) {
                _snackbarMessage.send(UiText.StringResource(R.string.my_checkins_data_updated))
            } else if (result is GetCheckinsResult.Error) {
                _snackbarMessage.send(UiText.StringResource(R.string.my_checkins_refresh_failed_message))
            }
            _isRefreshing.value = false
        }
    }

    fun showAddGuestbookEntry(item: CheckinItem) {
        viewModelScope.launch {
            // This is the same rule as for deletes: only check-ins stored offline can be edited
            // while offline.
            if (!item.isOffline && isOffline.value) {
                _snackbarMessage.send(UiText.DynamicString("Kan ikke redigere innlegget offline"))
                return@launch
            }
            // A missing user, check-in id or entity type ends the action silently, with no
            // snackbar.
            val userData = userService.getUserData().firstOrNull() ?: return@launch
            val checkinId = item.checkinId ?: return@launch
            val entityTypeItem = item.entityTypeItem ?: return@launch
            val shortItem = getShortItem(entityTypeItem)
            // The fetched offline entry only decides whether a prefilled entry is built; its
            // fields are not copied.
            val guestbookEntry = if (item.isOffline) {
                checkInService.getOfflineGuestbookEntryForOfflineCheckin(checkinId)
            } else null

            // A prefilled entry is built when the comment has non-whitespace text or an offline
            // entry exists. For example, a synced item whose comment is "  " gets null. The
            // entry's fields come from the item and the user data, with fixed fallbacks for a
            // missing comment or user name.
            val offlineGuestbookEntry = if (item.comment?.isBlank()?.not() == true ||
                guestbookEntry != null) {
                GuestbookEntry(
                    item.comment ?: "",
                    userData.userName ?: "Ukjent turgåer",
                    item.date.toJavaZonedDateTime(),
                    item.imageUri,
                    item.isOffline,
                    userData.id?.toInt(),
                    userData.photo,
                    entryId = checkinId.toLong()
                )
            }
            else null

            EventBus.getDefault().post(
                ShowAddGuestbookEntry(
                    checkinId,
                    item.isOffline,
                    shortItem,
                    offlineGuestbookEntry
                )
            )
        }
    }

    /**
     * Converts field by field and sets nanoseconds to zero, so 12:30:45.5 becomes 12:30:45.0. The
     * zone is looked up again by id, and in a daylight-saving overlap java.time picks the earlier
     * offset, which may differ from the source's offset.
     */
    fun org.threeten.bp.ZonedDateTime.toJavaZonedDateTime(): ZonedDateTime {
        return ZonedDateTime.of(
            this.year,                              // Year
            this.month.value,                       // Month (java.time uses 1-12)
            this.dayOfMonth,                        // Day
            this.hour,                              // Hour
            this.minute,                            // Minute
            this.second,                            // Second
            0,                                      // Nanosecond
            ZoneId.of(this.zone.id)                 // Time zone
        )
    }

    fun openGuestbook(item: CheckinItem) {
        viewModelScope.launch {
            val entityTypeItem = item.entityTypeItem ?: return@launch
            val shortItem = getShortItem(entityTypeItem)
            // Entities that cannot be resolved to a short item open nothing.
            if (shortItem != null) {
                EventBus.getDefault().post(ShowGuestbook(shortItem))
            }
        }
    }

    /**
     * Only the first emission of the service flow is used. POI and CABIN entities are mapped, and
     * any other type gives null, which showAddGuestbookEntry still passes on in its event.
     */
    suspend fun getShortItem(item: EntityTypeItem): ListShortItem? {
        when (item.entityType) {
            EntityType.POI -> {
                return poiService.getPoi(item.shortId).firstOrNull()?.let { PoiMapper.toShortItem(it) }
            }
            EntityType.CABIN -> {
                return cabinService.getCabin(item.shortId).firstOrNull()?.let { CabinMapper.toShortItem(it) }
            }
            else -> return null
        }
    }
}
