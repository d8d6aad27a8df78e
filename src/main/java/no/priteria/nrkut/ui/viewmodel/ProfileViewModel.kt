/*
 * Keeps two display flags for the profile screen in a StateFlow of ProfileUiState: whether the
 * large profile photo and the user's trips are shown.
 */
package no.priteria.nrkut.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import no.priteria.nrkut.ui.uistates.ProfileUiState

class ProfileViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val _profileUiState = MutableStateFlow(
        ProfileUiState()
    )

    val profileUiState: StateFlow<ProfileUiState>
        get() = _profileUiState

    /**
     * Each toggle sets its flag to the given value rather than flipping it, and copy leaves the
     * other flag unchanged.
     */
    fun toggleProfilePhotoLarge(show: Boolean) {
        _profileUiState.update {
            it.copy(
                showProfilePhotoLarge = show
            )
        }
    }

    fun toggleShowMyTrips(show: Boolean) {
        _profileUiState.update {
            it.copy(
                showMyTrips = show
            )
        }
    }
}
