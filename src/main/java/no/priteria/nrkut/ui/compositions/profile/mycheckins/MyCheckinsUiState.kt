/*
 * Lists the four states a check-ins screen can show; only Content carries data.
 */
package no.priteria.nrkut.ui.compositions.profile.mycheckins

sealed interface MyCheckinsUiState {
    object Error : MyCheckinsUiState
    object Loading : MyCheckinsUiState
    object Empty : MyCheckinsUiState
    /**
     * The count is passed in separately and is not derived from the list size.
     */
    data class Content(
        val checkins: List<CheckinItem>,
        val numberOfCheckins: Int
    ) : MyCheckinsUiState
}
