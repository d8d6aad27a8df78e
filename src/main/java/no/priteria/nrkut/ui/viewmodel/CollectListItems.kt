/*
 * Loads the contents of a saved list onto the map. Ids from its entries are split by entity type
 * and passed to the matching fetchers, and the camera is animated to the bounds of the entries'
 * coordinates. Lists the user owns are read from bookmark storage and handled once, guarded by the
 * shared listIsInitatied flag. Other lists are read from the list service and reprocessed on every
 * distinct change.
 */
package no.priteria.nrkut.ui.viewmodel

import com.mapbox.geojson.Point
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.takeWhile
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.MapUtil

internal suspend fun MapFragmentViewModel.collectListItems(list: UTList, listIsInitatied: Ref.BooleanRef) {
    if(list.isOwner) {
        // takeWhile checks the flag before each emission, and the flag is set only at the end of
        // the block. After the first processed emission, the next one therefore ends the flow, and
        // if the flag is already true, nothing is processed.
        bookmarkService.getSavedItemsByListFlow(list.id).takeWhile { !listIsInitatied.element }.collectLatest { itemsInList ->

            val tripIdsInList = mutableListOf<Long>()
            val poiIdsInList = mutableListOf<Long>()
            val cabinIdsInList = mutableListOf<Long>()
            val routeIdsInList = mutableListOf<Long>()
            val geometriesInList: MutableList<Point> = mutableListOf()

            // Example: entries TRIP 5, TRIP 7 and CABIN 9 give trip ids [5, 7] and cabin ids [9],
            // while the POI and route fetchers still receive empty lists.
            itemsInList.forEach {
                when(it.itemType) {
                    EntityType.TRIP -> {tripIdsInList.add(it.shortId)}
                    EntityType.POI -> {poiIdsInList.add(it.shortId)}
                    EntityType.CABIN -> {cabinIdsInList.add(it.shortId) }
                    EntityType.ROUTE -> {routeIdsInList.add(it.shortId) }
                    else -> { /* Do nothing */ }
                }

                // Coordinates are gathered for every entry, including types outside the four
                // handled ones, so those entries still widen the bounds.
                it.coordinate?.let { geometry -> geometriesInList.add(geometry) }
            }

            // Get all data (trips, cabins, etc.) using ids found in list
            getTripsWithIds(tripIdsInList)
            getPOIsWithIds(poiIdsInList)
            getCabinsWithIds(cabinIdsInList)
            getRoutesWithIds(routeIdsInList)

            // The emptiness check is on the entries, not on the collected coordinates.
            if(itemsInList.isNotEmpty())
                MapUtil.getBounds(geometriesInList).let { bounds ->
                    animateToBounds(bounds)
                }

            listIsInitatied.element = true
        }
    } else {
        // A null list result is skipped, and identical consecutive values are dropped before
        // collection.
        listService.getList(list.id).distinctUntilChanged().collectLatest { itemsInList ->

            itemsInList?.let { utList ->
                val tripIdsInList = mutableListOf<Long>()
                val poiIdsInList = mutableListOf<Long>()
                val cabinIdsInList = mutableListOf<Long>()
                val routeIdsInList = mutableListOf<Long>()
                val geometriesInList: MutableList<Point> = mutableListOf()

                utList.items.forEach {
                    when(it.entityType) {
                        EntityType.TRIP -> {tripIdsInList.add(it.shortId)}
                        EntityType.POI -> {poiIdsInList.add(it.shortId)}
                        EntityType.CABIN -> {cabinIdsInList.add(it.shortId) }
                        EntityType.ROUTE -> {routeIdsInList.add(it.shortId) }
                        else -> { /* Do nothing */ }
                    }

                    it.coordinate?.let { geometry -> geometriesInList.add(geometry) }
                }

                // Get all data (trips, cabins, etc.) using ids found in list
                getTripsWithIds(tripIdsInList)
                getPOIsWithIds(poiIdsInList)
                getCabinsWithIds(cabinIdsInList)
                getRoutesWithIds(routeIdsInList)

                if(utList.items.isNotEmpty())
                    MapUtil.getBounds(geometriesInList).let { bounds ->
                        animateToBounds(bounds)
                    }
            }
        }
    }
}
