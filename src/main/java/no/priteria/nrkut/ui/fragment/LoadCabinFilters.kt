/*
 * Flattens the cabin sub-filter groups into one stored list, then updates the map filters, cards
 * and layers.
 */
package no.priteria.nrkut.ui.fragment

internal fun MapFragment.loadCabinFilters() {
    cabinFilters = mapFilterViewModel.cabinFilterState.subFilters.flatMap { it.filters }

    updateCabinFilters(cabinFilters)
    updateMiniCardListOnFilterChange()
    toggleLayerVisibilityBasedOnFilters()
}
