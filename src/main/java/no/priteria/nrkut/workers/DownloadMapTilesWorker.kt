/*
 * Downloads the map tiles covering a bounding box, or a trip's path inside it, into app-private
 * storage as z/x/y.png files, running as a WorkManager coroutine job. doWork reads and checks the
 * input, works out the tile list, and passes it to downloadTiles. downloadTiles fetches tiles ten
 * at a time in parallel on its own IO scope, retries each tile, and writes each one through a
 * temporary file. A watchdog coroutine is restarted after every batch, and if a batch takes longer
 * than DOWNLOAD_TIME_OUT it marks the download failed. doWork then records the outcome, stores
 * status, progress and size through OfflineMapService, and removes the progress notification.
 */
package no.priteria.nrkut.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

import no.priteria.nrkut.R
import no.priteria.nrkut.data.retrofit.KartverketTileRepository
import no.priteria.nrkut.data.retrofit.KartverketTileRepositoryImpl
import no.priteria.nrkut.data.service.OfflineMapService
import no.priteria.nrkut.data.service.TripService
import no.priteria.nrkut.domain.TileItem
import no.priteria.nrkut.ui.activity.MainActivity
import no.priteria.nrkut.util.MapUtil
import no.priteria.nrkut.util.StatLogUtil
import no.priteria.nrkut.util.TopoTilesUtil

import okhttp3.ResponseBody

import retrofit2.Response

import timber.log.Timber

/**
 * One instance serves one run of doWork; the fields below carry counters, the failure flag and the
 * notification between doWork, downloadTiles and the tile coroutines.
 */
class DownloadMapTilesWorker(
    context: Context,
    params: WorkerParameters
) :
    CoroutineWorker(context, params) {
    private val offlineMapService = OfflineMapService.getInstance(applicationContext)
    private lateinit var mNotifyManager: NotificationManager
    /**
     * The watchdog coroutine writes this on an IO thread, and doWork and the batch loop read it,
     * so it is volatile for visibility across threads; nothing in this class resets it to false.
     */
    @Volatile
    private var downloadHasFailed = false
    /**
     * Replaced after each batch, so the timeout measures one batch of up to ten tiles, not the
     * whole download.
     */
    private var downloadProgressJobCheck: Job? = null

    private lateinit var notification: NotificationCompat.Builder
    /**
     * Counts tiles already on disk plus tiles saved in this run; tile coroutines increment it
     * under the worker's monitor, and setProgress turns it into a percentage.
     */
    private var numTilesDownloaded = 0
    private var numTilesToDownload = 0
    /**
     * Extra attempts after the first, so the loop 0..maxRetries tries each tile at most three
     * times.
     */
    private val maxRetries = 2
    /**
     * Tile downloads and the watchdog run in this scope on IO threads; scope.cancel() in doWork
     * stops a watchdog still pending when the run ends.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    private val kartverketTileRepo: KartverketTileRepository = KartverketTileRepositoryImpl()

    override suspend fun doWork(): Result {
        mNotifyManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val tripService = TripService.getInstance(applicationContext)

        // A missing key yields 0.0, so zero serves as the missing marker, and a bound lying
        // exactly on 0.0 is rejected by the check below.
        val minLat = inputData.getDouble(KEY_MIN_LAT_ARG, 0.0)
        val minLon = inputData.getDouble(KEY_MIN_LON_ARG, 0.0)
        val maxLat = inputData.getDouble(KEY_MAX_LAT_ARG, 0.0)
        val maxLon = inputData.getDouble(KEY_MAX_LON_ARG, 0.0)

        val isDownloadingRoute = inputData.getBoolean(KEY_IS_DOWNLOADING_TRIP_ARG, false)

        val offlineMapId = inputData.getLong(KEY_ID_ARG, 0)

        val routeId = inputData.getLong(KEY_TRIP_SHORT_ID_ARG, -1)

        // Result.success() after recording the error keeps WorkManager from scheduling another
        // attempt with the same bad input.
        if (minLat == 0.0 || minLon == 0.0 || maxLat == 0.0 || maxLon == 0.0 || offlineMapId == 0L) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalArgumentException("Invalid parameters supplied to worker"))
            return Result.success()
        }

        if (isDownloadingRoute && routeId == -1L) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalArgumentException("Invalid trip parameters supplied to worker"))
            return Result.success()
        }

        val bounds = MapUtil.boundsFromCoordinates(minLon, minLat, maxLon, maxLat)
        val outFile = "/tiles/"

        val tiles: List<TileItem>
        if (!isDownloadingRoute) {
            // Zoom level 15 is used for the whole box; for a trip, the tiles follow the trip path
            // within the same bounds, and a trip that is not found falls back to the full box.
            tiles = TopoTilesUtil.getTileItemsForBounds(bounds, 15)
        } else {
            val trip = tripService.getSingleTrip(routeId)
            Timber.v("before calculating tiles")
            tiles = if (trip != null) {
                Timber.v("Attempted to download map tiles for Trip with id %s", routeId)
                TopoTilesUtil.getTileItemsForTripPath(bounds, trip.path!!)
            } else {
                TopoTilesUtil.getTileItemsForBounds(bounds, 15)
            }
            Timber.v("after calculating tiles")
        }
        numTilesToDownload = tiles.size

        // A null map makes the safe call yield null, which also differs from 1, so a deleted map
        // ends the run here too.
        val offlineMap = offlineMapService.getSingleOfflineMap(offlineMapId)
        if (offlineMap?.downloadStatus != 1) {
            // Only continue while the offline map is still marked with status 1
            scope.cancel()
            return Result.success()
        }

        downloadTiles(offlineMapId, tiles)

        // downloadFailed sets this flag when a batch exceeds the timeout; size and 100 percent
        // progress are then not written, and the map keeps status -1.
        if (downloadHasFailed) {
            val parameters: MutableMap<String, String> = HashMap()
            parameters["state"] = "fail"
            StatLogUtil.logEvent(
                applicationContext,
                "offline_map_download_has_finished",
                parameters
            )
            mNotifyManager.cancel(NOTIFY_ID)
            scope.cancel()
            return Result.success()
        }

        // Estimated size: 20 per tile
        val totalSize: Int = tiles.size * 20
        // For example, 500 tiles store a size of 10000.
        offlineMapService.updateSize(offlineMapId, totalSize)

        // Forced to 100 because setProgress reports only at the start of each batch, so its last
        // value lags behind the final batch.
        offlineMapService.updateRasterProgress(offlineMapId, 100)

        val parameters: MutableMap<String, String> = HashMap()
        parameters["state"] = "success"
        StatLogUtil.logEvent(applicationContext, "offline_map_download_has_finished", parameters)

        mNotifyManager.cancel(NOTIFY_ID)
        Timber.d("Downloading tiles to directory %s", outFile)
        Timber.d("Number of tiles to download %s", numTilesToDownload)

        scope.cancel()
        return Result.success()

    }

    /**
     * Marks the map with status 2, shows the notification and starts the watchdog, then runs one
     * coroutine per tile in batches of ten; the next batch starts only after joinAll. A batch
     * already running is not interrupted when the failure flag is set; the flag is checked only
     * before each batch.
     */
    private suspend fun downloadTiles(offlineMapId: Long, tiles: List<TileItem>) {
        offlineMapService.updateStatus(offlineMapId, 2)

        setupNotification()

        downloadProgressJobCheck = scope.launch { checkDownloadProgress(offlineMapId) }

        numTilesDownloaded = 0
        offlineMapService.getSingleOfflineMap(offlineMapId) ?: return

        tiles.chunked(10).forEach {
            if (downloadHasFailed) return
            // With 25 tiles that all succeed, the values reported before the batches of 10, 10 and
            // 5 are 0, 40 and 80.
            setProgress(offlineMapId)
            val joblist = ArrayList<Job>()
            it.forEach { x ->
                joblist.add(
                    scope.launch {
                        val file = getFile(x)
                        // Only finished tiles exist at this path because saveTileToDisk writes to
                        // a .tmp file first, so a tile cut off in an earlier run is fetched again.
                        if (file.exists()) {
                            Timber.v("File already downloaded")
                            // Inside launch, this is the coroutine scope, so the worker is named
                            // explicitly to lock the same monitor that getImageAndSave uses.
                            synchronized(this@DownloadMapTilesWorker) { numTilesDownloaded++ }

                            return@launch
                        }
                        val tilePath = "https://cache.kartverket.no/v1/wmts/&TileMatrix=${x.z}&TileCol=${x.x}&TileRow=${x.y}"
                        Timber.v(tilePath)
                        // A tile that fails every attempt is not counted and raises no error, so
                        // the computed progress stays below 100 for it.
                        for (i in 0..maxRetries) {
                            val result = getImageAndSave(x)
                            if (result) {
                                break
                            } else {
                                Timber.e("Retry download tile")
                            }
                        }
                    }
                )
            }

            joblist.joinAll()
            // Restarting the watchdog after each completed batch gives every batch a fresh
            // DOWNLOAD_TIME_OUT window.
            downloadProgressJobCheck?.cancel()
            downloadProgressJobCheck = scope.launch { checkDownloadProgress(offlineMapId) }
        }
    }

    /**
     * Called only from the watchdog; it sets the flag that the batch loop and doWork check,
     * removes the notification and stores status -1 for the map.
     */
    private suspend fun downloadFailed(offlineMapId: Long) {
        downloadHasFailed = true
        mNotifyManager.cancel(NOTIFY_ID)

        offlineMapService.setDownloadStatus(offlineMapId, -1)
    }

    /**
     * Fires only if it is not cancelled within DOWNLOAD_TIME_OUT milliseconds, which is 60
     * seconds.
     */
    suspend fun checkDownloadProgress(offlineMapId: Long) {
        // This will be canceled each time we have reported progress and will thus follow the blocking io coroutine
        delay(DOWNLOAD_TIME_OUT)
        downloadFailed(offlineMapId)
    }

    /**
     * Returns true only when the response is successful, has a body and the body was saved; an
     * HTTP error, a null body, a failed save or any thrown Throwable gives false, which makes the
     * caller try again.
     */
    internal suspend fun getImageAndSave(tileItem: TileItem): Boolean {

        try {
            val response: Response<ResponseBody> =
                kartverketTileRepo.downloadTile(tileItem.z, tileItem.x, tileItem.y)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null && saveTileToDisk(body, tileItem)) {
                    synchronized(this) { numTilesDownloaded++ }
                    return true
                }
                return false
            } else {
                return false
            }
        } catch (t: Throwable) {
            Timber.e("Download tile failed. Reason:" + t.message)
            return false
        }
    }

    /**
     * Copies the body in 1 KB reads into the .tmp file and then renames it onto the final path, so
     * the png path never holds a half-written tile; it returns the rename result, and any
     * exception gives false.
     */
    private fun saveTileToDisk(body: ResponseBody, tileItem: TileItem): Boolean {

        try {
            val data = ByteArray(1024)
            var count: Int
            val file = getFile(tileItem)
            val tmpFile = File(file.path + ".tmp")
            body.byteStream().use { inputStream ->
                FileOutputStream(tmpFile).use { outputStream ->
                    while (true) {
                        count = inputStream.read(data)
                        // if end of file is reached,
                        // break the forever loop
                        if (count == -1) break

                        // writing data to file
                        outputStream.write(data, 0, count)
                    }
                    // flushing output
                    outputStream.flush()
                }
            }

            // streams are closed by use; the complete file is moved into place
            return tmpFile.renameTo(file)
        } catch (e: Exception) {
            Timber.e(e)
            return false
        }
    }

    /**
     * The z folder is made before the x folder because mkdir creates only one level; when parallel
     * coroutines hit an existing folder, mkdir just returns false.
     */
    internal fun getFile(tileItem: TileItem): File {
        val dir = applicationContext.getDir("tiles", Context.MODE_PRIVATE)
        val zDir = File(dir, tileItem.z.toString())
        zDir.mkdir()

        val xDir = File(zDir, "${tileItem.x}")
        xDir.mkdir()

        return File(xDir, "${tileItem.y}.png")
    }

    /**
     * Integer division truncates, so 7 of 30 tiles gives 23; with no tiles the progress is 100,
     * which avoids dividing by zero. setupNotification must run first so the lateinit builder is
     * set.
     */
    private suspend fun setProgress(offlineMapId: Long) {
        val progress: Int = if (numTilesToDownload > 0) {
            numTilesDownloaded * 100 / numTilesToDownload
        } else {
            100
        }
        offlineMapService.updateRasterProgress(offlineMapId, progress)
        notification.setProgress(100, progress, false)

        mNotifyManager.notify(NOTIFY_ID, notification.build())
    }

    private fun setupNotification() {
        // Notification channels exist only from Android 8.0, API 26.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val downloadOfflineMapChannelName: CharSequence =
                applicationContext.getString(R.string.channel_download_name)
            val downloadOfflineMapChannelDescription =
                applicationContext.getString(R.string.channel_download_desc)
            val importance = NotificationManager.IMPORTANCE_LOW
            val downloadOfflineMapChannel =
                NotificationChannel(CHANNEL_ID, downloadOfflineMapChannelName, importance)
            downloadOfflineMapChannel.description = downloadOfflineMapChannelDescription
            val notificationManager1 =
                applicationContext.getSystemService(NotificationManager::class.java)
            notificationManager1.createNotificationChannel(downloadOfflineMapChannel)
        }

        val mapFragment = "onTheGo"
        val notifyIntent = Intent(applicationContext, MainActivity::class.java)
        notifyIntent.putExtra("fragment", mapFragment)

        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent with
        // request code 0.
        val notifyPendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Ongoing, so the user cannot swipe it away; it starts as an indeterminate bar, and
        // setProgress later switches it to a determinate one.
        notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setOngoing(true)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    applicationContext.resources,
                    R.mipmap.ut_logo
                )
            )
            .setSmallIcon(R.mipmap.ut_logo_splash)
            .setContentTitle(applicationContext.getString(R.string.download_offline_content_topokart))
            .setColorized(true)
            .setColor(ContextCompat.getColor(applicationContext, R.color.colorGreenBase))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setVibrate(LongArray(0))
            .setProgress(100, 0, true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setContentIntent(notifyPendingIntent)

        mNotifyManager.notify(NOTIFY_ID, notification.build())
    }

    companion object {
        /**
         * notify and cancel use the same id, so every update replaces the one notification.
         */
        private const val NOTIFY_ID = 2
        private const val CHANNEL_ID = "no.ut.notification.channel.download.low"

        const val DOWNLOAD_TIME_OUT = 60000L

        /**
         * Keys for the input Data read in doWork; the coordinates are doubles, ID and the trip id
         * are longs, and the trip flag is a boolean.
         */
        const val KEY_MIN_LON_ARG = "MIN_LON"
        const val KEY_MIN_LAT_ARG = "MIN_LAT"
        const val KEY_MAX_LON_ARG = "MAX_LON"
        const val KEY_MAX_LAT_ARG = "MAX_LAT"
        const val KEY_ID_ARG = "ID"
        const val KEY_IS_DOWNLOADING_TRIP_ARG = "IS_DOWNLOADING_TRIP"
        const val KEY_TRIP_SHORT_ID_ARG = "KEY_TRIP_SHORT_ID_ARG"
    }

}
