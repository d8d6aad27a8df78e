/*
 * Builds paged lists of nearby trips, cabins and points of interest, and stores the combined
 * nearby set for a map bounding box. refreshNearbyItems gets the items inside the box from the
 * three services, works out each item's rounded distance from the user, and passes them all to the
 * repository. Each paging flow reads one entity type from the repository. As pages are mapped, it
 * refreshes any item whose detailsLoaded is false through the matching service, then marks that
 * item as loaded in the repository.
 */
package no.priteria.nrkut.data.service

import android.content.Context

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map

import com.mapbox.geojson.Point

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.database.entity.NearbyListItem
import no.priteria.nrkut.data.repository.NearListItemRepository
import no.priteria.nrkut.enums.EntityType
import no.priteria.nrkut.util.DistanceCalculator

import timber.log.Timber

class NearListItemService private constructor(applicationContext: Context) {

    /**
     * The constructor is private, so instances come only through this companion, which is given
     * the constructor reference.
     */
    companion object : SingletonHolder<NearListItemService, Context>(::NearListItemService)

    private val mItemRepository: NearListItemRepository
    private val tripService: TripService
    private val poiService: PoiService
    private val cabinService: CabinService

    init {
        mItemRepository = NearListItemRepository(applicationContext)
        this.tripService = TripService.getInstance(applicationContext)
        this.poiService = PoiService.getInstance(applicationContext)
        this.cabinService = CabinService.getInstance(applicationContext)
    }

    /**
     * The emitted item is the same object that came in, so in this emission its detailsLoaded
     * still reads false; the new flag exists only in the repository.
     */
    fun getNearbyTripsPaging(): Flow<PagingData<NearbyListItem>> {
        val nearbyTrips = mItemRepository.getNearListItems(EntityType.TRIP)

        return nearbyTrips.map {
            // filter { true } keeps every item.
            it.filter { true }.map {
                if (it.detailsLoaded) return@map it
                tripService.refresh(it.shortId)
                // The flag is set only after refresh returns, so if refresh throws, the item is
                // refreshed again the next time it is mapped.
                mItemRepository.setDetailsLoaded(true, it.shortId)
                it
            }
        }
    }

    /**
     * Follows the same lazy-detail pattern as trips, but refreshes through cabinService.
     */
    fun getNearbyCabinsPaging(): Flow<PagingData<NearbyListItem>> {
        val nearbyCabins = mItemRepository.getNearListItems(EntityType.CABIN)

        return nearbyCabins.map {
            it.filter { true }.map {
                if (it.detailsLoaded) return@map it
                cabinService.refresh(it.shortId)
                mItemRepository.setDetailsLoaded(true, it.shortId)
                it
            }
        }
    }

    /**
     * Follows the same pattern with poiService, and also logs once for every item mapped.
     */
    fun getNearbyPoisPaging(): Flow<PagingData<NearbyListItem>> {
        val nearbyPois = mItemRepository.getNearListItems(EntityType.POI)

        return nearbyPois.map {
            it.filter { true }.map {
                Timber.d("Ola var her")
                if (it.detailsLoaded) return@map it
                poiService.refresh(it.shortId)
                mItemRepository.setDetailsLoaded(true, it.shortId)
                it
            }
        }
    }

    suspend fun refreshNearbyItems(
            southWestLat: Double,
            southWestLon: Double,
            northEastLat: Double,
            northEastLon: Double,
            userLocation: Point
    ) {
        // Items are appended as trips, then cabins, then POIs. An empty list is still passed to
        // the repository.
        val nearbyItems = mutableListOf<NearbyListItem>()

        val trips = tripService.getTripsInBBox(southWestLat, southWestLon, northEastLat, northEastLon)
        trips.forEach {
            // fromLngLat takes longitude first, so lng must come before lat.
            val parsedTrip = Point.fromLngLat(it.lng, it.lat)
            val distance = DistanceCalculator.roundedDistFrom(userLocation, parsedTrip)
            nearbyItems.add(NearbyListItem(it.shortId, it.lat, it.lng, EntityType.TRIP, distance, it.detailsLoaded))
        }

        val cabins = cabinService.getCabinsInBBox(southWestLat, southWestLon, northEastLat, northEastLon)
        cabins.forEach {
            val parsedCabin = Point.fromLngLat(it.lng, it.lat)
            val distance = DistanceCalculator.roundedDistFrom(userLocation, parsedCabin)
            nearbyItems.add(NearbyListItem(it.shortId, it.lat, it.lng, EntityType.CABIN, distance, it.detailsLoaded))
        }

        val pois = poiService.getPoisInBBox(southWestLat, southWestLon, northEastLat, northEastLon)
        pois.forEach {
            val parsedPoi = Point.fromLngLat(it.lng, it.lat)
            val distance = DistanceCalculator.roundedDistFrom(userLocation, parsedPoi)
            nearbyItems.add(NearbyListItem(it.shortId, it.lat, it.lng, EntityType.POI, distance, it.detailsLoaded))
        }
        mItemRepository.refreshNearbyItems(nearbyItems)
    }
}
