/*
 * Merges up to four reactive queries for trip, POI, cabin and own-trip ids inside a map bounding
 * box into one stream, and publishes the merged result to a LiveData. A category is queried only
 * when its visibility flag is set. A hidden category contributes a single empty list instead. The
 * merged values go through ItemsAroundPointCombiner, built with shortId. Each distinct result is
 * handed to ItemsAroundPointPublisher for liveData.
 */
package no.priteria.nrkut.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import no.priteria.nrkut.ui.models.MapFilterItem

internal suspend fun MapFragmentViewModel.collectItemsAroundPoint(
    tripsAreVisible: Boolean,
    southWest: Point,
    northEast: Point,
    tripFilters: List<MapFilterItem>,
    myTripsAreVisible: Boolean,
    cabinsAreVisible: Boolean,
    cabinFilters: List<MapFilterItem>,
    poisAreVisible: Boolean,
    poiFilters: List<MapFilterItem>,
    shortId: Long,
    liveData: MutableLiveData<List<Long>>
) {
    // combine emits only after every source has emitted once, then re-emits with each source's
    // latest list whenever any source changes. The outer distinctUntilChanged drops repeated
    // results, and collectLatest cancels an unfinished publish when a newer value arrives.
    combine(
        if (tripsAreVisible) {
            tripService.getFilteredTripIdsInBBoxFlow(
                southWestLat = southWest.latitude(),
                southWestLon = southWest.longitude(),
                northEastLat = northEast.latitude(),
                northEastLon = northEast.longitude(),
                tripFilters = tripFilters
            ).distinctUntilChanged()
        } else {
            // A one-value flow keeps combine from waiting on a hidden category, and its empty list
            // stays as that category's latest value.
            flowOf(emptyList())
        },
        if(poisAreVisible) {
            poiService.getFilteredPoiIdsInBBoxFlow(
                southWestLat = southWest.latitude(),
                southWestLon = southWest.longitude(),
                northEastLat = northEast.latitude(),
                northEastLon = northEast.longitude(),
                poiFilters = poiFilters
            ).distinctUntilChanged()
        } else {
            flowOf(emptyList())
        },
        if (cabinsAreVisible) {
            // The cabin query uses min/max naming, so the southwest corner maps to the minimum
            // coordinates and the northeast corner to the maximum.
            cabinService.getFilteredCabinIdsInBBoxFlow(
                minLat = southWest.latitude(),
                minLon = southWest.longitude(),
                maxLat = northEast.latitude(),
                maxLon = northEast.longitude(),
                cabinFilters = cabinFilters
            ).distinctUntilChanged()
        } else {
            flowOf(emptyList())
        },
        if (myTripsAreVisible) {
            myTripService.getMyTripIdsInBBoxFlow(
                southWestLat = southWest.latitude(),
                southWestLon = southWest.longitude(),
                northEastLat = northEast.latitude(),
                northEastLon = northEast.longitude()
            ).distinctUntilChanged()
        } else {
            flowOf(emptyList())
        },
        ItemsAroundPointCombiner(shortId)::invoke
    ).distinctUntilChanged()
        .collectLatest(ItemsAroundPointPublisher(liveData)::invoke)
}
