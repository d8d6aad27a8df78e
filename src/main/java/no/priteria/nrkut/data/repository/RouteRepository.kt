/*
 * Gives access to routes in the local database by delegating each call to the RouteDao taken from
 * AppDatabase when the repository is built. Flow methods pass the DAO's streams straight through.
 * Suspend methods do single reads and flag updates, or insert a route together with its related
 * rows.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.RouteDao
import no.priteria.nrkut.data.database.entity.RouteEntity
import no.priteria.nrkut.data.database.entity.RouteWithAll
import no.priteria.nrkut.data.database.entity.RouteWithBookmark

class RouteRepository(applicationContext: Context) {
    private val dao: RouteDao = AppDatabase.getDatabase(applicationContext).routeDao()

    suspend fun setOffline(
        shortId: Long,
        isOffline: Boolean,
    ) {
        dao.setOffline(shortId, isOffline)
    }

    fun getRoutesWithIds(ids: List<Long>): Flow<List<RouteEntity>> {
        return dao.getRoutesWithIds(ids)
    }

    fun getRoutesWithBookmarkWithIds(ids: List<Long>): Flow<List<RouteWithBookmark>> {
        return dao.getRoutesWithBookmarkWithIds(ids)
    }

    suspend fun getSingleRoute(id: Long): RouteEntity {
        return dao.getSingleRoute(id)
    }

    fun getRoute(
        id: Long
    ): Flow<RouteEntity> {
        return dao.getRoute(id)
    }

    fun getRouteWithAll(
        id: Long
    ): Flow<List<RouteWithAll>> {
        return dao.getRouteWithAll(id)
    }

    suspend fun updateFailedToLoad(id: Long, failedToLoad: Boolean) {
        dao.updateFailedToLoad(id, failedToLoad)
    }

    suspend fun refresh(id: Long, timeout: Long): Int {
        return dao.refresh(id, timeout)
    }

    suspend fun updateIsLoading(id: Long, isLoading: Boolean) {
        dao.updateIsLoading(id, isLoading)
    }

    suspend fun insert(
        routeWithAll: RouteWithAll,
    ) {
        // routeEntity is forced non-null, so a RouteWithAll lacking it throws a
        // NullPointerException. Pictures, groups and areas are written in the same call, and
        // unlike the POI insert no link or type lists are passed.
        dao.insertObjectGraph(
            routeWithAll.routeEntity!!,
            routeWithAll.picturesList,
            routeWithAll.groupList,
            routeWithAll.areas
        )
    }

    suspend fun getRoutesInBBox(
        minLat: Double,
        minLon: Double,
        maxLat: Double,
        maxLon: Double,
    ): List<RouteEntity> {
        // Arguments are passed in the order minimum latitude, minimum longitude, maximum latitude,
        // maximum longitude.
        return dao.getroutesInBBox(minLat, minLon, maxLat, maxLon)
    }

    suspend fun markAvailableForOffline(
        shortId: Long,
        available: Boolean
    ) {
        // Makes the same DAO call with the same arguments as setOffline, so the two methods have
        // the same effect.
        dao.setOffline(shortId, available)
    }

}
