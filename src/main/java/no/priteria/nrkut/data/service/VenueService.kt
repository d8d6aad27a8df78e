/*
 * Schedules background venue downloads for a trip, POI or cabin location through WorkManager, and
 * passes venue reads and writes through to VenueRepository. Each create method calls
 * fetchAndInsert, which builds a one-time EnturVenuesWorker request. That request needs a
 * connected network and carries the short id and coordinates as input data. It is enqueued under a
 * per-short-id name with KEEP, so a new request is dropped while one with that name is still
 * pending or running. Stored results are read back by short id, either as LiveData or as a plain
 * list, and instances come from the companion's SingletonHolder.
 */
package no.priteria.nrkut.data.service

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.database.entity.TripEntity
import no.priteria.nrkut.data.database.entity.Venues
import no.priteria.nrkut.data.repository.VenueRepository
import no.priteria.nrkut.workers.EnturVenuesWorker

class VenueService private constructor(private val applicationContext: Context) {

    /**
     * The repository is built once per service from the same application context, and every read
     * and write below goes through it.
     */
    private var repository: VenueRepository = VenueRepository(applicationContext)

    fun createFromTripAndInsert(trip: TripEntity) {
        fetchAndInsert(trip.lat, trip.lng, trip.shortId)
    }

    private fun fetchAndInsert(userLat: Double, userLon: Double, shortId: Long) {
        val workManager = WorkManager.getInstance(applicationContext)

        val networkconstraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // The short id and both coordinates reach the worker only through this Data, under these
        // string keys.
        val data =
            Data.Builder().putLong(
                "KEY_SHORT_ID", shortId
            )
                .putDouble("KEY_LATITUDE", userLat)
                .putDouble("KEY_LONGITUDE", userLon).build()

        // Random initial delay of up to one second before the download starts
        val delayNumber = Random.nextLong(0, 1000)
        // Both conditions apply: the worker waits out the random delay, and it also waits until a
        // connected network exists.
        val enturVenuesRequest = OneTimeWorkRequestBuilder<EnturVenuesWorker>()
            .setConstraints(networkconstraints).setInputData(data).setInitialDelay(
                delayNumber,
                TimeUnit.MILLISECONDS
            ).build()

        // A shortId of 42 gives "venueDownload-42", so downloads for different ids are scheduled
        // independently of each other.
        val uniqueWorkName = "venueDownload-${shortId}"

        workManager.enqueueUniqueWork(
            uniqueWorkName,
            ExistingWorkPolicy.KEEP,
            enturVenuesRequest
        )
    }


    /**
     * The repository's LiveData is returned as it is, with no filtering or mapping here.
     */
    fun getVenuesByShortId(shortId: Long): LiveData<List<Venues>> {
        return repository.getVenuesByShortId(shortId)
    }

    fun createFromPoiAndInsert(poi: POIEntity) {
        fetchAndInsert(poi.lat, poi.lng, poi.shortId)
    }

    fun createFromCabinAndInsert(cabin: CabinEntity) {
        fetchAndInsert(cabin.lat, cabin.lng, cabin.shortId)
    }

    fun insertAll(items: List<Venues>) {
        repository.insertAll(items)
    }

    /**
     * Unlike getVenuesByShortId, this returns a plain list at once through the repository's Sync
     * variant.
     */
    fun getUnfilteredVenues(shortId: Long): List<Venues> {
        return repository.getVenuesByShortIdSync(shortId)

    }

    fun insertEmptyListPlacetaker(
        shortId: Long,
        timestamp: Long
    ) {
        // A fresh random UUID keeps the placeholder's id from matching any other row's id.
        val id = UUID.randomUUID().toString()

        // We insert an item in the database with name VENUES_NOT_FOUND to mark
        // that no venues were found
        val placeHolder = Venues(
            id,
            shortId,
            "VENUES_NOT_FOUND",
            0.0,
            0.0,
            0,
            timestamp
        )
        // The placeholder carries zero coordinates and a zero count, so only shortId, the marker
        // name and timestamp hold meaning.
        repository.replaceForShortId(placeHolder)
    }

    // Static instance setup using SingeltonHolder pattern
    companion object :
        SingletonHolder<VenueService, Context>(::VenueService)
}
