/*
 * Drives a dialog that edits one of the user's lists. setListId has to run first: it stores the id
 * and loads the cached list, and without an id a valid save does nothing. Results reach the UI
 * through one state flow holding one-shot values, a close flag and an error message, which the UI
 * resets with the consume methods.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import no.priteria.nrkut.R
import no.priteria.nrkut.data.service.ListService
import no.priteria.nrkut.ui.uistates.EditListUIState

class EditListViewModel(application: Application) : AndroidViewModel(application) {

    private val service = ListService.getInstance(application)
    private val _uiState = MutableStateFlow(EditListUIState())
    val uiState: StateFlow<EditListUIState> = _uiState.asStateFlow()

    fun saveList(name: String, description: String, isPublic: Boolean) {
        // Names shorter than two characters are rejected: "a" (count 1) shows the name error, "ab"
        // (count 2) passes.
        if (name.count() > 1) {
            // With no list id stored, a valid save is skipped without any message.
            uiState.value.listId?.let {
                viewModelScope.launch {
                    // Closes only after the update succeeds, so the dialog stays open while saving;
                    // a failed update shows the save error.
                    if (service.updateMyList(it, name, description, isPublic).isSuccess) closeDialog() else showError()
                }
            }
        } else {
            showError(R.string.bookmarks_edit_list_name_error)
        }
    }

    /**
     * Stores the list ID and loads the corresponding cached list.
     */
    fun setListId(listId: Long) {
        // The id is stored before loading, so it is set even if the cached list turns out to be
        // missing.
        _uiState.update { it.copy(listId = listId) }
        viewModelScope.launch {
            val list = service.getCachedMyList(listId)
            _uiState.update { it.copy(myList = list) }
            if (list == null) {
                showError(R.string.bookmarks_not_found_error)
            }
        }
    }

    fun tappedCloseBackButton() {
        _uiState.update { it.copy(closeFilterAction = true) }
    }

    fun consumeCloseFilterAction() {
        _uiState.update { it.copy(closeFilterAction = false) }
    }

    fun consumeError() {
        _uiState.update { it.copy(errorMsg = null) }
    }

    /**
     * Sets the same flag as the back button, so one consumer handles both ways of closing.
     */
    fun closeDialog() {
        _uiState.update { it.copy(closeFilterAction = true) }
    }

    /**
     * Defaults to the generic save error; a new error replaces one not yet consumed.
     */
    fun showError(errorMsg: Int = R.string.bookmarks_edit_list_error) {
        _uiState.update { it.copy(errorMsg = errorMsg) }
    }
}
