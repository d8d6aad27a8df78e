/*
 * Gives trip records from the shared app database as one-shot suspend calls, observable Flow
 * streams and a paged Flow, passing each call through to the trip DAO. The DAO is taken once, at
 * construction, from the database built with the given context, and every method uses it.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.MyTripDao
import no.priteria.nrkut.data.database.entity.MyTripEntity

class MyTripRepository(applicationContext: Context) {
    private val dao: MyTripDao = AppDatabase.getDatabase(applicationContext).myTripDao()

    suspend fun updateFailedToLoad(id: Long, failedToLoad: Boolean) {
        dao.updateFailedToLoad(id, failedToLoad)
    }

    /**
     * Returns the DAO's Int result unchanged, and does not read it.
     */
    suspend fun refresh(id: Long, timeout: Long): Int {
        return dao.refresh(id, timeout)
    }

    suspend fun updateIsLoading(id: Long, isLoading: Boolean) {
        dao.updateIsLoading(id, isLoading)
    }

    suspend fun updateMyTrip(id: Long, isShared: Boolean) {
        dao.updateMyTrip(id, isShared)
    }

    /**
     * This goes to the DAO's deleteAllAndInsertTransaction rather than an insert-only call, so
     * what gets removed before the insert is decided there.
     */
    suspend fun insertAll(myTrips: List<MyTripEntity>) {
        dao.deleteAllAndInsertTransaction(myTrips)
    }

    fun getMyTrip(id: Long): Flow<MyTripEntity> {
        return dao.getMyTrip(id)
    }

    fun count(): Flow<Int> {
        return dao.count()
    }

    /**
     * This streams the DAO's Flow for the box whose corners are the south-west and north-east
     * points; the suspend version below returns a single list instead.
     */
    fun getMyTripsInBBoxFlow(
        southWestLat: Double, southWestLon: Double,
        northEastLat: Double, northEastLon: Double
    ): Flow<List<MyTripEntity>> {
        return dao.getMyTripsInBBoxFlow(
            southWestLat, southWestLon,
            northEastLat, northEastLon
        )
    }

    suspend fun getMyTripsInBBox(
        southWestLat: Double, southWestLon: Double,
        northEastLat: Double, northEastLon: Double
    ): List<MyTripEntity> {
        return dao.getMyTripsInBBox(
            southWestLat, southWestLon,
            northEastLat, northEastLon
        )
    }

    fun getAllMyTripsWithBookmarkWithIds(ids: List<Long>): Flow<List<MyTripEntity>> {
        return dao.getAllMyTripsWithBookmarkWithIds(ids)
    }

    /**
     * Each call builds a new Pager, and the factory lambda gives it a fresh PagingSource on every
     * invalidation; with pageSize 3, the default first load is 3 × 3 = 9 rows, and
     * prefetchDistance 1 asks for the next page when the item one before the loaded edge is
     * reached.
     */
    fun getMyTripsFlow(): Flow<PagingData<MyTripEntity>> {
        return Pager(
            config = PagingConfig(
                pageSize = 3,
                prefetchDistance = 1,
                enablePlaceholders = true
            ),
            pagingSourceFactory = { dao.getMyTripsPaging() }
        ).flow

    }

}
