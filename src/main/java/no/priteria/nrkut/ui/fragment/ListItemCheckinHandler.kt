package no.priteria.nrkut.ui.fragment

import no.priteria.nrkut.domain.ListShortItem

internal class ListItemCheckinHandler(val fragment: MapFragment) : (ListShortItem) -> Unit {
    override fun invoke(item: ListShortItem) {
        // Checks in the item of the card whose button was tapped.
        fragment.showCheckinFragment(item)
    }
}
