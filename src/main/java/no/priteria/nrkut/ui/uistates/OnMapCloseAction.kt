/*
 * Two singleton cases, so a when over this sealed class needs no else branch.
 */
package no.priteria.nrkut.ui.uistates

sealed class OnMapCloseAction {
    object GoToExplore : OnMapCloseAction()
    object GoToSavedItems : OnMapCloseAction()
}
