/*
 * Models the check-in screen as one sealed set of states, so a consumer can branch over loading,
 * sign-in needed, error, showing an entity, a completed check-in and an existing recent check-in.
 */
package no.priteria.nrkut.ui.compositions.checkin

import no.priteria.nrkut.data.service.CheckIn
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.ui.UiText

sealed class CheckInUiState {
    object Loading : CheckInUiState()

    data class NotAuthenticated(val item: EntityModel) : CheckInUiState()

    /**
     * Both fields may be null, so an error can carry no text and no entity.
     */
    data class Error(val message: UiText?, val item: EntityModel? = null) : CheckInUiState()

    data class Content(val item: EntityModel) : CheckInUiState()

    data class CheckInSuccessful(
        val locationName: String,
        val type: EntityType,
        val iconName: String?,
        val checkInId: Int,
        val isOffline: Boolean,
        val showGuestbookButtons: Boolean,
        val entity: EntityModel,
    ) : CheckInUiState()

    data class RecentlyCheckedIn(
        val item: EntityModel,
        val checkIn: CheckIn,
        val showGuestbookButtons: Boolean = true,
    ) : CheckInUiState()
}
