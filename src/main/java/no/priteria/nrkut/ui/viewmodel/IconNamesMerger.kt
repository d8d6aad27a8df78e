/*
 * Concatenates trip, POI and cabin marker names in that order and keeps duplicates.
 */
package no.priteria.nrkut.ui.viewmodel

class IconNamesMerger {
    operator fun invoke(
        tripMarkers: List<String>, poiMarkers: List<String>, cabinMarkers: List<String>
    ): List<String> {
        return tripMarkers + poiMarkers + cabinMarkers
    }
}
