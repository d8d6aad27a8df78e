/*
 * Closed set of add-bookmark steps, AddList or AddToList, keeping when-expressions exhaustive.
 */
package no.priteria.nrkut.ui.uistates

sealed class AddBookmarkStepState {

    object AddList : AddBookmarkStepState()

    object AddToList : AddBookmarkStepState()
}
