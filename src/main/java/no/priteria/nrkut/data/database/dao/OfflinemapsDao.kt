/*
 * Tracks offline map downloads in OFFLINEMAPS. A row is inserted, and its status, progress and
 * size are then patched column by column by id. getDownloadingItems picks the next row with status
 * 0. LiveData observes one map or all of them.
 */
package no.priteria.nrkut.data.database.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import no.priteria.nrkut.data.database.entity.OfflineMapsEntity

@Dao
interface OfflinemapsDao {
    @Query("SELECT * FROM OFFLINEMAPS")
    fun fetchOfflineMaps(): PagingSource<Int, OfflineMapsEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM OFFLINEMAPS where id = :id")
    suspend fun getSingleOfflineMap(id: Long): OfflineMapsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(offlineMap: OfflineMapsEntity): Long

    @Query("SELECT * FROM OFFLINEMAPS WHERE id = :id")
    fun getSingleOfflineMapLiveData(id: Long) : LiveData<OfflineMapsEntity>

    /**
     * Each of these updates changes only its own column on the one id, and an unknown id changes
     * nothing.
     */
    @Query("UPDATE OFFLINEMAPS SET downloadStatus = :downloadStatus WHERE id = :id")
    suspend fun updateStatus(id: Long, downloadStatus: Int)

    @Query("UPDATE OFFLINEMAPS SET vectorProgress = :vectorProgress WHERE id = :id")
    suspend fun updateVectorProgress(id: Long, vectorProgress: Int)

    @Query("UPDATE OFFLINEMAPS SET rasterProgress = :rasterProgress WHERE id = :id")
    suspend fun updateRasterProgress(id: Long, rasterProgress: Int)

    @Query("UPDATE OFFLINEMAPS SET size = :size WHERE id = :id ")
    suspend fun updateSize(id: Long, size: Int)

    /**
     * Gives only the single lowest-id row whose downloadStatus is 0, or null when there is none.
     */
    @Query("SELECT * FROM OFFLINEMAPS WHERE downloadStatus = 0 ORDER BY id ASC LIMIT 1")
    suspend fun getDownloadingItems(): OfflineMapsEntity?

    @Query("SELECT * FROM OFFLINEMAPS ORDER BY Id DESC")
    fun getAllOfflineMaps(): LiveData<List<OfflineMapsEntity>>

    /**
     * Lists oldest id first, the reverse of getAllOfflineMaps, and reads once rather than
     * observing.
     */
    @Query("SELECT * FROM OFFLINEMAPS ORDER BY id ASC")
    suspend fun getListOfOfflineMaps(): List<OfflineMapsEntity>

    /**
     * Room deletes by primary key, so only the id of the passed object matters.
     */
    @Delete
    suspend fun delete(offlineMap: OfflineMapsEntity)
}
