/*
 * Refreshes the locally stored cabin, POI and trip layers from one compact download when the
 * stored data is not fresh enough. doWork first counts rows of each layer newer than one day. It
 * skips the download when all three counts pass a threshold. Otherwise it fetches the compact
 * payload and persists cabins, POIs and trips with the same timestamp, in that order. Only after
 * all three are stored does it post MapLayerProcessingCompleted and clear the first-start flag,
 * and any exception in that block turns the run into a failure.
 */
package no.priteria.nrkut.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.ApolloErrorHandler
import no.priteria.nrkut.data.graphql.CabinClient
import no.priteria.nrkut.data.graphql.PoiClient
import no.priteria.nrkut.data.graphql.TripClient
import no.priteria.nrkut.data.mappers.CompactDataMapper
import no.priteria.nrkut.data.service.CabinService
import no.priteria.nrkut.data.service.CompactDataService
import no.priteria.nrkut.data.service.PoiService
import no.priteria.nrkut.data.service.TripService
import no.priteria.nrkut.events.MapLayerProcessingCompleted
import no.priteria.nrkut.util.NetworkResult
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class RefreshCompactDataApolloWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    companion object {
        private const val TEST_MODE = false
        /**
         * The freshness check needs strictly more than this many rows per layer, so a layer
         * holding exactly 50 recent rows still forces a download.
         */
        private const val thresholdCount = 50
    }

    /**
     * Each layer's service supplies the freshness count and its insert method, while
     * CompactDataService supplies the download.
     */
    private val tripService = TripService.getInstance(applicationContext)
    private val cabinService = CabinService.getInstance(applicationContext)
    private val poiService = PoiService.getInstance(applicationContext)
    private val service = CompactDataService.getInstance(applicationContext)

    override suspend fun doWork(): Result {
        // The time is in seconds, and the same value is the cutoff base and the stamp passed to
        // every mapper. For example, if currentTime is 1000000, the cutoff is 913600.
        val currentTime = System.currentTimeMillis() / 1000L
        val oneDayAgo = currentTime - 86400L

        // Skip the download when all layers were refreshed within the last day
        if (cabinService.countCabinsNewerThan(oneDayAgo) > thresholdCount &&
            poiService.countPoisNewerThan(oneDayAgo) > thresholdCount &&
            tripService.countTripsNewerThan(oneDayAgo) > thresholdCount) {
            Timber.d("Skipping update of CompactData")
            return Result.success()
        }

        // The skip check is all-or-nothing. Counts of 51 cabins, 51 POIs and 40 trips still lead
        // here and refetch every layer.
        val result = service.getCompactData()

        val data = result.getOrNull()

        // A failed result and a successful but null payload both end the run as a failure, before
        // any layer is written.
        if (result.isFailure || data == null) {
            return Result.failure()
        }

        try {
            // An exception in one layer stops the later ones, so cabins can be stored while POIs
            // and trips keep their old rows.
            persistCabins(data.cabins, currentTime)
            persistPois(data.pois, currentTime)
            persistTrips(data.trips, currentTime)

            // The event is posted only after all three layers are persisted without an exception.
            EventBus.getDefault().post(MapLayerProcessingCompleted())

            // Mode 0 opens the preferences privately. The flag is written only while it still
            // reads true, so repeated runs skip the write.
            val sp = UtApplication.getContext().getSharedPreferences("app_shared_preferences", 0)
            if (sp.getBoolean("firstTimeStart", true)) {
                sp.edit().putBoolean("firstTimeStart", false).apply()
            }
        } catch (e: Exception) {
            // Returning failure here tells WorkManager the run failed even if some layers were
            // already written.
            ApolloErrorHandler.handleLocalCodeException(e)
            return Result.failure()
        }

        if (TEST_MODE) {
            downloadAndParseAllTest()
        }

        return Result.success()
    }

    private suspend fun downloadAndParseAllTest() {
        val apolloClient = Apollo.apolloClient()

        // The bounds -90 to 90 and -180 to 180 span every latitude and longitude, so the query is
        // not limited by area.
        val trips = tripService.getTripsInBBox(-90.0, -180.0, 90.0, 180.0);
        trips.forEach {
            val shortId = it.shortId
            val result = TripClient.downloadTrip(apolloClient, shortId, applicationContext)
            when (result) {
                is NetworkResult.Success -> Timber.d("Parsed trip $shortId OK")
                is NetworkResult.Error -> Timber.e("Failure downloading or parsing trip $shortId")
                else -> {}
            }
        }

        val cabins = cabinService.getCabinsInBBox(-90.0, -180.0, 90.0, 180.0);
        // The counter advances on Success or Error only, so the logged position skips any other
        // result type.
        var count = 1
        cabins.forEach {
            val shortId = it.shortId
            val result = CabinClient.downloadCabin(apolloClient, shortId, applicationContext)
            when (result) {
                is NetworkResult.Success -> {
                    Timber.d("Parsed cabin $shortId OK, $count of ${cabins.size}")
                    count++
                }
                is NetworkResult.Error -> {
                    Timber.e("Failure downloading or parsing cabin $shortId")
                    count++
                }
                else -> {}
            }
        }

        val pois = poiService.getPoisInBBox(-90.0, -180.0, 90.0, 180.0);
        pois.forEachIndexed { _, it ->
            val shortId = it.shortId
            val result = PoiClient.downloadPoi(apolloClient, shortId, applicationContext)
            when (result) {
                is NetworkResult.Success -> Timber.d("Parsed poi $shortId OK")
                is NetworkResult.Error -> Timber.e("Failure downloading or parsing $shortId")
                else -> {}
            }
        }
    }

    private suspend fun persistTrips(
        trips: List<String>,
        currentTime: Long
    ) {
        Timber.d("Retrieved ${trips.size} Trips in CompactData")

        val tripListEntitySequence = CompactDataMapper.parseTrips(trips, currentTime)
        tripService.insertAll(tripListEntitySequence)
    }

    private suspend fun persistPois(
        pois: List<String>,
        currentTime: Long
    ) {
        Timber.d("Retrieved ${pois.size} POIs in CompactData")

        val poiListEntitySequence = CompactDataMapper.parsePois(pois, currentTime)
        poiService.insertAllWithPoiTypes(poiListEntitySequence)
    }

    /**
     * The mapper turns the raw string list into entities stamped with currentTime, and the service
     * inserts them in one call.
     */
    private suspend fun persistCabins(
        cabins: List<String>,
        currentTime: Long
    ) {
        Timber.d("Retrieved ${cabins.size} Cabins in CompactData")

        val cabinListEntitySequence = CompactDataMapper.parseCabins(cabins, currentTime)
        cabinService.insertAll(cabinListEntitySequence)
    }
}
