package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.domain.ListShortItem

internal class ListItemCheckinHandler(val fragment: MapFragment) : (ListShortItem) -> Unit {
    override fun invoke(item: ListShortItem) {
        val mapUiState = fragment.mapFragmentViewModel.mapStateUI.value
        // Checks in the highlighted item from the current view model state, which may be null.
        fragment.showCheckinFragment(mapUiState.highlightedItem)
    }
}
