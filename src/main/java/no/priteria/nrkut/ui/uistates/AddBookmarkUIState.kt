/*
 * Add-bookmark screen state, defaulting to the AddToList step, an inactive back button and no
 * error.
 */
package no.priteria.nrkut.ui.uistates

data class AddBookmarkUIState(
    val backButtonIsActive: Boolean = false,
    val closeFilterAction: Boolean = false,
    val errorMsg: Int? = null,
    val step: AddBookmarkStepState = AddBookmarkStepState.AddToList
)
