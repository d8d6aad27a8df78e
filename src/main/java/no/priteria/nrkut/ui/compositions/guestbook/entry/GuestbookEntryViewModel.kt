/*
 * The view model backs a screen that creates, edits or deletes one guestbook entry tied to a
 * check-in. Navigation arguments from SavedStateHandle seed GuestbookEntryUiState, and the screen
 * writes back comment text through onCommentTextChanged and the chosen image through
 * imageSelectionState. onSaveGuestbookEntry validates, then routes to the add or update path, each
 * with an offline branch that stores locally and an online branch that may upload an image first
 * and then calls guestbookService. Results reach the UI as one-shot Event emissions on eventState,
 * while loading and error flags live in uiState and the delete dialog lives in deleteEntryState.
 */
package no.priteria.nrkut.ui.compositions.guestbook.entry

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.data.graphql.AddGuestbookResult
import no.priteria.nrkut.data.graphql.EditGuestbookResult
import no.priteria.nrkut.data.service.CheckInService
import no.priteria.nrkut.data.service.ClodinaryMetadata
import no.priteria.nrkut.data.service.GuestbookService
import no.priteria.nrkut.data.service.ImageService
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.UiText
import no.priteria.nrkut.ui.compositions.core.components.DeleteDialogState
import no.priteria.nrkut.ui.compositions.guestbook.GuestbookRefresher
import no.priteria.nrkut.ui.helpers.getFullUrlRounded
import timber.log.Timber

@HiltViewModel
class GuestbookEntryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val guestbookRefresher: GuestbookRefresher,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Services come from their getInstance singletons built with the application context, not from
     * Hilt injection like guestbookRefresher.
     */
    private val userService = UserService.getInstance(context)
    internal val guestbookService: GuestbookService = GuestbookService.getInstance(context)
    private val imageService = ImageService.getInstance(context)
    private var checkinService = CheckInService.getInstance(context)

    /**
     * checkNotNull throws IllegalStateException when the "shortItem" argument is absent, so the
     * view model cannot be created without it.
     */
    private val shortItem: ListShortItem = checkNotNull(savedStateHandle["shortItem"])
    /**
     * A null entry means create mode and a non-null one means edit mode, which init records as
     * isEditing.
     */
    private val guestbookEntry: GuestbookEntry? = savedStateHandle["guestbookEntry"]
    private val locationType = savedStateHandle.get<String>("locationType") ?: ""
    /**
     * Add, update and delete all do nothing when this is null.
     */
    private val checkinId = savedStateHandle.get<Int>("checkinId")
    private val isSavedOffline = savedStateHandle.get<Boolean>("isSavedOffline") ?: false

    /**
     * With no replay and no buffer, an emit made while nothing collects is dropped, so events only
     * reach a screen that is currently collecting.
     */
    private val _event = MutableSharedFlow<Event>()
    internal val eventState: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * The screen sees only the ImageSelectionState interface, while this class writes imageUrl on
     * it to prefill and later reads it back when saving.
     */
    private val _imageSelectionState = ImageSelectionStateImpl()
    val imageSelectionState: ImageSelectionState = _imageSelectionState

    internal val _uiState = MutableStateFlow(GuestbookEntryUiState.Empty)
    internal val uiState: StateFlow<GuestbookEntryUiState> = _uiState.asStateFlow()

    internal val _deleteEntryState = MutableStateFlow<DeleteDialogState>(DeleteDialogState.Hidden)
    internal val deleteEntryState: StateFlow<DeleteDialogState> = _deleteEntryState.asStateFlow()

    /**
     * These keep their defaults of 0 and null until the lookup launched in init completes, so
     * anything reading them earlier gets the defaults.
     */
    private var userId: Long = 0
    private var username: String? = null

    init {
        viewModelScope.launch {
            username = userService.getUserName()
            userId = userService.getUserId() ?: 0
        }
        // The initial state is set synchronously, without waiting for the user lookup, and edit
        // mode prefills the comment and raw image URL from the existing entry.
        _uiState.value = GuestbookEntryUiState(
            guestbookEntry = guestbookEntry,
            entity = shortItem,
            checkinId = checkinId,
            isSavedOffline = isSavedOffline,
            locationType = locationType,
            comment = guestbookEntry?.comment ?: "",
            imageUrl = guestbookEntry?.imageURL,
            isEditing = guestbookEntry != null
        )
        // The picker gets the full rounded URL while uiState.imageUrl keeps the raw stored value;
        // a blank value or the literal text "null" counts as no image, and the edit path compares
        // the picker against both forms.
        imageSelectionState.imageUrl = (
            if (guestbookEntry?.imageURL.isNullOrBlank() || guestbookEntry?.imageURL == "null") null
            else guestbookEntry?.imageURL?.let { it.getFullUrlRounded() }
        )
    }

    fun onCommentTextChanged(text: String) {
        _uiState.update {
            it.copy(comment = text)
        }
    }

    /**
     * Emitting from a new coroutine lets non-suspending callers post errors; the optional retry
     * lambda travels inside the event for the UI to invoke.
     */
    private fun postError(
        message: UiText, retryLabel: UiText? = null, onRetry: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            _event.emit(Event.Error(message, retryLabel, onRetry))
        }
    }

    /**
     * isLoading is raised before validation so progress shows at once; only a failed validation
     * clears it here, otherwise the add or update path clears it when it finishes.
     */
    fun onSaveGuestbookEntry() {
        _uiState.update { it.copy(isLoading = true) }
        if (!validate()) {
            postError(UiText.StringResource(R.string.create_diary_error_short_text))
            _uiState.update { it.copy(isLoading = false) }
            return
        }
        // isEditing was fixed in init from whether an entry was passed, so a create screen never
        // takes the update path.
        if (uiState.value.isEditing) {
            updateGuestbookEntry()
        } else {
            addGuestbookEntry()
        }
    }

    /**
     * With no existing entry the dialog stays hidden; the dialog's delete action launches the
     * suspend delete in viewModelScope.
     */
    fun showDeleteDialog() {
        guestbookEntry?.let {
            _deleteEntryState.value = DeleteDialogState.Visible(
                item = it,
                onDelete = {
                    viewModelScope.launch { deleteGuestbookEntry() }
                },
                onDismiss = { hideDeleteDialog() }
            )
        }
    }

    internal fun hideDeleteDialog() {
        _deleteEntryState.value = DeleteDialogState.Hidden
    }

    /**
     * Returns true only when online, with a known check-in id and a Success from the service;
     * offline or without an id it returns false and emits nothing. On success the guestbook for
     * this item's shortId is refreshed before EntryDeleted is posted, while an Error result and
     * any thrown exception post the same retryable error whose retry launches this method again.
     */
    internal suspend fun deleteGuestbookEntry(): Boolean {
        if (isSavedOffline) return false
        val checkinId = checkinId ?: return false
        return try {
            when (val result = guestbookService.deleteGuestbookEntry(checkinId)) {
                is EditGuestbookResult.Success -> guestbookRefresher.notifyGuestbookUpdated(shortItem.shortId)
                is EditGuestbookResult.Error -> {
                    postError(
                        message = UiText.StringResource(R.string.guestbook_delete_error),
                        retryLabel = UiText.StringResource(R.string.checkin_failed_retry_button),
                        onRetry = { viewModelScope.launch { deleteGuestbookEntry() } }
                    )
                    return false
                }
            }
            postDeleteSuccessful()
            true
        } catch (throwable: Throwable) {
            postError(
                message = UiText.StringResource(R.string.guestbook_delete_error),
                retryLabel = UiText.StringResource(R.string.checkin_failed_retry_button),
                onRetry = { viewModelScope.launch { deleteGuestbookEntry() } }
            )
            false
        }
    }

    /**
     * Length counts every character, whitespace included: "ab" sets commentHasError and fails,
     * "abc" clears it and passes.
     */
    private fun validate(): Boolean {
        return if (uiState.value.comment.length < 3) {
            _uiState.update {
                it.copy(commentHasError = true)
            }
            false
        } else {
            _uiState.update {
                it.copy(commentHasError = false)
            }
            true
        }
    }

    /**
     * The offline or online branch is chosen by the isSavedOffline navigation argument.
     */
    private fun addGuestbookEntry() {
        val checkinId = uiState.value.checkinId
        if (checkinId != null) {
            if (isSavedOffline) {
                addOfflineGuestbookEntry(checkinId)
            } else {
                addOnlineGuestbookEntry(checkinId)
            }
        }
    }

    internal fun updateGuestbookEntry() {
        val checkinId = uiState.value.checkinId
        if (checkinId != null) {
            // The local update needs both the screen opened offline and the entry itself flagged
            // offline; an offline screen holding an online entry falls to
            // uploadEditedGuestbookEntry, which then posts the offline edit error.
            if (uiState.value.isSavedOffline && uiState.value.guestbookEntry?.isOffline == true) {
                val comment = uiState.value.comment
                // A cleared picker passes a null Uri here.
                updateEditedOfflineGuestbookItem(
                    checkinId,
                    comment,
                    imageSelectionState.imageUrl?.let { Uri.parse(it) }
                )
            } else {
                uploadEditedGuestbookEntry(checkinId)
            }
        }
    }

    private fun addOfflineGuestbookEntry(offlineCheckinId: Int) {
        val selectedShort = uiState.value.entity
        // The retry action re-runs this method with the same offline check-in id.
        if (selectedShort == null) {
            postError(
                UiText.DynamicString("Beklager, vi klarte ikke å lagre gjestebokinnlegget"),
                UiText.StringResource(R.string.checkin_failed_retry_button),
                { addOfflineGuestbookEntry(offlineCheckinId) }
            )
            _uiState.update { it.copy(isLoading = false) }
            return
        }
        viewModelScope.launch {
            // collectLatest keeps collecting, so each new userData emission builds a fresh
            // AddOfflineGuestbookEntryCallback and invokes it with that data.
            userService.getUserData().collectLatest { userData ->
                AddOfflineGuestbookEntryCallback(this@GuestbookEntryViewModel, selectedShort, offlineCheckinId)(userData)
            }
        }
    }

    internal fun addOnlineGuestbookEntry(checkinId: Int) {
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // An existing entry means edit mode, so the launched coroutine returns without adding.
            if (uiState.value.guestbookEntry != null) return@launch
            try {
                val imageUrl = imageSelectionState.imageUrl
                // An image is uploaded only when the picker holds a non-blank URL that differs
                // from the stored one; in create mode the stored URL is null, so any chosen image
                // is uploaded.
                val imageId = if (!imageUrl.isNullOrBlank() && imageUrl != uiState.value.imageUrl) {
                    val result = uploadGuestbookEntryImage(imageUrl)
                    when (result) {
                        is ImageUploadResult.Success -> result.id
                        else -> {
                            postError(
                                UiText.DynamicString("Beklager, vi klarte ikke å laste opp bildet ditt."),
                                UiText.StringResource(R.string.checkin_failed_retry_button),
                                { addOnlineGuestbookEntry(checkinId) }
                            )
                            _uiState.update { it.copy(isLoading = false) }
                            // A failed upload stops here, so no entry is saved without the chosen
                            // image.
                            return@launch
                        }
                    }
                } else {
                    null
                }
                val result = guestbookService.addGuestbookEntry(
                    checkinId, uiState.value.comment, imageId
                )
                if (result is AddGuestbookResult.Success) {
                    guestbookRefresher.notifyGuestbookUpdated(uiState.value.entity!!.shortId)
                    // Both the guestbook listing and the check-ins are refreshed before loading is
                    // cleared and success is posted.
                    checkinService.refreshCheckins()
                    _uiState.update { it.copy(isLoading = false) }
                    postSuccessfullySaved(false)
                } else if (result is AddGuestbookResult.Error) {
                    postError(
                        UiText.StringResource(R.string.guestbook_not_able_to_upload_error_msg),
                        UiText.StringResource(R.string.checkin_failed_retry_button),
                        { addOnlineGuestbookEntry(checkinId) }
                    )
                    _uiState.update { it.copy(isLoading = false) }
                }
            } catch (throwable: Throwable) {
                postError(
                    UiText.StringResource(R.string.guestbook_not_able_to_upload_error_msg),
                    UiText.StringResource(R.string.checkin_failed_retry_button),
                    { addOnlineGuestbookEntry(checkinId) }
                )
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Upload and media registration run in sequence, and a null from either step yields Failure;
     * the metadata tags the image with the checkinId property from the navigation arguments,
     * converted to text.
     */
    private suspend fun uploadGuestbookEntryImage(uri: String): ImageUploadResult {
        if (uri.isBlank()) return ImageUploadResult.Failure
        val parsedUri = Uri.parse(uri)
        val metadata = ClodinaryMetadata(checkinId.toString(), "checkin")
        val fullFileName =
            imageService.uploadImage(parsedUri, "CHECKIN_UPLOAD_PRESET", metadata) ?: return ImageUploadResult.Failure
        val id = imageService.addMedia(fullFileName) ?: return ImageUploadResult.Failure
        return ImageUploadResult.Success(id)
    }

    private fun uploadEditedGuestbookEntry(checkinId: Int) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // Without an entry or check-in id the coroutine returns early.
            if (uiState.value.guestbookEntry == null || uiState.value.checkinId == null) return@launch
            if (uiState.value.isSavedOffline) {
                postError(UiText.StringResource(R.string.create_diary_offline_edit_error))
                _uiState.update { it.copy(isLoading = false) }
                return@launch
            }
            try {
                val imageUrl = imageSelectionState.imageUrl
                Timber.e("Setting entry image = $imageUrl")
                // An image counts as changed when it was added, removed or replaced
                val imageChange = (imageUrl.isNullOrBlank() && !uiState.value.imageUrl.isNullOrBlank()) ||
                    (!imageUrl.isNullOrBlank() && uiState.value.imageUrl.isNullOrBlank()) ||
                    !(imageUrl == uiState.value.imageUrl?.let { it.getFullUrlRounded() } || imageUrl == uiState.value.imageUrl)

                // Example: stored "a.jpg" with the picker still holding
                // "a.jpg".getFullUrlRounded() gives imageChange false and no upload; clearing the
                // picker while "a.jpg" is stored gives imageChange true but a blank URL, so
                // imageId stays null.
                val imageId: Int? = if (!imageUrl.isNullOrBlank() && imageChange) {
                    val result = uploadGuestbookEntryImage(imageUrl)
                    when (result) {
                        is ImageUploadResult.Success -> result.id
                        else -> {
                            postError(
                                UiText.DynamicString("Beklager, vi klarte ikke å laste opp bildet ditt."),
                                UiText.StringResource(R.string.checkin_failed_retry_button),
                                { updateGuestbookEntry() }
                            )
                            _uiState.update { it.copy(isLoading = false) }
                            return@launch
                        }
                    }
                } else {
                    null
                }
                // Passing imageChange separately lets a null imageId be told apart: true means the
                // image was cleared, false means it was left as it was.
                val result = guestbookService.updateGuestbookEntry(
                    checkinId, uiState.value.comment, imageId, imageChange
                )
                if (result is EditGuestbookResult.Success) {
                    guestbookRefresher.notifyGuestbookUpdated(uiState.value.entity!!.shortId)
                    checkinService.refreshCheckins()
                    _uiState.update { it.copy(isLoading = false) }
                    postSuccessfulEdit(false)
                } else if (result is EditGuestbookResult.Error) {
                    postError(
                        UiText.StringResource(R.string.guestbook_not_able_to_upload_error_msg),
                        UiText.StringResource(R.string.checkin_failed_retry_button),
                        { updateGuestbookEntry() }
                    )
                    _uiState.update { it.copy(isLoading = false) }
                }
            } catch (throwable: Throwable) {
                postError(
                    UiText.StringResource(R.string.guestbook_not_able_to_upload_error_msg),
                    UiText.StringResource(R.string.checkin_failed_retry_button),
                    { updateGuestbookEntry() }
                )
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * The service reports a Boolean, and loading is cleared after either outcome; retry goes back
     * through updateGuestbookEntry.
     */
    private fun updateEditedOfflineGuestbookItem(
        localOfflineCheckingId: Int, comment: String, imageUri: Uri?
    ) {
        viewModelScope.launch {
            val result = guestbookService.updateOfflineGuestbook(imageUri, comment, localOfflineCheckingId)
            if (result) {
                postSuccessfulEdit(true)
            } else {
                postError(
                    UiText.StringResource(R.string.create_diary_offline_edit_error),
                    UiText.StringResource(R.string.checkin_failed_retry_button),
                    { updateGuestbookEntry() }
                )
            }
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * The flag tells the UI whether the entry was stored locally or on the server; the online add
     * path passes false.
     */
    internal fun postSuccessfullySaved(isOffline: Boolean) {
        viewModelScope.launch {
            _event.emit(Event.SuccessfullySavedEntry(isOffline))
        }
    }

    private fun postDeleteSuccessful() {
        viewModelScope.launch {
            _event.emit(Event.EntryDeleted)
        }
    }

    /**
     * The online edit passes false and the local offline edit passes true.
     */
    private fun postSuccessfulEdit(isOffline: Boolean) {
        viewModelScope.launch {
            _event.emit(Event.SuccessfullyEditedEntry(isOffline))
        }
    }

}
