/*
 * Username-update state that starts with an empty username, all flags false and no errorMessage.
 */
package no.priteria.nrkut.ui.uistates

data class UpdateUsernameUIState(
    val currentUsername: String = "",
    val isSaving: Boolean = false,
    val isSuccess: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: Int? = null,
)
