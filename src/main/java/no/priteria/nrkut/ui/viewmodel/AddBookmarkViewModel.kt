/*
 * Drives a dialog for saving an item to the user's lists. A single state flow carries the current
 * step (picking a list or creating one), whether the back button is active, a pending close
 * request and an error string resource. Button handlers switch steps or raise the close flag, and
 * the UI calls the consume methods after acting on a close or an error so that neither fires
 * twice. Create, add and remove calls run in the view model scope against ListService, may post
 * ItemSaveToggled events on the EventBus, and then either close the dialog or show an error.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.data.service.BookmarkService
import no.priteria.nrkut.data.service.ListService
import no.priteria.nrkut.data.service.UTListBookmarked
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.events.ItemSaveToggled
import no.priteria.nrkut.ui.uistates.AddBookmarkStepState
import no.priteria.nrkut.ui.uistates.AddBookmarkUIState
import org.greenrobot.eventbus.EventBus

class AddBookmarkViewModel(
    application: Application,
) : AndroidViewModel(application) {

    private val service = ListService.getInstance(application)
    private val bookmarkService = BookmarkService.getInstance(application)

    private val _uiState: MutableStateFlow<AddBookmarkUIState> = MutableStateFlow(AddBookmarkUIState())
    val uiState: StateFlow<AddBookmarkUIState> = _uiState.asStateFlow()

    /**
     * The paged flow is cached in the view model scope, so collectors that return after a
     * configuration change reuse the loaded pages instead of starting paging again.
     */
    fun fetchBookmarkList(shortId: Long): Flow<PagingData<UTListBookmarked>> =
        service.fetchSavedLists(shortId)
            .cachedIn(viewModelScope)

    /**
     * On the list-picking step the whole dialog closes. On the new-list step, back returns to list
     * picking only when the back button was activated; otherwise the dialog closes. Any other step
     * does nothing.
     */
    fun tappedCloseBackButton() {
        val step = _uiState.value.step
        if (step is AddBookmarkStepState.AddToList) {
            _uiState.update { it.copy(closeFilterAction = true) }
        } else if (step is AddBookmarkStepState.AddList) {
            if (_uiState.value.backButtonIsActive) {
                _uiState.update { it.copy(backButtonIsActive = false, step = AddBookmarkStepState.AddToList) }
            } else {
                closeDialog()
            }
        }
    }

    /**
     * Clears the one-shot close flag so that collecting the same state again does not close the
     * dialog a second time.
     */
    fun consumeCloseFilterAction() {
        _uiState.update {
            it.copy(
                closeFilterAction = false
            )
        }
    }

    fun consumeError() {
        _uiState.update { it.copy(errorMsg = null) }
    }

    fun closeDialog() {
        _uiState.update { it.copy(closeFilterAction = true) }
    }

    /**
     * Defaults to the generic new-list error string resource, which stays in the state until
     * consumeError clears it.
     */
    fun showError(errorMsg: Int = R.string.bookmarks_new_list_error) {
        _uiState.update { it.copy(errorMsg = errorMsg) }
    }

    /**
     * Passing false makes a later tappedCloseBackButton close the dialog instead of returning to
     * the list picker.
     */
    fun createNewList(showBackButton: Boolean = true) {
        _uiState.update {
            it.copy(
                backButtonIsActive = showBackButton,
                step = AddBookmarkStepState.AddList
            )
        }
    }

    fun resetToMainState() {
        _uiState.update { it.copy(backButtonIsActive = false, step = AddBookmarkStepState.AddToList) }
    }

    fun createMyList(
        name: String,
        description: String,
        isPublic: Boolean,
        shortItem: ListShortItem?,
    ) {
        viewModelScope.launch {
            val result = service.createMyList(
                name = name,
                description = description,
                isPublic = isPublic
            )
            if (result.isFailure) {
                showError()
            } else {
                // On success the dialog closes even with no id or no item; a failed add shows the
                // error and leaves the dialog open.
                val listId = result.getOrNull()
                if (listId != null) {
                    shortItem?.let {
                        val addResult = service.addItemToMyList(
                            listid = listId,
                            item = shortItem
                        )
                        // getOrNull is null on failure, so both a failed call and a false result
                        // take this branch, and the save event is posted only once the add has
                        // returned true.
                        if (addResult.getOrNull() != true) {
                            showError()
                            return@launch
                        }
                        EventBus.getDefault().post(
                            ItemSaveToggled(
                                entityId = shortItem.shortId,
                                isSaved = true,
                                actionSaved = true,
                                name = name
                            )
                        )
                    }
                }
                closeDialog()
            }
        }
    }

    fun addItemToList(
        bookmarkList: UTList,
        item: ListShortItem
    ) {
        viewModelScope.launch {
            // The event is posted before the add request runs, so listeners receive it whatever
            // the add returns.
            EventBus.getDefault().post(
                ItemSaveToggled(
                    entityId = item.shortId,
                    isSaved = true,
                    actionSaved = true,
                    name = bookmarkList.name,
                )
            )
            val result = service.addItemToMyList(
                listid = bookmarkList.id,
                item = item
            )

            // Only a successful result holding true closes the dialog; a failure or a false result
            // shows the error.
            if (result.getOrNull() == true) {
                closeDialog()
            } else {
                showError()
            }
        }
    }

    fun removeItemFromList(
        bookmarkList: UTList,
        item: ListShortItem
    ) {
        viewModelScope.launch {
            // The count is read before the removal, so it still includes this list. For example, a
            // count of 2 gives isSaved true because the item stays in one other list, while a
            // count of 1 gives false.
            val numBookmarks: Int = getNumberOfListsSavedTo(item)
            EventBus.getDefault().post(
                ItemSaveToggled(
                    entityId = item.shortId,
                    isSaved = numBookmarks > 1,
                    actionSaved = false,
                    name = bookmarkList.name,
                )
            )
            val result = service.removeItemFromMyList(
                listid = bookmarkList.id,
                item = item
            )
            // Unlike adding, any successful result counts here, whatever value it holds.
            if (result.isSuccess) {
                closeDialog()
            } else {
                showError()
            }
        }
    }

    /**
     * Suspends, so callers must run inside a coroutine; the lookup is by the item's shortId.
     */
    suspend fun getNumberOfListsSavedTo(item: ListShortItem): Int =
        bookmarkService.getNumberOfListsSavedTo(item.shortId)

}
