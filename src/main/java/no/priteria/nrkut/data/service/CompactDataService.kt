/*
 * Fetches the compact data set with an Apollo GraphQL query and schedules a background worker to
 * refresh it. downloadCompactDataIfNecessary limits scheduling with a timestamp held in the
 * companion object, so every caller in the process shares that limit, and it starts over when the
 * process restarts. WorkManager unique work under one fixed name keeps a second request from
 * replacing work that is still pending. getCompactData runs the query directly and returns
 * failures inside a Result rather than throwing them.
 */
package no.priteria.nrkut.data.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import java.util.concurrent.TimeUnit
import no.priteria.nrkut.GetCompactDataQuery
import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.ApolloErrorHandler
import no.priteria.nrkut.data.graphql.NoDataException
import no.priteria.nrkut.type.NTB_CompactDataInput
import no.priteria.nrkut.workers.RefreshCompactDataApolloWorker

class CompactDataService private constructor(applicationContext: Context) {

    companion object : SingletonHolder<CompactDataService, Context>(::CompactDataService) {
        private val ONE_DAY = TimeUnit.DAYS.toMillis(1L)
        /**
         * Starts at 0, so the first call in each process always passes the one-day check.
         */
        private var lastRun: Long = 0
    }

    // Schedules the download at most once a day, only while connected
    fun downloadCompactDataIfNecessary() {
        val currentTime = System.currentTimeMillis()
        // The timestamp is stored before scheduling, which blocks further calls for a day.
        // Example: with lastRun at 10:00, a call at 09:59 the next day gives a gap below
        // 86,400,000 ms, so nothing is scheduled.
        if (currentTime - lastRun > ONE_DAY) {
            lastRun = currentTime
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

            val refreshDataJob = OneTimeWorkRequestBuilder<RefreshCompactDataApolloWorker>()
                    .setConstraints(constraints)
                    .build()

            // With KEEP, unfinished work named "compactDataDownload" stays in place and this new
            // request is dropped.
            WorkManager.getInstance(UtApplication.context)
                    .beginUniqueWork(
                            "compactDataDownload", ExistingWorkPolicy.KEEP, refreshDataJob
                    )
                    .enqueue()
        }
    }

    suspend fun getCompactData(): Result<GetCompactDataQuery.Ntb_compactData> {
        try {
            // The query input sets its single flag to true, wrapped as a present Optional.
            val response = Apollo.apolloClient()
                    .query(GetCompactDataQuery(Optional.presentIfNotNull(NTB_CompactDataInput(Optional.presentIfNotNull(true)))))
                    .execute()

            val result: GetCompactDataQuery.Ntb_compactData? = response.data?.ntb_compactData
            if (result != null) {
                return Result.success(result)
            }
            // Reached when the response has no data or no ntb_compactData field. The failure then
            // carries a plain Exception with no message.
            ApolloErrorHandler.handleNoData(response, "ntb_compactData")
            return Result.failure(Exception())
        } catch (exception: ApolloException) {
            // Only ApolloException goes to the error handler. Any other exception becomes a
            // failure without being handled.
            ApolloErrorHandler.handleApolloException(exception)
            return Result.failure(exception)
        } catch (exception: NoDataException) {
            return Result.failure(exception)
        } catch (exception: Exception) {
            return Result.failure(exception)
        }
    }

}
