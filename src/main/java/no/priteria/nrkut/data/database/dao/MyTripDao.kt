/*
 * Reads and writes the MYTRIP table through Room. Rows keyed by shortId are upserted, get single
 * flags patched, and are read as paging sources, flows or box-filtered lists. refresh combines two
 * EXISTS checks into one staleness answer. deleteAllAndInsertTransaction swaps the table contents
 * inside one transaction.
 */
package no.priteria.nrkut.data.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.data.database.entity.MyTripEntity

@Dao
interface MyTripDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(cabins: List<MyTripEntity>)

    /**
     * REPLACE removes any row with the same primary key before writing, and the returned Long is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(trip: MyTripEntity): Long

    /**
     * These UPDATEs match on shortId, so an id with no row changes nothing and raises no error.
     */
    @Query("UPDATE MYTRIP SET failedToLoad = :failedToLoad WHERE shortId = :id")
    suspend fun updateFailedToLoad(id: Long, failedToLoad: Boolean)

    @Query("UPDATE MYTRIP SET isLoading = :isLoading WHERE shortId = :id")
    suspend fun updateIsLoading(id: Long, isLoading: Boolean)

    @Query("UPDATE MYTRIP SET isPublic = :isPublic WHERE shortId = :id")
    suspend fun updateMyTrip(id: Long, isPublic: Boolean)

    @Query("UPDATE MYTRIP SET isOffline = :isOffline WHERE shortId = :id")
    suspend fun setOffline(id: Long, isOffline: Boolean)

    @Query("SELECT * FROM MYTRIP")
    fun getMyTripsPaging(): PagingSource<Int, MyTripEntity>

    /**
     * The bounds are strict, so trips lying exactly on an edge are left out. At most 2500 rows
     * come back, and ordering by shortId keeps the lowest ids when the cap is hit.
     */
    @Query("SELECT * FROM MYTRIP WHERE lat > :southWestLat AND lng > :southWestLon AND lat < :northEastLat AND lng < :northEastLon ORDER BY shortId ASC LIMIT 2500")
    suspend fun getMyTripsInBBox(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ): List<MyTripEntity>

    @Query("SELECT count(*) FROM MYTRIP")
    fun count(): Flow<Int>

    @Query("DELETE FROM MYTRIP")
    suspend fun deleteAll()

    @Transaction
    suspend fun deleteAllAndInsertTransaction(trips: List<MyTripEntity>) {
        deleteAll()
        insertAll(trips)
    }

    @Transaction
    @Query("SELECT EXISTS(SELECT * FROM MYTRIP WHERE shortId = :id AND failedToLoad = 1)")
    suspend fun needToForceRefresh(id: Long): Int

    /**
     * strftime('%s','now') gives seconds, so unixTime must hold seconds. The timeout in
     * milliseconds is bound as an integer and divided down to whole seconds, so 90500 gives 90.
     * Abs makes future times count as stale too.
     */
    @Transaction
    @Query("SELECT EXISTS(SELECT * FROM MYTRIP WHERE shortId = :id AND  Abs(unixTime - CAST(strftime('%s','now') as float)) > :timeout/1000)")
    suspend fun needToTimeRefresh(id: Long, timeout: Long): Int

    /**
     * Returns 0 when the row is marked failedToLoad. Otherwise it returns 1 only when the row
     * exists and is older than timeout, and 0 when it is fresh or missing.
     */
    @Transaction
    suspend fun refresh(id: Long, timeout: Long): Int {
        if (needToForceRefresh(id) == 1) {
            return 0 //force refresh
        }
        return needToTimeRefresh(id, timeout)
    }

    @Query("SELECT * FROM MYTRIP WHERE shortId IN (:ids)")
    fun getAllMyTripsWithBookmarkWithIds(ids: List<Long>): Flow<List<MyTripEntity>>

    @Query("SELECT * FROM MYTRIP WHERE shortId = :id")
    fun getMyTrip(id: Long): Flow<MyTripEntity>

    /**
     * Uses the same strict box as getMyTripsInBBox but has no LIMIT or ORDER BY, so every match is
     * emitted again on each table change.
     */
    @Query("SELECT * FROM MYTRIP WHERE lat > :southWestLat AND lng > :southWestLon AND lat < :northEastLat AND lng < :northEastLon")
    fun getMyTripsInBBoxFlow(
        southWestLat: Double,
        southWestLon: Double,
        northEastLat: Double,
        northEastLon: Double
    ): Flow<List<MyTripEntity>>
}
