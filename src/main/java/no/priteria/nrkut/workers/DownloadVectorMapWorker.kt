/*
 * Downloads one offline vector-map region through the Mapbox tile store as a WorkManager
 * background job. It reads the map's id, bounding box and name from the input data, skips entries
 * that are missing or already in progress, then builds a tileset descriptor and a rectangular
 * region and starts the load. Progress callbacks write percentages to OfflineMapService in order
 * and update an ongoing notification. A polling loop cancels the load if the map entry is deleted.
 * The final outcome becomes a status write and a WorkManager Result.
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
import com.mapbox.bindgen.Value
import com.mapbox.common.NetworkRestriction
import com.mapbox.common.TileRegionLoadOptions
import com.mapbox.common.TileStore
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.GlyphsRasterizationMode
import com.mapbox.maps.OfflineManager
import com.mapbox.maps.StylePackLoadOptions
import com.mapbox.maps.TilesetDescriptorOptions
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.priteria.nrkut.R
import no.priteria.nrkut.data.service.OfflineMapService
import no.priteria.nrkut.ui.activity.MainActivity
import timber.log.Timber

/**
 * Worker whose single run handles one map entry, identified by the KEY_ID_ARG input.
 */
class DownloadVectorMapWorker(appContext: Context, params: WorkerParameters) :
        CoroutineWorker(appContext, params) {

    /**
     * Store for offline map entries, used for the status checks, progress writes and the deletion
     * polling.
     */
    private val offlineMapService = OfflineMapService.getInstance(applicationContext)
    /**
     * Assigned in setupNotification, which must run before any progress callback, because the
     * callback reuses this builder.
     */
    private lateinit var notification: NotificationCompat.Builder
    private lateinit var mNotifyManager: NotificationManager

    /**
     * Returns success without downloading when the input is invalid or the entry is not eligible;
     * returns failure only when the tile load itself reports an error.
     */
    override suspend fun doWork(): Result {
        // Own scope for progress writes and the polling loop, cancelled once the download has
        // finished so neither one outlives the worker.
        val scope = CoroutineScope(Job() + Dispatchers.IO)
        val regionName = inputData.getString(KEY_REGION_NAME_ARG)
        val id = inputData.getLong(KEY_ID_ARG, 0)
        val minLat = inputData.getDouble(KEY_MIN_LAT_ARG, 0.0)
        val minLng = inputData.getDouble(KEY_MIN_LON_ARG, 0.0)
        val maxLat = inputData.getDouble(KEY_MAX_LAT_ARG, 0.0)
        val maxLng = inputData.getDouble(KEY_MAX_LON_ARG, 0.0)
        val isDownloadingTrip = inputData.getBoolean(KEY_IS_DOWNLOADING_TRIP_ARG, false)
        val tripShortId = inputData.getLong(KEY_TRIP_SHORT_ID_ARG, -1)
        mNotifyManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // getDouble and getLong fall back to 0 when a key is absent, so zero counts as missing; a
        // real coordinate of exactly 0 is rejected as well.
        if (minLat == 0.0 || minLng == 0.0 || maxLat == 0.0 || maxLng == 0.0 || id == 0L) {
            FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("Invalid parameters supplied to worker"))
            return Result.success()
        }
        if (isDownloadingTrip && tripShortId == -1L){
            FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("Invalid trip parameters supplied to worker"))
            return Result.success()
        }

        // Status 1 is written below before the load starts, so a second run for the same id stops
        // at this check while the first is active.
        var downloadedMap = offlineMapService.getSingleOfflineMap(id)

        // Only maps that are not downloaded (0) or failed (-1) are downloaded
        if (downloadedMap == null || downloadedMap.downloadStatus != 0 && downloadedMap.downloadStatus != -1) {
            return Result.success()
        }

        val offlineManager = OfflineManager()
        val stylePackLoadOptions = StylePackLoadOptions.Builder()
                .glyphsRasterizationMode(GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY)
                .metadata(Value(STYLE_PACK_METADATA))
                .build()

        val tilesetDescriptorOptions = TilesetDescriptorOptions.Builder()
                .styleURI("mapbox://styles/turistforeningen/cldin23zi005l01rv3gik4gsu")
                .stylePackOptions(stylePackLoadOptions)
                .minZoom(0)
                .maxZoom(13)
                .build()

        val tilesetDescriptors = listOf(offlineManager.createTilesetDescriptor(tilesetDescriptorOptions))

        // GeoJSON rings must be closed, so the first corner is repeated as the fifth point to
        // trace the whole box.
        val boundingBox = Polygon.fromLngLats(listOf(listOf(Point.fromLngLat(minLng, minLat),
                Point.fromLngLat(minLng, maxLat),
                Point.fromLngLat(maxLng, maxLat),
                Point.fromLngLat(maxLng, minLat),
                Point.fromLngLat(minLng, minLat))))

        Timber.d("${boundingBox.toJson()}")

        val tileRegionLoadOptions = TileRegionLoadOptions.Builder()
                .geometry(boundingBox)
                .descriptors(tilesetDescriptors)
                .metadata(Value(regionName.toString()))
                .acceptExpired(true)
                .networkRestriction(NetworkRestriction.NONE)
                .build()

        // The app's own TileStore holder, written out in full so it is not confused with the
        // imported Mapbox TileStore type.
        val tileStore = no.priteria.nrkut.TileStore.tileStore()

        offlineMapService.updateStatus(id, 1)

        setupNotification()
        val downloadResult = startTileDownload(id, tileStore, tileRegionLoadOptions, scope)
        scope.cancel()
        // Waits for any progress write still running so it cannot land after the final value.
        scope.coroutineContext[Job]?.join()

        // startTileDownload yields 1 on success and -1 on error; both paths remove the ongoing
        // notification.
        return when (downloadResult) {
            1 -> {
                mNotifyManager.cancel(NOTIFY_ID)
                offlineMapService.updateVectorProgress(id, 100)
                Result.success()
            }
            else -> {
                mNotifyManager.cancel(NOTIFY_ID)
                offlineMapService.setDownloadStatus(id, -1)
                Result.failure()
            }
        }
    }

    /**
     * Bridges the callback-based loadTileRegion into a suspend call and resumes with 1 or -1 from
     * the completion callback. The region id is the map id as a string.
     */
    private suspend fun startTileDownload(offlineMapId: Long, tileStore: TileStore, tileRegionLoadOptions: TileRegionLoadOptions, scope: CoroutineScope) = suspendCoroutine<Int> { cont ->
        var lastProgressWrite: Job? = null
        val download = tileStore.loadTileRegion(
                offlineMapId.toString(),
                tileRegionLoadOptions,
                { progress ->
                    val completedResources = progress.completedResourceCount
                    val totalResources = progress.requiredResourceCount
                    // Float division gives a percentage; for example, 250 of 1000 resources gives
                    // 25.0, written and shown as 25. If the total is 0, the result is NaN, and
                    // toInt turns that into 0.
                    val percentage = (completedResources.toFloat() / totalResources) * 100
                    Timber.d("Download progress in completedResourceCount: $completedResources of total $totalResources")
                    Timber.d("Download progress in %: $percentage")

                    // Each write waits for the one before it, so progress values reach the store
                    // in callback order even though they run on the IO pool.
                    val previousWrite = lastProgressWrite
                    lastProgressWrite = scope.launch {
                        previousWrite?.join()
                        offlineMapService.updateVectorProgress(offlineMapId, percentage.toInt())
                    }
                    notification.setProgress(100, percentage.toInt(), false)
                    mNotifyManager.notify(NOTIFY_ID, notification.build())
                },
                { expected ->
                    if (expected.isValue) {
                        cont.resume(1)
                    }
                    if (expected.error != null) {
                        cont.resume(-1)
                    }
                })

        // Cancels the download while the offline map entry no longer exists
        scope.launch {
            // Checks once a second whether the entry still exists and cancels the tile load if it
            // was removed. The loop only ends when doWork cancels the scope.
            var activeDownload = offlineMapService.getSingleOfflineMap(offlineMapId)

            while (true) {
                if (activeDownload == null) {
                    download.cancel()
                }
                delay(1000)
                activeDownload = offlineMapService.getSingleOfflineMap(offlineMapId)
            }
        }
    }

    /**
     * On API 26 and above, creates the low-importance channel before posting, because
     * notifications there need a registered channel. It then posts an ongoing notification with an
     * indeterminate bar, which the progress callback later turns into a determinate one.
     */
    private fun setupNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = applicationContext.getString(R.string.channel_download_name)
            val description = applicationContext.getString(R.string.channel_download_desc)
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
            mChannel.description = description
            val notificationManager = applicationContext.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(mChannel)
        }

        val installIntent = Intent(applicationContext, MainActivity::class.java)
        installIntent.putExtra("fragment", "onTheGo")
        // Tapping the notification opens MainActivity with the onTheGo fragment extra.
        // FLAG_IMMUTABLE is required for pending intents on newer Android versions, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing intent.
        val downloadPendingIntent = PendingIntent.getActivity(applicationContext, 0, installIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setOngoing(true)
                .setLargeIcon(BitmapFactory.decodeResource(applicationContext.resources, R.mipmap.ut_logo))
                .setSmallIcon(R.mipmap.ut_logo_splash)
                .setContentTitle(applicationContext.getString(R.string.download_offline_content_oversikt))
                .setColorized(true)
                .setColor(ContextCompat.getColor(applicationContext, R.color.colorGreenBase))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setVibrate(LongArray(0))
                .setProgress(100, 0, true)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setContentIntent(downloadPendingIntent)

        mNotifyManager.notify(NOTIFY_ID, notification.build())
    }

    companion object {

        /**
         * The KEY_ constants below are the input-data keys that callers must set when they enqueue
         * this worker.
         */
        const val KEY_ID_ARG = "ID"

        const val KEY_REGION_NAME_ARG = "REGION_NAME"
        const val KEY_MIN_LAT_ARG = "MIN_LAT"
        const val KEY_MIN_LON_ARG = "MIN_LON"
        const val KEY_MAX_LAT_ARG = "MAX_LAT"
        const val KEY_MAX_LON_ARG = "MAX_LON"
        const val KEY_IS_DOWNLOADING_TRIP_ARG = "IS_DOWNLOADING_TRIP"
        const val KEY_TRIP_SHORT_ID_ARG = "KEY_TRIP_SHORT_ID_ARG"

        /**
         * Metadata attached to the style pack that is loaded together with the tiles.
         */
        private const val STYLE_PACK_METADATA = "my-outdoor-style-pack"

        const val CHANNEL_ID = "no.ut.notification.channel.download.low"
        /**
         * One fixed id, so that each progress update replaces the same notification and the cancel
         * calls in doWork remove it.
         */
        const val NOTIFY_ID = 2
    }
}
