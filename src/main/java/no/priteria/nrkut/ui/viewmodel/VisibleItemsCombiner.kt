package no.priteria.nrkut.ui.viewmodel

import no.priteria.nrkut.domain.ListShortItem

/**
 * Combines the visible lists into one single list to be drawn onto the map, keeping all Cabins
 * and POIs before all checkins.
 */
private fun VisibleItemsCombiner(): suspend (
    List<ListShortItem>,
    List<ListShortItem>,
    List<ListShortItem>,
    List<ListShortItem>,
    List<ListShortItem>
) -> List<ListShortItem> = { cabinsVisible, uncheckedCabinsVisible, poisVisible, uncheckedPoisVisible, checkinsVisible ->
    cabinsVisible + poisVisible + uncheckedCabinsVisible + uncheckedPoisVisible + checkinsVisible
}
