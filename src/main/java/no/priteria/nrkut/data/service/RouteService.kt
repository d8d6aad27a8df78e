/*
 * Serves route data to callers as database-backed flows and, on subscription, starts a background
 * refresh that may download the route over GraphQL and store it, so the flow re-emits when the
 * stored rows change. refresh keeps per-route loading and failed-to-load flags in the repository
 * around each download. The companion passes the private constructor to SingletonHolder, so
 * instances come from there rather than from callers.
 */
package no.priteria.nrkut.data.service

import android.content.Context
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.database.entity.RouteEntity
import no.priteria.nrkut.data.database.entity.RouteWithAll
import no.priteria.nrkut.data.database.entity.RouteWithBookmark
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.RouteClient
import no.priteria.nrkut.data.repository.RouteRepository
import no.priteria.nrkut.util.NetworkResult
import timber.log.Timber

class RouteService private constructor(private val applicationContext: Context) {
    private val repository = RouteRepository(applicationContext)

    suspend fun setOffline(shortId: Long, isOffline: Boolean) {
        repository.setOffline(shortId, isOffline)
    }

    /**
     * The refresh runs as a child of coroutineScope while the collect loop emits, so cached rows
     * appear at once and downloaded data follows; cancelling the collector also cancels the
     * refresh, and the flow stays open as long as the repository flow does.
     */
    fun getRouteWithAll(id: Long): Flow<List<RouteWithAll>> = flow {
        coroutineScope {
            launch {
                refresh(id)
            }
            repository.getRouteWithAll(id).collect {
                emit(it)
            }
        }
    }

    fun getRoute(id: Long): Flow<RouteEntity> = flow {
        coroutineScope {
            launch {
                refresh(id)
            }
            repository.getRoute(id).collect {
                emit(it)
            }
        }
    }

    fun getRoutesWithIds(ids: List<Long>): Flow<List<RouteEntity>> = flow {
        coroutineScope {
            launch {
                // Routes are refreshed one after another, not in parallel.
                ids.forEach {
                    refresh(it)
                }
            }
            repository.getRoutesWithIds(ids).collect {
                emit(it)
            }
        }
    }

    fun getRoutesWithBookmarkWithIds(ids: List<Long>): Flow<List<RouteWithBookmark>> {
        return repository.getRoutesWithBookmarkWithIds(ids)
    }

    suspend fun insert(objectGraph: RouteWithAll) = repository.insert(objectGraph)

    /**
     * Returns the stored route when no download is needed, the downloaded route on success, or
     * null when the download fails or yields no data.
     */
    suspend fun refresh(routeId: Long): RouteEntity? {
        // Epoch seconds, one day back
        val refreshFrom = System.currentTimeMillis() / 1000 - 86400
        // Clearing this before the freshness check means an early return also drops an earlier
        // failure mark.
        repository.updateFailedToLoad(routeId, false)
        // A non-zero result from repository.refresh skips the network and returns the stored row;
        // at current time 1,000,000 s, refreshFrom is 913,600.
        if (repository.refresh(id = routeId, timeout = refreshFrom) != 0) return repository.getSingleRoute(routeId)
        repository.updateIsLoading(routeId, true)
        val result = RouteClient.downloadRoute(Apollo.apolloClient(), routeId, applicationContext)
        if (result is NetworkResult.Success) {
            // An empty success payload only clears the loading flag, and the failed flag stays
            // false.
            val objectGraph = result.data ?: run {
                repository.updateIsLoading(routeId, false)
                return null
            }
            // The graph is inserted before the flags are cleared, so observers see the new rows
            // before isLoading turns false.
            this.insert(objectGraph)
            repository.updateFailedToLoad(routeId, false)
            repository.updateIsLoading(routeId, false)
            Timber.d("Trip loaded ${objectGraph.routeEntity!!.name}")
            return objectGraph.routeEntity
        } else if (result is NetworkResult.Error) {
            // Download failed: clear the loading flag
            repository.updateFailedToLoad(routeId, true)
            repository.updateIsLoading(routeId, false)
        }
        return null
    }

    suspend fun getRoutesInBBox(minLat: Double, minLon: Double, maxLat: Double, maxLon: Double): List<RouteEntity> {
        return repository.getRoutesInBBox(minLat, minLon, maxLat, maxLon)
    }

    suspend fun markAvailableForOffline(shortId: Long, isAvailable: Boolean) {
        return repository.markAvailableForOffline(shortId, isAvailable)
    }

    companion object : SingletonHolder<RouteService, Context>(::RouteService)
}
