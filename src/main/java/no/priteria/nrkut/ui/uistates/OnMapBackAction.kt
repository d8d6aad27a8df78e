package no.priteria.nrkut.ui.uistates

// TODO Make generic callback action OR change callback completely
sealed class OnMapBackAction {
    /**
     * Objects carry no data, so each destination has one shared, equal instance.
     */
    object GoToExplore : OnMapBackAction()
    object GoToSavedItems : OnMapBackAction()
    object GoToProfile: OnMapBackAction()
}
