/*
 * Flattens the POI sub-filter groups into one stored list, then updates the map filters, cards and
 * layers.
 */
package no.priteria.nrkut.ui.fragment

internal fun MapFragment.loadPoiFilters() {
    poiFilters = mapFilterViewModel.poiFilterState.subFilters.flatMap { it.filters }

    updatePOIFilters(poiFilters)
    updateMiniCardListOnFilterChange()
    toggleLayerVisibilityBasedOnFilters()
}
