/*
 * Supplies points of interest to callers by pairing flows from POIRepository with network
 * refreshes through PoiClient, which write their results back into the same repository. A refresh
 * downloads a POI only when the repository reports it stale, sets loading and failed-to-load flags
 * around the download, stores the whole downloaded graph and then builds a venue from it. The
 * nearby list ranks POIs by rounded distance from the user, keeps the nearest five and fetches
 * details for any of them that lack them. Instances come from the companion singleton holder,
 * keyed by Context.
 */
package no.priteria.nrkut.data.service

import android.content.Context

import com.mapbox.geojson.Point

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.database.entity.POIWithAll
import no.priteria.nrkut.data.database.entity.POIWithLinks
import no.priteria.nrkut.data.database.entity.PoiType
import no.priteria.nrkut.data.database.entity.PoiWithBookmark
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.PoiClient
import no.priteria.nrkut.data.mappers.PoiMapper
import no.priteria.nrkut.data.repository.POIRepository
import no.priteria.nrkut.domain.EntitySorted
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.ui.models.MapFilterItem
import no.priteria.nrkut.util.DataResult
import no.priteria.nrkut.util.DistanceCalculator
import no.priteria.nrkut.util.NetworkResult
import no.priteria.nrkut.util.POIUtil

class PoiService private constructor(private val applicationContext: Context) {

    private val venueService = VenueService.getInstance(applicationContext)
    internal var repository = POIRepository(applicationContext)

    /**
     * coroutineScope waits for the launched refresh to finish before returning, so the repository
     * flow is only collected after the download attempt has completed or been skipped.
     */
    fun getPoi(id: Long) : Flow<POIEntity?> = flow {
        coroutineScope {
            launch {
                refresh(id)
            }
        }
        repository.getPoi(id).collect { value -> // Forward the result to the caller
            emit(value)
        }
    }


    /** Refresh the Poi from API if needed and return the refreshed Poi,
     *  the cached Poi, or an error if neither is available */
    suspend fun refresh(poiId: Long): DataResult<POIEntity> {
        // Timestamps are in epoch seconds, so 86400 is 24 hours; a current time of 1,000,000 s
        // gives a cutoff of 913,600 s for the staleness check.
        val oneDayInThePast: Long = (System.currentTimeMillis() /1000) - 86400
        // The failed-to-load flag is reset at the start of every call, including calls that end up
        // returning the cached row.
        repository.updateFailedToLoad(poiId, false)

        // If the poi does not need refreshing, return the cached version
        if (repository.refresh(poiId, oneDayInThePast) != 0) {
            val poi = repository.getSinglePoi(poiId)
            return if (poi != null) DataResult.Cached(poi) else DataResult.Error(null)
        }

        //Download poi and all relations
        repository.updateIsLoading(poiId, true)
        val result = PoiClient.downloadPoi(Apollo.apolloClient(), poiId, applicationContext)
        when (result) {
            is NetworkResult.Success -> {
                val poiWithAll = result.data;
                if (poiWithAll == null) {
                    repository.updateIsLoading(poiId, false)
                    return DataResult.Error(null)
                } else {
                    repository.updateIsLoading(poiId, false)
                    // The whole graph is stored before the venue is created, so the venue is built
                    // only from data that has already been saved.
                    insert(poiWithAll)

                    //Create venue from the Poi and return the refreshed Poi
                    val poiEntity = poiWithAll.poiEntity!!
                    venueService.createFromPoiAndInsert(poiEntity)
                    return DataResult.Refreshed(poiEntity)
                }
            }
            is NetworkResult.Error -> {
                repository.updateIsLoading(poiId, false)

                //Return cached version if the Poi has been cached
                return repository.getSinglePoi(poiId)?.let {
                    DataResult.Cached(it)
                } ?: DataResult.Error(null)
            }
            else -> {
                repository.updateIsLoading(poiId, false)
                return DataResult.Error(null)
            }
        }
    }

    suspend fun insert(objectGraph:POIWithAll) {
        repository.insert(objectGraph)
    }

    /** Get Poi with all relations given by the Poi id and
     * refresh POI with all relations if needed  **/
    fun getPoiWithAll(id: Long) : Flow<POIWithAll> = flow {
        // Here collection runs inside the scope, so the refresh runs alongside it and stored rows
        // are emitted before the download finishes, unlike getPoi.
        coroutineScope {
            launch {
                refresh(id)
            }
            repository.getPOIWithAll(id).collect { value -> // Forward the result to the caller
                emit(value)
            }
        }
    }

    fun getPoisWithIdsFlow(ids: List<Long>) : Flow<List<POIEntity>> {
        return repository.getPoisWithIdsFlow(ids)
    }

    fun getAllPoisWithBookmarkWithIds(ids: List<Long>) : Flow<List<PoiWithBookmark>> {
        return repository.getAllPoisWithBookmarkWithIds(ids)
    }

    suspend fun getPoisInBBox(southWestLat: Double, southWestLon: Double,
                              northEastLat: Double, northEastLon: Double
    ): List<POIEntity> {
        return repository.getPoisInBBox(southWestLat, southWestLon, northEastLat, northEastLon)
    }

    suspend fun getPoiWithBookmark(id: Long) : PoiWithBookmark {
        return repository.getPoiWithBookmark(id)
    }

    fun getPoisInBBoxFlow(southWestLat: Double, southWestLon: Double,
                          northEastLat: Double, northEastLon: Double): Flow<List<POIEntity>> {
        return repository.getPoisInBBoxFlow(southWestLat, southWestLon, northEastLat, northEastLon)
    }

    fun getFilteredPoiIdsInBBoxFlow(southWestLat: Double, southWestLon: Double,
                                    northEastLat: Double, northEastLon: Double,
                                    poiFilters : List<MapFilterItem>): Flow<List<Long>> {
        return repository.getFilteredPoiIdsInBBoxFlow(southWestLat, southWestLon,
            northEastLat, northEastLon, poiFilters)
    }

    fun getPoiWithBookmarkInBBox(
        southWestLat: Double, southWestLon: Double,
        northEastLat: Double, northEastLon: Double, userLocation: Point
    ): Flow<List<ListShortItem>> {
        // distinctUntilChanged drops repeated identical lists, so unchanged results do not redo
        // the sorting or trigger refreshes.
        return repository.getPoiWithBookmarkInBBox(
            southWestLat, southWestLon,
            northEastLat, northEastLon
        ).distinctUntilChanged()
            .map { pois ->
                pois
                    .map {
                        // Each row is wrapped with its rounded distance so it can be sorted, and
                        // only the five nearest are kept.
                        EntitySorted(
                            it,
                            DistanceCalculator.roundedDistFrom(
                                userLocation,
                                Point.fromLngLat(it.poiEntity.lng, it.poiEntity.lat)
                            )
                        )
                    }.sortedBy { it.sortOrder }
                    .take(5)
                    .map {
                        // EntitySorted holds the row under a general type, so it is cast back to
                        // the PoiWithBookmark that was wrapped above.
                        val poiWithBookmark = it.entity as PoiWithBookmark

                        //If the poi does not have details, try to refresh it before UI is displayed
                        if (!poiWithBookmark.poiEntity.detailsLoaded) {
                            // This suspends inside map, so up to five sequential downloads can
                            // delay each emitted list; the row being mapped is the one read before
                            // the refresh.
                            refresh(poiWithBookmark.poiEntity.shortId)
                        }
                        val shortItem = PoiMapper.toShortItem(poiWithBookmark)
                        // The distance is computed again because the short item keeps its own
                        // sortOrder, separate from the EntitySorted wrapper.
                        shortItem.sortOrder =
                            DistanceCalculator.roundedDistFrom(
                                userLocation,
                                Point.fromLngLat(
                                    poiWithBookmark.poiEntity.lng,
                                    poiWithBookmark.poiEntity.lat
                                )
                            )
                        shortItem
                    }
            }
    }

    suspend fun markAvailableForOffline(poiId: Long, isAvailable: Boolean) {
        repository.markAvailableForOffline(poiId, isAvailable)
    }

    suspend fun countPoisNewerThan(timestamp: Long): Int {
        return repository.countPoisNewerThan(timestamp)
    }

    suspend fun insertAllWithPoiTypes(poiWithTypesList: List<Pair<POIEntity, List<PoiType>>>) {
        repository.insertAllWithPoiTypes(poiWithTypesList)
    }

    fun getPoiWithLinks(shortId: Long) : Flow<POIWithLinks> {
        return repository.getPoiWithLinks(shortId)
    }

    /** Return icon names for all present POI primary types */
    fun getPoiIconNames() : Flow<List<String>> {
        return channelFlow {
            // collectLatest cancels an unfinished pass when a new list of primary types arrives,
            // so only the newest list is sent.
            repository.getPoiPrimaryTypes().collectLatest {
                val poiIcons: MutableList<String> = mutableListOf()
                for (poiIcon in it) {
                    // Each type adds two names, the base icon and its _aktiv variant, so two types
                    // plus the two fixed entries give six names.
                    val baseIcon = POIUtil.getIconName(poiIcon, false)
                    poiIcons.add(baseIcon)
                    poiIcons.add("${baseIcon}_aktiv")
                }
                poiIcons.add("sjekkut")
                poiIcons.add("sjekkut_active")
                send(poiIcons)
            }
        }
    }

    /** Singleton pattern */
    companion object : SingletonHolder<PoiService, Context>(::PoiService)
}
