/*
 * Downloads the points of interest, cabins, trips and routes of one offline map, using each
 * service's bounding-box query with the coordinates passed in as input. Each item is refreshed,
 * and its primary picture is prefetched to Fresco's disk cache. doWork copies the box into the
 * worker's fields, which the four fetch helpers read, so those fields must be set before any
 * helper runs. The map's download status goes from 2 to 3 before fetching and to 4 afterwards. The
 * helpers run in sequence, so an exception in one skips the ones after it.
 */
package no.priteria.nrkut.workers

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.apollographql.apollo3.ApolloClient
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.cancellation.CancellationException
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.service.CabinService
import no.priteria.nrkut.data.service.OfflineMapService
import no.priteria.nrkut.data.service.PoiService
import no.priteria.nrkut.data.service.RouteService
import no.priteria.nrkut.data.service.TripService
import no.priteria.nrkut.util.CloudinaryTransformer
import timber.log.Timber

class DownloadMapLayersWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private var apolloClient: ApolloClient? = null

    private val cloudinaryTransformer = CloudinaryTransformer(context)

    private val offlineMapService = OfflineMapService.getInstance(applicationContext)
    private val poiService = PoiService.getInstance(applicationContext)
    private val cabinService = CabinService.getInstance(applicationContext)
    private val tripService = TripService.getInstance(applicationContext)
    private val routeService = RouteService.getInstance(applicationContext)

    /**
     * The bounding box is 0.0 until doWork reads it from inputData, and the get helpers read it
     * from here.
     */
    var minLat = 0.0
    var maxLat = 0.0
    var minLon = 0.0
    var maxLon = 0.0

    companion object {
        /**
         * Callers must put doubles under the four coordinate keys and a long under ID.
         */
        const val KEY_MIN_LAT_ARG = "MIN_LAT"
        const val KEY_MIN_LON_ARG = "MIN_LON"
        const val KEY_MAX_LAT_ARG = "MAX_LAT"
        const val KEY_MAX_LON_ARG = "MAX_LON"
        const val KEY_ID_ARG = "ID"
    }

    override suspend fun doWork(): Result {

        apolloClient = Apollo.apolloClient()
        minLat = inputData.getDouble(KEY_MIN_LAT_ARG, 0.0)
        minLon = inputData.getDouble(KEY_MIN_LON_ARG, 0.0)
        maxLat = inputData.getDouble(KEY_MAX_LAT_ARG, 0.0)
        maxLon = inputData.getDouble(KEY_MAX_LON_ARG, 0.0)

        val offlineMapId = inputData.getLong(KEY_ID_ARG, 0L)
        // getDouble and getLong return the 0 default for a missing key, so a zero here counts as
        // missing. A real 0.0 coordinate is handled the same way. Returning success means
        // WorkManager does not retry the work.
        if (minLat == 0.0 || minLon == 0.0 || maxLat == 0.0 || maxLon == 0.0 || offlineMapId == 0L) {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalArgumentException("Invalid parameters supplied to worker")
            )
            return Result.success()
        }

        // A null map fails the status check below, so nothing is fetched, but the status is still
        // set to 4.
        val offlineMap = offlineMapService.getSingleOfflineMap(offlineMapId)

        // Download Pins
        if (offlineMap?.downloadStatus == 2) {
            // Only a map with status 2 is fetched, and setting 3 first marks it as in progress.
            offlineMapService.setDownloadStatus(offlineMapId, 3)
            try {
                getPois()
                getCabins()
                getTrips()
                getRoutes()
            } catch (e: Exception) {
                // Rethrowing keeps coroutine cancellation working. If the exception were
                // swallowed, the worker would carry on to status 4 after being stopped.
                if (e is CancellationException) throw e
                // Items not fetched are left out, as with a refresh that returns no data.
                Timber.e(e)
            }
        }

        // This is reached whether or not anything was fetched, also when a fetch throws.
        offlineMapService.setDownloadStatus(offlineMapId, 4)

        return Result.success()
    }

    private suspend fun getPois() {
        val pois = poiService.getPoisInBBox(minLat, minLon, maxLat, maxLon)

        pois.forEach {
            // The response's data may be null. Only non-null items are marked for offline use, and
            // the refreshed item's shortId is the one that gets marked.
            val response = poiService.refresh(it.shortId)
            val data = response.data
            if (data != null) {
                poiService.markAvailableForOffline(data.shortId, true)
                downloadImageToOfflineCache(data.primaryPictureUri)
                Timber.d("Download status: Done downloading poi with id=${it.shortId}")
            }
        }
    }

    /**
     * A null URI is skipped. The prefetch is started with a null caller context and its result is
     * ignored, so status 4 can be set before the images are on disk.
     */
    private fun downloadImageToOfflineCache(primaryPictureUri: String?) {
        if (primaryPictureUri != null) {
            val url = cloudinaryTransformer.determineResizedUrl(primaryPictureUri)
            val uri = Uri.parse(url)
            val cacheChoice = ImageRequest.CacheChoice.DEFAULT
            val request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setCacheChoice(cacheChoice)
                .build()
            Fresco.getImagePipeline().prefetchToDiskCache(request, null)
        }
    }

    private suspend fun getCabins() {
        val cabins = cabinService.getCabinsInBBox(minLat, minLon, maxLat, maxLon)

        cabins.forEach {
            // Cabin refresh returns the item, or null, directly rather than a response wrapper.
            val data = cabinService.refresh(it.shortId)
            if (data != null) {
                cabinService.markAvailableForOffline(data.shortId, true)
                downloadImageToOfflineCache(data.primaryPictureUri)
                Timber.d("Download status: Done downloading cabin with id=${it.shortId}")
            }
        }
    }

    private suspend fun getTrips() {
        val trips = tripService.getTripsInBBox(minLat, minLon, maxLat, maxLon)

        trips.forEach {
            val data = tripService.refresh(it.shortId)
            if (data != null) {
                // Trips are flagged with setOffline instead of markAvailableForOffline, and they
                // are not logged.
                tripService.setOffline(data.shortId, true)
                downloadImageToOfflineCache(data.primaryPictureUri)
            }
        }
    }

    private suspend fun getRoutes() {
        val routes = routeService.getRoutesInBBox(minLat, minLon, maxLat, maxLon)

        routes.forEach {
            val data = routeService.refresh(it.shortId)
            if (data != null) {
                routeService.markAvailableForOffline(data.shortId, true)
                downloadImageToOfflineCache(data.primaryPictureUri)
            }
        }
    }
}
