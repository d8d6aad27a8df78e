/*
 * Serves cabin data from a local repository and keeps it current by downloading cabins through a
 * GraphQL client. Single-cabin flows start a refresh and stream the stored row at the same time,
 * so callers see cached data first and then the new row once the download has been inserted.
 * refresh uses a one-day cutoff and the detailsLoaded flag to decide whether to download, and sets
 * the loading and failure flags in the repository as it goes. Bounding-box queries pass through to
 * the repository, except the bookmark variant, which ranks cabins by distance to the user and
 * keeps the five nearest.
 */
package no.priteria.nrkut.data.service

import android.content.Context

import com.mapbox.geojson.Point

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.CabinWithAll
import no.priteria.nrkut.data.database.entity.CabinWithBookmark
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.CabinClient
import no.priteria.nrkut.data.repository.CabinRepository
import no.priteria.nrkut.domain.EntitySorted
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.data.mappers.CabinMapper
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.util.CabinUtil
import no.priteria.nrkut.util.DistanceCalculator
import no.priteria.nrkut.util.NetworkResult

import timber.log.Timber

class CabinService private constructor(
    private val applicationContext: Context
) {

    /**
     * Used only by refresh, which creates a venue from each downloaded cabin entity.
     */
    private val venuesService = VenueService.getInstance(applicationContext)
    internal val repository = CabinRepository(applicationContext)

    /**
     * The launched refresh runs alongside the collection inside coroutineScope, and the scope
     * waits for both to finish; a refreshed row reaches the caller as a later emission of the
     * repository flow.
     */
    fun getCabin(id: Long): Flow<CabinEntity?> = flow {
        coroutineScope {
            launch { refresh(id) }
            repository.getCabin(id).collect {
                emit(it)
            }
        }
    }

    /**
     * Same refresh-while-streaming pattern as getCabin, for the full object graph.
     */
    fun getCabinWithAll(id: Long): Flow<CabinWithAll?> = flow {
        coroutineScope {
            launch { refresh(id) }
            repository.getCabinWithAll(id).collect {
                emit(it)
            }
        }
    }

    fun getCabinsWithIdsFlow(ids: List<Long>) =
        repository.getAllCabinsWithIdFlow(ids)

    fun getAllCabinsWithBookmarkWithIds(ids: List<Long>) =
        repository.getAllCabinsWithBookmarkWithIds(ids)

    suspend fun getCabinWithBookmark(id: Long) =
        repository.getCabinWithBookmark(id)

    suspend fun insert(objectGraph: CabinWithAll) = repository.insert(objectGraph)

    /**
     * Returns the stored entity without any network call when the repository reports a non-zero
     * result for the cutoff and the stored row already has its details. Otherwise it downloads the
     * cabin, inserts it and returns the downloaded cabin entity, or null on failure.
     */
    suspend fun refresh(cabinId: Long): CabinEntity? {
        // one day in seconds
        val cutOff = System.currentTimeMillis() / 1000L - 86400L
        // The failure flag is cleared before every attempt, including ones that end up returning
        // the stored row.
        repository.updateFailedToLoad(cabinId, false)
        // A row from the compact map data is recent but has no details yet, so it is downloaded too.
        val stored = repository.getSingleCabin(cabinId)
        // && short-circuits left to right, so repository.refresh is always called, and the stored
        // row is only consulted when that result is non-zero.
        if (repository.refresh(cabinId, cutOff) != 0 && stored?.detailsLoaded == true) return stored
        // Set before the network call so observers of the row can show progress while the download
        // runs.
        repository.updateIsLoading(cabinId, isLoading = true)
        val apolloClient = Apollo.apolloClient()
        return when (val cabin =
            CabinClient.downloadCabin(apolloClient, cabinId, applicationContext)) {
            is NetworkResult.Success -> cabin.data?.let { insertedEntity ->
                insert(insertedEntity)
                repository.updateFailedToLoad(cabinId, false)
                repository.updateIsLoading(cabinId, false)
                // A successful result without a cabin entity yields null, and no venue is created.
                insertedEntity.cabinEntity?.let {
                    venuesService.createFromCabinAndInsert(it)
                    it
                }
            }
            is NetworkResult.Error -> null.also {
                // Only the loading flag is reset here; the failure flag keeps the value cleared at
                // the start.
                repository.updateIsLoading(cabinId, isLoading = false)
            }
            else -> null
        }
    }

    suspend fun getCabinsInBBox(
        minLat: Double,
        minLon: Double,
        maxLat: Double,
        maxLon: Double
    ) =
        repository.getCabinsInBBox(
            minLat,
            minLon,
            maxLat,
            maxLon
        )

    fun getFilteredCabinIdsInBBoxFlow(
        minLat: Double,
        minLon: Double,
        maxLat: Double,
        maxLon: Double,
        cabinFilters: List<MapFilterItem>
    ): Flow<List<Long>> =
        repository.getFilteredCabinIdsInBBoxFlow(
            minLat,
            minLon,
            maxLat,
            maxLon,
            cabinFilters
        )

    fun getCabinsInBBoxFlow(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ): Flow<List<CabinEntity>> =
        repository.getCabinsInBBoxFlow(
            southWestLat,
            southWestLon,
            northEastLat,
            northEastLon
        )

    fun markAvailableForOffline(cabinId: Long, isAvailable: Boolean) =
        repository.markAvailableForOffline(cabinId, isAvailable)

    /**
     * distinctUntilChanged drops repeated identical lists, so the sort and any refreshes run only
     * when the rows actually change. Each emission is ordered by rounded distance, and only the
     * first five are kept.
     */
    fun getCabinWithBookmarkInBBox(
        southWestLat: Double, southWestLon: Double, northEastLat: Double, northEastLon: Double,
        userLocation: Point
    ): Flow<List<ListShortItem>> =
        repository.getCabinWithBookmarkInBBox(
            southWestLat,
            southWestLon,
            northEastLat,
            northEastLon
        ).distinctUntilChanged()
            .map { cabinList ->
                cabinList.asSequence().map {
                    EntitySorted(
                        it, DistanceCalculator.roundedDistFrom(
                            userLocation,
                            Point.fromLngLat(it.cabinEntity.lng, it.cabinEntity.lat)
                        )
                    )
                }
                    .sortedBy { it.sortOrder }
                    .take(5)
                    .mapTo(mutableListOf()) { cabinWithBookmark ->
                        if (!(cabinWithBookmark.entity as CabinWithBookmark).cabinEntity.detailsLoaded)
                            // Awaited inside the mapping step, so an emission waits for up to five
                            // sequential downloads of cabins that lack details.
                            refresh((cabinWithBookmark.entity as CabinWithBookmark).cabinEntity.shortId)
                        CabinMapper.toShortItem(
                            cabinWithBookmark.entity as CabinWithBookmark
                        ).apply {
                            // Holds the same rounded distance used for sorting, so the item
                            // carries its distance onward.
                            sortOrder = DistanceCalculator.roundedDistFrom(
                                userLocation,
                                Point.fromLngLat(
                                    (cabinWithBookmark.entity as CabinWithBookmark).cabinEntity.lng,
                                    (cabinWithBookmark.entity as CabinWithBookmark).cabinEntity.lat
                                )
                            )
                        }
                    }
            }


    suspend fun countCabinsNewerThan(timestamp: Long): Int = repository.countCabinsNewerThan(timestamp)

    fun insertAll(entities: List<CabinEntity>) {
        repository.insertAll(entities)
    }

    @ExperimentalCoroutinesApi
    fun getCabinIconNames(): Flow<List<String>> = channelFlow {
        repository.getCabinServiceLevels().collectLatest {

            val result = mutableListOf<String>()
            it.forEach { serviceLevel ->
                CabinUtil.getIconName(isDntCabin = true, serviceLevel, false).let { iconName ->
                    if (iconName.isNullOrBlank())
                        // A blank name is only logged and is still added to the list with its
                        // suffixed variant.
                        Timber.e(serviceLevel)
                    result.add(iconName)
                    result.add(iconName + "_aktiv")
                }
                CabinUtil.getIconName(isDntCabin = false, serviceLevel, false).let { iconName ->
                    if (iconName.isNullOrBlank())
                        Timber.e(serviceLevel)
                    result.add(iconName)
                    result.add(iconName + "_aktiv")
                }

            }
            // Icons that are not tied to a service level
            result.add("sjekkut")
            result.add("sjekkut_active")

            // One list is sent per repository emission.
            send(result)
        }
    }

    /**
     * The constructor is private, so instances come from this holder, which builds them with a
     * Context.
     */
    companion object :
        SingletonHolder<CabinService, Context>(::CabinService) {


    }


}
