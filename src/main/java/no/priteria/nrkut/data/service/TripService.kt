package no.priteria.nrkut.data.service

import kotlinx.coroutines.flow.firstOrNull
import no.priteria.nrkut.data.mappers.TripMapper

import android.content.Context

import com.mapbox.geojson.Point

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.database.entity.TripEntity
import no.priteria.nrkut.data.database.entity.TripRecommendedCabin
import no.priteria.nrkut.data.database.entity.TripRecommendedPoi
import no.priteria.nrkut.data.database.entity.TripWithAll
import no.priteria.nrkut.data.database.entity.TripWithBookmark
import no.priteria.nrkut.data.database.entity.TripWithLinks
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.TripClient
import no.priteria.nrkut.data.repository.MyTripRepository
import no.priteria.nrkut.data.repository.TripRepository
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.models.UTTrip
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.util.DataResult
import no.priteria.nrkut.util.NetworkResult
import no.priteria.nrkut.util.TripUtil

/**
 * Instances come from the companion's SingletonHolder (or TripServiceFactory).
 */
class TripService internal constructor(private val applicationContext: Context) {

    /**
     * Used only after a successful download in refresh, to build venue records from the downloaded
     * trip.
     */
    private val venueService = VenueService.getInstance(applicationContext)
    internal val repository = TripRepository(applicationContext)
    internal val myTripRepository: MyTripRepository = MyTripRepository(applicationContext)

    suspend fun setOffline(tripId: Long, isOffline: Boolean) {
        repository.setOffline(tripId, isOffline)
    }

    fun getTripsWithIdsFlow(ids: List<Long>): Flow<List<UTTrip>> =
        repository.getTripsWithIdsFlow(ids).map { trips -> trips.map { TripMapper.tripEntityToTripDomain(it) } }

    fun getAllTripsWithBookmarkWithIds(ids: List<Long>): Flow<List<TripWithBookmark>> =
        repository.getAllTripsWithBookmarkWithIds(ids)

    suspend fun getTripWithBookmark(id: Long): TripWithBookmark =
        repository.getTripWithBookmark(id)


    /**
     * Emits Cached for every stored value. Once refresh has run and the full graph can be read
     * back, it also emits Loading and then Refreshed. Results go out through trySend, which drops
     * a result instead of suspending when the channelFlow buffer is full, so a slow collector can
     * miss some of them.
     */
    fun getTripWithAll(id: Long, isMyTrip: Boolean = false): Flow<DataResult<UTTrip>> =
        channelFlow {
            val tripFlow: Flow<UTTrip> = getTripFlow(id, isMyTrip = isMyTrip)
            // A value that comes while a refresh is running waits for it, so the download that stores
            // the trip (and its recommendations after it) is not cancelled by its own insert.
            tripFlow.collect {
                trySend(DataResult.Cached(it))
                // A my-trip that already has both links and areas is served from storage only.
                // Every other trip goes through refresh.
                if (!isMyTrip || it.linkItemList.isNullOrEmpty() || it.areas.isNullOrEmpty()) {
                    when (val result = refresh(id)) {
                        // A null refresh ends this pass after the Cached result. No Loading or
                        // full graph is sent.
                        null -> return@collect
                        else -> {
                            // Loading marks the refresh. The full graph follows as Refreshed
                            // when it can be read back.
                            trySend(DataResult.Loading())
                        }
                    }
                    // The graph is read from storage after refresh, so it holds either the fresh
                    // download or the stored data judged recent enough. firstOrNull gives null
                    // when the flow completes without emitting.
                    val trip = repository.getTripWithAll(id).firstOrNull()
                    // If no graph can be read, this pass ends with only Cached and Loading sent.
                    if (trip != null) {
                        val uTTrip = TripMapper.tripWithAllEntityToTripDomain(trip)
                        trySend(DataResult.Refreshed(uTTrip))
                    }
                }
            }
        }

    /**
     * Only the trip-repository branch drops repeated equal values. Every my-trip emission is
     * passed on, and each one can start another refresh in the callers.
     */
    fun getTripFlow(id: Long, isMyTrip: Boolean): Flow<UTTrip> {
        return if (!isMyTrip)
            repository.getTrip(id).map { TripMapper.tripEntityToTripDomain(it) }.distinctUntilChanged() else myTripRepository.getMyTrip(id).map { TripMapper.myTripEntityToTripDomain(it) }
    }


    /**
     * Works like getTripWithAll but sends plain trips and uses send, which suspends instead of
     * dropping. One pass can send up to three values: the stored trip, the refreshed entity and
     * the full graph.
     */
    fun getTrip(id: Long, isMyTrip: Boolean = false): Flow<UTTrip> = channelFlow {

        val tripFlow = if (!isMyTrip)
            repository.getTrip(id).map { TripMapper.tripEntityToTripDomain(it) }.distinctUntilChanged() else myTripRepository.getMyTrip(id).map { TripMapper.myTripEntityToTripDomain(it) }

        tripFlow
            .collect {
                send(it)

                // A my-trip with both links and areas is served from storage only. All other trips
                // go on to refresh.
                if (isMyTrip && !it.linkItemList.isNullOrEmpty() && !it.areas.isNullOrEmpty()) return@collect

                // A null result (failed download, empty data, or any non-Success result) stops the
                // pass after the stored value.
                val trip = refresh(id)
                if (trip != null) {
                    send(TripMapper.tripEntityToTripDomain(trip))
                    val fullTrip = repository.getTripWithAll(id).firstOrNull()
                    if (fullTrip != null) {
                        val uTTrip = TripMapper.tripWithAllEntityToTripDomain(fullTrip)
                        // The graph is sent only when the mapper yields a value.
                        if (uTTrip != null) send(uTTrip)
                    }
                }
            }

    }

    suspend fun getSingleTrip(id: Long): TripEntity? = repository.getSingleTrip(id)

    /**
     * Returns the stored entity when it is recent and detailed, the downloaded entity after a
     * successful download, and null in every other case. Its database writes can make the observed
     * trip flows emit again.
     */
    suspend fun refresh(tripId: Long): TripEntity? {
        // The threshold is in seconds. For example, with now = 1,000,000 the cutoff earlierTime is
        // 1,000,000 - 86,400 = 913,600.
        val refreshHours: Long = 3600 * 24 // 24 hours
        // Divided by 1000 so the value is in seconds, the same unit as refreshHours.
        val now = System.currentTimeMillis() / 1000
        val earlierTime = now.minus(refreshHours)

        // Any earlier failure mark is cleared before each check. The Success branch clears it
        // again after storing.
        repository.updateFailedToLoad(tripId, false)

        // A nonzero result means the stored trip is returned as is with no download, once its details
        // are loaded (a trip from the compact data has none). Zero means it is downloaded again.
        val shouldRefresh = repository.refresh(tripId, earlierTime) != 0 && repository.getSingleTrip(tripId)?.detailsLoaded == true

        return if (shouldRefresh) {
            // The row is read again. The condition above has just found it with detailsLoaded set.
            repository.getSingleTrip(tripId)
        } else {
            // Set before the network call. Each result branch sets it back to
            // false.
            repository.updateIsLoading(tripId, true)

            // Waits for the network call. The isLoading flag stays true until one of the branches
            // below finishes.
            when (val networkResult =
                TripClient.downloadTrip(
                    Apollo.apolloClient(),
                    tripId,
                    applicationContext
                )) {
                is NetworkResult.Success -> {
                    // A Success result can still carry no data. That case is handled like a
                    // failure and returns null.
                    val tripResult = networkResult.data
                    if (tripResult != null) {
                        // The trip graph is stored first. The recommendations are then written for
                        // the same tripId.
                        insert(tripResult.tripWithAll)

                        // insert recommended items
                        insertRecommendedItems(
                            tripId,
                            tripResult.recommendedPois,
                            tripResult.recommendedCabins
                        )

                        repository.updateFailedToLoad(tripId, false)
                        repository.updateIsLoading(tripId, false)
                        // Assumes the downloaded graph contains its trip entity. A null here
                        // throws after the graph and recommendations are already stored, and the
                        // loading flag has already been cleared.
                        val tripEntity = tripResult.tripWithAll.tripEntity!!
                        // Venues are derived from the trip entity only after the trip is stored.
                        venueService.createFromTripAndInsert(
                            tripEntity
                        )
                        tripEntity
                    } else {
                        repository.updateIsLoading(tripId, false)
                        null
                    }
                }
                is NetworkResult.Error -> {
                    repository.updateIsLoading(tripId, false)
                    // Leaves refresh directly with null. Nothing from this download is stored.
                    return null
                }
                else -> {
                    // Any other NetworkResult kind is handled like an error: the loading flag is
                    // cleared and null is returned.
                    repository.updateIsLoading(tripId, false)
                    null
                }
            }
        }
    }

    /**
     * Replaces the trip's recommendations. Old links are cleared first, so a null list leaves that
     * kind with no links. Each POI and cabin is written through updatePoi or updateCabin before it
     * is linked to the trip by its shortId.
     */
    private suspend fun insertRecommendedItems(
        tripId: Long,
        pois: List<POIEntity>?,
        cabins: List<CabinEntity>?
    ) {
        repository.clearRecommendationsForTrip(tripId)
        // The map runs its writes one item at a time in list order, and then the links are
        // inserted in one batch.
        val recommendedPoisForTrip = pois?.map { poiEntity ->
            repository.updatePoi(poiEntity)
            TripRecommendedPoi(tripId, poiEntity.shortId)
        }
        if (recommendedPoisForTrip != null) {
            repository.insertRecommendedPoi(recommendedPoisForTrip)
        }

        val recommendedCabinsForTrip = cabins?.map { cabinEntity ->
            repository.updateCabin(cabinEntity)
            TripRecommendedCabin(tripId, cabinEntity.shortId)
        }
        if (recommendedCabinsForTrip != null) {
            repository.insertRecommendeCabin(recommendedCabinsForTrip)
        }
    }

    /**
     * Stores the whole object graph in one repository call. refresh uses it for downloaded trips.
     */
    suspend fun insert(objectGraph: TripWithAll) {
        repository.insert(objectGraph)
    }

    /**
     * Emits null when the repository finds no trip with that id.
     */
    fun getTripWithLinks(tripId: Long): Flow<TripWithLinks?> =
        repository.tripWithLinks(tripId)

    /**
     * A one-shot read of the trips inside the box given by its south-west and north-east corners.
     */
    suspend fun getTripsInBBox(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ): List<TripEntity> = repository.getTripsInBBox(
        southWestLat,
        southWestLon,
        northEastLat,
        northEastLon
    )

    /**
     * The same box query as a flow, where each emitted list is mapped to domain trips.
     */
    fun getTripsInBBoxFlow(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ): Flow<List<UTTrip>> =
        repository.getTripsInBBoxFlow(
            southWestLat,
            southWestLon,
            northEastLat,
            northEastLon
        ).map { trips -> trips.map { TripMapper.tripEntityToTripDomain(it) } }

    /**
     * Only the ids of matching trips are returned. The repository applies the filters.
     */
    fun getFilteredTripIdsInBBoxFlow(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double,
        tripFilters: List<MapFilterItem>
    ): Flow<List<Long>> = repository.getFilteredTripIdsInBBoxFlow(
        southWestLat,
        southWestLon,
        northEastLat,
        northEastLon,
        tripFilters
    )

    /**
     * Flow of trips with their bookmark state in the bounding box,
     * mapped to list items relative to [userLocation].
     */
    fun getTripWithBookmarkInBBox(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double,
        userLocation: Point
    ): Flow<List<ListShortItem>> =
        repository.getTripWithBookmarkInBBox(
            southWestLat,
            southWestLon,
            northEastLat,
            northEastLon
        )
            .distinctUntilChanged()
            .map { trips ->
                trips.map { TripMapper.toShortItem(it) }
            }

    /**
     * A plain function, not a suspend one, so the repository call runs on the caller's thread.
     */
    fun countTripsNewerThan(timestamp: Long): Int =
        repository.countTripsNewerThan(timestamp)

    /**
     * Returns whatever the repository's insertAll returns.
     */
    fun insertAll(entities: List<TripEntity>) = repository.insertAll(entities)

    /**
     * Icon names built from the trip gradings and activity types.
     */
    fun getTripIconNames(): Flow<List<String>> = channelFlow {
        // combine emits only once both sources have emitted. Each activity type with each grading
        // gives an icon name and its "_aktiv" twin; distinct keeps the first occurrence, in order.
        combine(
            repository.getTripGradings(),
            repository.getTripActivityTypes()
        ) { gradings, activityTypes ->
            activityTypes.flatMap { activityType -> gradings.mapNotNull { TripUtil.getIconName(activityType, it) } }
                .flatMap { listOf(it, "${it}_aktiv") }.distinct()
        }
            .collectLatest { send(it) }
    }

    /**
     * Observes recommended items (POI + cabin) for a trip.
     */
    fun getRecommendedItemsForTripFlow(tripId: Long): Flow<List<ListShortItem>> =
        repository.getRecommendedItemsForTripFlow(tripId)

    /**
     * Returns the ids of the cabins linked to the trip by insertRecommendedItems.
     */
    suspend fun getRecommendedCabins(tripId: Long): List<Long> =
        repository.getRecommendedCabins(tripId)

    /**
     * Returns the ids of the POIs linked to the trip by insertRecommendedItems.
     */
    suspend fun getRecommendedPois(tripId: Long): List<Long> =
        repository.getRecommendedPois(tripId)

    /**
     * Passes the constructor reference to SingletonHolder with Context as its argument type. The
     * internal constructor keeps code outside this module from calling it directly.
     */
    companion object : SingletonHolder<TripService, Context>(::TripService)
}
