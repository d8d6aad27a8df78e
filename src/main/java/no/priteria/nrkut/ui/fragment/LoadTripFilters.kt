/*
 * Flattens the trip sub-filter groups into one stored list, then updates the map filters, cards
 * and layers.
 */
package no.priteria.nrkut.ui.fragment

internal fun MapFragment.loadTripFilters() {
    tripFilters = mapFilterViewModel.tripFilterState.subFilters.flatMap { it.filters }

    updateTripFilters(tripFilters)
    updateMiniCardListOnFilterChange()
    toggleLayerVisibilityBasedOnFilters()
}
