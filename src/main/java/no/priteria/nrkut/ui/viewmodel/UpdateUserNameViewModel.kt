/*
 * Holds the state for a username edit screen: it mirrors the stored username from UserService,
 * then checks, saves and reports a new one. The init collector runs for as long as viewModelScope
 * lives, so any later user data emission replaces currentUsername, even after a save. saveUserName
 * checks the input at once, then sets isSaving and runs the save in a coroutine whose
 * NetworkResult sets the final flags. The UI reads only uiState.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import no.priteria.nrkut.R
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.ui.uistates.UpdateUsernameUIState
import no.priteria.nrkut.util.NetworkResult

class UpdateUserNameViewModel(application: Application) : AndroidViewModel(application) {

    private val service = UserService.getInstance(application)
    private val _uiState = MutableStateFlow(UpdateUsernameUIState())
    val uiState: StateFlow<UpdateUsernameUIState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // A null userName becomes an empty string, so currentUsername is never null.
            service.getUserData().collect { userData ->
                _uiState.update { currentState ->
                    currentState.copy(currentUsername = userData.userName ?: "")
                }
            }
        }
    }

    fun saveUserName(userName: String) {
        if (userName.isEmpty()) {
            _uiState.update { currentState ->
                currentState.copy(
                    isSaving = false,
                    isSuccess = false,
                    isError = true,
                    errorMessage = R.string.create_username_error_no_text
                )
            }
            return
        } else if (userName.length in 1..2) {
            _uiState.update { currentState ->
                currentState.copy(
                    isSaving = false,
                    isSuccess = false,
                    isError = true,
                    errorMessage = R.string.create_username_error_short_text
                )
            }
            return
        }

        // The new name shows before the service answers and is kept even if the save fails.
        _uiState.update { currentState ->
            currentState.copy(currentUsername = userName, isSaving = true)
        }

        viewModelScope.launch {
            // A Loading result changes nothing, so isSaving stays true.
            when (val userNameRet = service.saveUserName(userName)) {
                is NetworkResult.Success -> {
                    _uiState.update { currentState ->
                        currentState.copy(isSaving = false, isSuccess = true, isError = false)
                    }
                }

                is NetworkResult.Error -> {
                    // The message comes from the Error result, not from a local string resource.
                    _uiState.update { currentState ->
                        currentState.copy(
                            isSaving = false,
                            isSuccess = false,
                            isError = true,
                            errorMessage = userNameRet.message
                        )
                    }
                }

                is NetworkResult.Loading -> {}
            }
        }
    }
}
