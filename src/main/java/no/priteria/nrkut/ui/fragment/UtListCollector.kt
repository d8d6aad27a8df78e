/*
 * Switches the map between list mode and filter mode as the visible list changes. A non-null list
 * loads its items, makes trips, POIs and cabins always show, and resets all map filters. A null
 * list turns that off, reapplies the fragment's stored trip, cabin and POI filters, then toggles
 * layer visibility.
 */
package no.priteria.nrkut.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.util.MapUtil

internal class UtListCollector(
    private val scope: CoroutineScope,
    private val fragment: MapFragment
) : FlowCollector<UTList?> {
    override suspend fun emit(value: UTList?) {
        value?.let {
            fragment.mapFragmentViewModel.getListItems(it)
            fragment.tripMapHelper.showTripsAlways(true)
            fragment.poiMapHelper.showPoisAlways(true)
            fragment.cabinMapHelper.showCabinsAlways(true)

            val globalMapboxMap = fragment.globalMapboxMap
            MapUtil.resetAllFilters(globalMapboxMap)
            // Returning Unit keeps the let result non-null, so the run branch runs only for a null
            // list.
            Unit
        } ?: run {
            fragment.tripMapHelper.showTripsAlways(false)
            fragment.poiMapHelper.showPoisAlways(false)
            fragment.cabinMapHelper.showCabinsAlways(false)

            fragment.updateTripFilters(fragment.tripFilters)
            fragment.updateCabinFilters(fragment.cabinFilters)
            fragment.updatePOIFilters(fragment.poiFilters)
            fragment.toggleLayerVisibilityBasedOnFilters()
        }
    }
}
