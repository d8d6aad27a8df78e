/*
 * Pairs a map filter with its sub-filters, active flag, selection count and category, and supplies
 * one inactive empty preset per category.
 */
package no.priteria.nrkut.ui.uistates

import no.priteria.nrkut.ui.models.MapFilterItem

data class MainUiFilterModel(
    val filter: MapFilterItem,
    var isActive: Boolean = false,
    val subFilters: List<UiSubfilterModel>,
    val selectedFiltersCount: Int,
    val type: FilterCategory
) {
    /**
     * Each preset holds a fresh MapFilterItem of the matching kind, is inactive, and has no
     * sub-filters and a count of 0.
     */
    companion object {
        val EmptyPoiFilter = MainUiFilterModel(MapFilterItem.POI(), false, emptyList(), 0, FilterCategory.Poi)
        val EmptyTripFilter = MainUiFilterModel(MapFilterItem.Trip(), false, emptyList(), 0, FilterCategory.Trip)
        val EmptyCabinFilter = MainUiFilterModel(MapFilterItem.Cabin(), false, emptyList(), 0, FilterCategory.Cabin)
        val EmptyMyTripFilter = MainUiFilterModel(MapFilterItem.MyTrip(), false, emptyList(), 0, FilterCategory.MyTrip)
    }
}
