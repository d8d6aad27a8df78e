/*
 * Mutable holder for a single trip-type MapFilterItem.
 */
package no.priteria.nrkut.ui.models

data class TripFilterModel(
    var tripTypes: MapFilterItem
)
