/*
 * Keeps the offline map records and schedules the background work that downloads or deletes their
 * map data. Most methods pass straight through to OfflineMapsRepository. The download methods pack
 * the record's bounding box and id into WorkManager input data, and startDownload chains a vector,
 * a raster tile and a map layer worker under one unique work name. downloadOfflineTrip first
 * inserts a record sized to the trip path and marks the trip offline through TripService. delete
 * undoes that mark, removes the row, and clears the matching tile region before enqueuing a tile
 * delete worker.
 */
package no.priteria.nrkut.data.service

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.mapbox.geojson.LineString

import kotlinx.coroutines.flow.Flow

import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.TileStore.tileStore
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.database.entity.OfflineMapsEntity
import no.priteria.nrkut.data.database.entity.TripEntity
import no.priteria.nrkut.data.repository.OfflineMapsRepository
import no.priteria.nrkut.util.MapUtil
import no.priteria.nrkut.workers.DeleteMapTilesWorker
import no.priteria.nrkut.workers.DownloadMapLayersWorker
import no.priteria.nrkut.workers.DownloadMapTilesWorker
import no.priteria.nrkut.workers.DownloadVectorMapWorker

import timber.log.Timber

/**
 * The constructor is private, so instances come from the companion's SingletonHolder, which is
 * built from this constructor reference.
 */
class OfflineMapService private constructor(context: Context) {
    private val repository = OfflineMapsRepository(context)
    /**
     * Built from the application context held by UtApplication, not from the context passed to
     * this constructor.
     */
    private val tripService = TripService.getInstance(UtApplication.context.applicationContext)

    fun getOfflineMap(id: Long): LiveData<OfflineMapsEntity> {
        return repository.getOfflineMap(id)
    }

    /**
     * startDownload treats a non-null result as a download already in progress and picks the work
     * policy from it.
     */
    suspend fun getDownloadingItems() : OfflineMapsEntity? {
       return repository.getDownloadingItems()
    }

    fun getAllOfflineMaps(): LiveData<List<OfflineMapsEntity>> {
        return repository.getAllOfflineMaps()
    }

    fun fetchOfflineMaps(): Flow<PagingData<OfflineMapsEntity>> {
        return repository.fetchOfflineMaps()
    }

    suspend fun getListOfOfflineMaps(): List<OfflineMapsEntity> {
        return repository.getListOfOfflineMaps()
    }

    suspend fun getSingleOfflineMap(id: Long): OfflineMapsEntity? {
        return repository.getSingleOfflineMap(id)
    }

    suspend fun updateVectorProgress(id: Long, progress: Int) {
        repository.updateVectorProgress(id, progress)
    }

    suspend fun updateRasterProgress(id: Long, progress: Int) {
        repository.updateRasterProgress(id, progress)
    }

    suspend fun updateStatus(id: Long, downloadStatus: Int) {
        repository.updateStatus(id, downloadStatus)
    }

    suspend fun updateSize(id: Long, size: Int){
        repository.updateSize(id, size)
    }

    /**
     * Runs in this order: the trip's offline flag is cleared, the row is removed, and then the
     * tile region lookup starts; its callback may run after this function has returned.
     */
    suspend fun delete(offlineMap: OfflineMapsEntity) {
        if(offlineMap.tripShortId != null) {
            tripService.setOffline(offlineMap.tripShortId!!, false)
        }
        repository.delete(offlineMap)
        val tileStore = tileStore()
        tileStore.getAllTileRegions {
            if (it.isValue) {
                it.value?.forEach { region ->
                    offlineMap.id?.let { id ->
                        if (region.id.toInt() == id.toInt()) {
                            tileStore.removeTileRegion(region.id)

                            // Uses the same keys as the download input data; a record with no trip
                            // sends IS_DOWNLOADING_TRIP false and a trip id of 0.
                            val deleteWorkData =
                                Data.Builder()
                                    .apply {

                                        putBoolean("IS_DOWNLOADING_TRIP", offlineMap.tripShortId != null)
                                        putLong("KEY_TRIP_SHORT_ID_ARG", offlineMap.tripShortId ?: 0)
                                        putDouble("MAX_LAT", offlineMap.maxLat)
                                        putDouble("MIN_LAT", offlineMap.minLat)
                                        putDouble("MAX_LON", offlineMap.maxLon)
                                        putDouble("MIN_LON", offlineMap.minLon)
                                    }
                                    .build()
                            val deleteMapRequest =
                                OneTimeWorkRequestBuilder<DeleteMapTilesWorker>()
                                    .setInputData(deleteWorkData)
                                    .build()
                            // Enqueued on its own, with no network constraint, and outside the
                            // unique download chain.
                            WorkManager.getInstance(UtApplication.context)
                                .enqueue(deleteMapRequest)
                        }
                    }
                }
            }

            // A failed region lookup is only logged; the row has already been deleted by then.
            if (it.error != null) {
                Timber.e(it.error.toString())
            }
        }
    }

    suspend fun insert(item: OfflineMapsEntity): Long {
        return repository.insert(item)
    }

    suspend fun setDownloadStatus(id: Long, status: Int) {
       updateStatus(id, status)
        // Status -1 also resets the vector and raster progress
        if (status == -1) {
            updateVectorProgress(id, 0)
            updateRasterProgress(id, 0)
        }
    }

    /**
     * Callers obtain the shared instance through this companion rather than by constructing it.
     */
    companion object : SingletonHolder<OfflineMapService, Context>(
        ::OfflineMapService)

    suspend fun downloadOfflineTrip(trip: TripEntity): Long {
        /**
         * trip.path is read as a GeoJSON LineString; its coordinates give a bounding box that
         * MapUtil.increaseBounds then enlarges.
         */
        val geoJsonGeometry = LineString.fromJson(trip.path)
        val coordinates = geoJsonGeometry.coordinates()
        val bounds = MapUtil.increaseBounds(MapUtil.getBounds(coordinates))
        /**
         * Stored in whole seconds: 12_345 ms becomes 12 because the division is integer.
         */
        val epoch = System.currentTimeMillis() / 1000L
        val newOfflineMap =
            OfflineMapsEntity(
                name = trip.name,
                size = 0.0,
                maxLat = bounds.northeast.latitude(),
                minLat = bounds.southwest.latitude(),
                maxLon = bounds.northeast.longitude(),
                minLon = bounds.southwest.longitude(),
                unixTime = epoch,
                rasterProgress = 0,
                downloadStatus = 0,
                vectorProgress = 0,
                tripShortId = trip.shortId)
        val id = insert(newOfflineMap)
        /**
         * If the new row cannot be read back, the id is returned without marking the trip offline
         * or starting any download.
         */
        val map = getSingleOfflineMap(id) ?: return id
        tripService.setOffline(trip.shortId, true)
        downloadOfflineTripMap(map, trip.shortId)
        return id
    }

    /**
     * Network-bound workers are built from the saved bounds and id, and are handed to
     * startDownload in this order: vector map, raster tiles, map layers.
     */
    suspend fun downloadOfflineTripMap(offlineMapsEntity: OfflineMapsEntity, tripShortId: Long) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val inputData = Data.Builder()
            .apply {
                putBoolean("IS_DOWNLOADING_TRIP", true)
                putLong("KEY_TRIP_SHORT_ID_ARG", tripShortId)
                putDouble("MAX_LAT", offlineMapsEntity.maxLat)
                putDouble("MIN_LAT", offlineMapsEntity.minLat)
                putDouble("MAX_LON", offlineMapsEntity.maxLon)
                putDouble("MIN_LON", offlineMapsEntity.minLon)
                // put accepts a nullable value, so a record whose id is still null passes null
                // under ID.
                put("ID", offlineMapsEntity.id)
            }
            .build()
        // The vector and raster workers share one inputData object and one CONNECTED constraint,
        // so neither runs until the device has a network connection.
        val mapDownloadRequest = OneTimeWorkRequestBuilder<DownloadVectorMapWorker>()
            .setInputData(inputData)
            .setConstraints(constraints)
            .build()

        val rasterMapDownloadRequest = OneTimeWorkRequestBuilder<DownloadMapTilesWorker>()
            .setInputData(inputData)
            .setConstraints(constraints)
            .build()

        // The map layer worker gets only the bounds and id, with no trip flag or trip id.
        val roadSegmentsDownloadWorkData =
            Data.Builder()
                .apply {
                    putDouble("MAX_LAT", offlineMapsEntity.maxLat)
                    putDouble("MIN_LAT", offlineMapsEntity.minLat)
                    putDouble("MAX_LON", offlineMapsEntity.maxLon)
                    putDouble("MIN_LON", offlineMapsEntity.minLon)
                    put("ID", offlineMapsEntity.id)
                }.build()
        val mapLayersDownloadRequest = OneTimeWorkRequestBuilder<DownloadMapLayersWorker>()
            .setInputData(roadSegmentsDownloadWorkData)
            .setConstraints(constraints)
            .build()

        startDownload(mapDownloadRequest, rasterMapDownloadRequest, mapLayersDownloadRequest)
    }

    /**
     * Works like downloadOfflineTripMap, except that IS_DOWNLOADING_TRIP is false and no trip id
     * key is added.
     */
    suspend fun downloadOfflineMap(offlineMapsEntity: OfflineMapsEntity) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val inputData = Data.Builder()
            .apply {
                putBoolean("IS_DOWNLOADING_TRIP", false)
                putDouble("MAX_LAT", offlineMapsEntity.maxLat)
                putDouble("MIN_LAT", offlineMapsEntity.minLat)
                putDouble("MAX_LON", offlineMapsEntity.maxLon)
                putDouble("MIN_LON", offlineMapsEntity.minLon)
                put("ID", offlineMapsEntity.id)
            }
            .build()
        val mapDownloadRequest = OneTimeWorkRequestBuilder<DownloadVectorMapWorker>()
            .setInputData(inputData)
            .setConstraints(constraints)
            .build()

        val rasterMapDownloadRequest = OneTimeWorkRequestBuilder<DownloadMapTilesWorker>()
            .setInputData(inputData)
            .setConstraints(constraints)
            .build()

        val roadSegmentsDownloadWorkData =
            Data.Builder()
                .apply {
                    putDouble("MAX_LAT", offlineMapsEntity.maxLat)
                    putDouble("MIN_LAT", offlineMapsEntity.minLat)
                    putDouble("MAX_LON", offlineMapsEntity.maxLon)
                    putDouble("MIN_LON", offlineMapsEntity.minLon)
                    put("ID", offlineMapsEntity.id)
                }.build()
        val mapLayersDownloadRequest = OneTimeWorkRequestBuilder<DownloadMapLayersWorker>()
            .setInputData(roadSegmentsDownloadWorkData)
            .setConstraints(constraints)
            .build()

        startDownload(mapDownloadRequest, rasterMapDownloadRequest, mapLayersDownloadRequest)
    }

    /**
     * All downloads share the unique name download_topokart_workname. Each new three-step chain
     * either waits behind the chain already queued or replaces it.
     */
    private suspend fun startDownload(mapDownloadRequest : OneTimeWorkRequest, rasterMapDownloadRequest : OneTimeWorkRequest, mapLayersDownloadRequest : OneTimeWorkRequest) {
        var mode : ExistingWorkPolicy?
        var downloadItems = getDownloadingItems()
        if(downloadItems != null) {
            // With APPEND the new chain starts only after the existing chain under this name
            // finishes; under WorkManager's APPEND rules, if that chain fails or is cancelled, the
            // appended work fails or is cancelled too.
            mode = ExistingWorkPolicy.APPEND
        } else {
            // No item is in the downloading state, so the queued download chain is cancelled
            // and the unique chain is started fresh with REPLACE.
            WorkManager.getInstance(UtApplication.context).cancelUniqueWork("download_topokart_workname")
            mode = ExistingWorkPolicy.REPLACE
        }


        // Each then step starts only after the previous worker succeeds, so raster tiles wait for
        // the vector map and map layers wait for the raster tiles.
        val workContinuation =
            WorkManager.getInstance(UtApplication.context)
            .beginUniqueWork(
                "download_topokart_workname",
                mode,
                mapDownloadRequest
            ).then(
                rasterMapDownloadRequest
            ).then(mapLayersDownloadRequest)
        // Nothing is scheduled until enqueue is called on the continuation.
        workContinuation.enqueue()
    }
}
