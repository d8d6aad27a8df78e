package no.priteria.nrkut.workers

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException

import no.priteria.nrkut.data.mappers.VenueMapper
import no.priteria.nrkut.data.retrofit.retrofit.EnturClient
import no.priteria.nrkut.data.retrofit.retrofit.ServiceGenerator
import no.priteria.nrkut.data.service.VenueService

import org.json.JSONException

import timber.log.Timber

/**
 * EnturVenuesWorker fetches venues near the given position from Entur and stores them in the
 * local offline cache. Cached venues younger than CACHE_MAX_AGE_SECONDS are kept without
 * fetching again.
 */
class EnturVenuesWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    private val venueService = VenueService.getInstance(applicationContext)

    override fun doWork(): Result {

        // Read input
        val latitude = inputData.getDouble(KEY_LATITUDE, 0.0)
        val longitude = inputData.getDouble(KEY_LONGITUDE, 0.0)
        val easterEggId = inputData.getLong(KEY_SHORT_ID, 0)

        // Check parameters
        if (latitude == 0.0 || longitude == 0.0 || easterEggId == 0L) {
            // Zero is the default of getDouble and getLong, so a missing key reads as zero and
            // fails here, as does a real coordinate of exactly 0.0.
            val exception =
                IllegalArgumentException("Invalid parameters supplied to worker")
            FirebaseCrashlytics.getInstance().recordException(exception)
            return Result.failure()
        }

        // Fetch cached venues
        val cachedVenues = venueService.getUnfilteredVenues(easterEggId)
        // The cache age comes from the first cached venue only. With no cached venues it is 0, so
        // the age is the whole epoch time and a fetch follows.
        val unixTimestampSeconds: Long = cachedVenues.firstOrNull()?.unixTime ?: 0
        val currentTimeSeconds = System.currentTimeMillis() / 1000
        // Just return the result without fetching if we have any cached venues that are not expired
        if (!cachedVenues.isNullOrEmpty() && currentTimeSeconds - unixTimestampSeconds < CACHE_MAX_AGE_SECONDS)
            // With 21600 seconds (6 hours), venues stored 5 hours (18000 s) ago are kept and
            // nothing is fetched.
            return Result.success()

        // Retry mechanism
        if (runAttemptCount > MAX_RETRIES) return Result.failure()

        // Create new Retrofit service for querying Entur
        val serviceGenerator = ServiceGenerator.createEnturService(
            EnturClient::class.java
        )

        // Get new venues from Entur API
        try {
            val request = serviceGenerator.getReverseGeocoder(
                latitude,
                longitude,
                2,
                5,
                "venue"
            )
            val response = request.execute()

            if (response.isSuccessful) {
                // On success, parse the JSON into a list of venue items
                val venues = VenueMapper.parseVenues(
                    response,
                    latitude,
                    longitude,
                    easterEggId,
                    currentTimeSeconds
                )

                // Both branches store currentTimeSeconds, which later runs compare against
                // CACHE_MAX_AGE_SECONDS.
                if (venues.isEmpty()) venueService.insertEmptyListPlacetaker(
                    easterEggId, currentTimeSeconds
                ) else venueService.insertAll(venues)

                return Result.success()
            } else {
                // A non-successful HTTP response falls through to Result.retry().
                Timber.e(response.message())
            }
        } catch (immediatelyRetryable: IOException) {
            // Network errors also fall through to Result.retry().
            Timber.e(immediatelyRetryable)
        } catch (error: JSONException) {
            Timber.e(error)
            FirebaseCrashlytics.getInstance().recordException(error)
            // A parse error ends the work without retry.
            return Result.failure()
        }
        // Default response is Retry, should the API return abnormal response type
        return Result.retry()
    }

    companion object {
        const val KEY_LATITUDE = "KEY_LATITUDE"
        const val KEY_LONGITUDE = "KEY_LONGITUDE"
        const val KEY_SHORT_ID = "KEY_SHORT_ID"

        /**
         * runAttemptCount starts at 0, so fetches run on attempts 0 through 3, four in all, before
         * failure.
         */
        private const val MAX_RETRIES = 3
        private const val CACHE_MAX_AGE_SECONDS = 21600
    }
}
