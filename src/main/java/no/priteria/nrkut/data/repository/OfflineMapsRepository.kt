/*
 * Keeps the offline map records in the app database: insert, delete, per-field updates for raster
 * progress, vector progress, status and size, plus reads as a nullable one-shot, LiveData or paged
 * Flow. A download job can write progress here while the UI watches it through the LiveData or
 * paged reads. The list of all maps as LiveData is fetched once when the repository is built and
 * shared by every caller of this instance.
 */
package no.priteria.nrkut.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.dao.OfflinemapsDao
import no.priteria.nrkut.data.database.entity.OfflineMapsEntity

class OfflineMapsRepository(applicationContext: Context) {
    private val dao: OfflinemapsDao =
        AppDatabase.getDatabase(applicationContext).offlinemapsDao()
    /**
     * Read once at construction, so getAllOfflineMaps hands every caller this same LiveData object
     * and does not query again.
     */
    private val allOfflineMaps: LiveData<List<OfflineMapsEntity>> = dao.getAllOfflineMaps()

    suspend fun getSingleOfflineMap(id: Long): OfflineMapsEntity? {
        return dao.getSingleOfflineMap(id)
    }

    suspend fun updateRasterProgress(id: Long, progress: Int) {
        dao.updateRasterProgress(id, progress)
    }

    suspend fun updateVectorProgress(id: Long, progress: Int) {
        dao.updateVectorProgress(id, progress)
    }

    suspend fun updateStatus(id: Long, downloadStatus: Int) {
        dao.updateStatus(id, downloadStatus)
    }

    suspend fun updateSize(id: Long, size: Int) {
        dao.updateSize(id, size)
    }

    suspend fun delete(offlineMap: OfflineMapsEntity) {
        dao.delete(offlineMap)
    }

    /**
     * This returns at most one entity, not a list.
     */
    suspend fun getDownloadingItems(): OfflineMapsEntity? {
        return dao.getDownloadingItems()
    }

    suspend fun insert(offlineMap: OfflineMapsEntity): Long {
        return dao.insert(offlineMap)
    }

    suspend fun getListOfOfflineMaps(): List<OfflineMapsEntity> {
        return dao.getListOfOfflineMaps()
    }

    /**
     * The LiveData form of getSingleOfflineMap, which keeps observers up to date where the suspend
     * call gives a single read.
     */
    fun getOfflineMap(id: Long): LiveData<OfflineMapsEntity> {
        return dao.getSingleOfflineMapLiveData(id)
    }

    /**
     * With pageSize 40 and no placeholders, the first load defaults to 3 × 40 = 120 rows, and the
     * next page is fetched when the reader comes within 10 items of the loaded end.
     */
    fun fetchOfflineMaps(): Flow<PagingData<OfflineMapsEntity>> {
        return Pager(
            config = PagingConfig(
                pageSize = 40,
                prefetchDistance = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { dao.fetchOfflineMaps() }
        ).flow
    }

    fun getAllOfflineMaps(): LiveData<List<OfflineMapsEntity>> {
        return allOfflineMaps
    }
}
