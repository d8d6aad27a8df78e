/*
 * Re-sends the stored trip filters to the map, then refreshes the cards and layers.
 */
package no.priteria.nrkut.ui.fragment

internal fun MapFragment.applyTripFilters() {
    updateTripFilters(tripFilters)
    updateMiniCardListOnFilterChange()
    toggleLayerVisibilityBasedOnFilters()
}
