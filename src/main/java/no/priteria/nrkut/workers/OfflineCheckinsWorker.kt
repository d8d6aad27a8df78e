/*
 * Uploads check-ins that were stored offline, one at a time, through the check-in service. After
 * each successful upload it deletes the local copy, marks the guestbook record as uploaded with
 * the server's check-in id, and enqueues a separate job to upload that check-in's guestbook entry.
 * If any upload returns an error, the whole run asks WorkManager to retry.
 */
package no.priteria.nrkut.workers

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import java.time.ZonedDateTime

import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.graphql.CheckinResult
import no.priteria.nrkut.data.service.CheckInService
import no.priteria.nrkut.data.service.GuestbookService

class OfflineCheckinsWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private val checkinService = CheckInService.getInstance(applicationContext)
    private val guestbookService = GuestbookService.getInstance(applicationContext)

    override suspend fun doWork(): Result {

        val offlineCheckins = checkinService.getOfflineCheckins()
        // Only an Error result sets this to false; any other non-Success result neither deletes
        // the check-in nor causes a retry.
        var uploadCheckinSuccess = true

        for (checkin in offlineCheckins) {

            // The stored date must parse as a ZonedDateTime, or parse throws and the worker fails.
            val result = checkinService.checkIn(
                checkin.name,
                checkin.entityId,
                ZonedDateTime.parse(checkin.date),
                true
            )
            if (result is CheckinResult.Success) {

                checkinService.deleteOfflineCheckin(checkin)

                // The local id must be non-null here, or the !! throws.
                guestbookService.setCheckinIsUploaded(true,
                    result.checkinId,
                    checkin.id!!
                )


                // Upload offline guestbook entry
                uploadGuestBookEntry(checkin.id!!)
            } else if (result is CheckinResult.Error) {

                // The loop keeps going, so the remaining check-ins are still tried in this run.
                uploadCheckinSuccess = false
            }
        }

        // A retry runs doWork again, which reads the offline check-ins afresh.
        return if (uploadCheckinSuccess)
            Result.success()
        else Result.retry()
    }

    // Enqueue unique work for uploading the offline guestbook entry
    fun uploadGuestBookEntry(localOfflineCheckinId: Int) {

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()


        val inputData = Data.Builder()
            .putInt("localOfflineCheckinId", localOfflineCheckinId)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<OfflineGuestbookEntryWorker>()
            .setInputData(inputData)
            .setConstraints(constraints)
            .build()

        // The name is unique per check-in and REPLACE is used, so enqueuing twice for the same id
        // replaces the pending job instead of adding a second one.
        WorkManager.getInstance(UtApplication.getContext()).enqueueUniqueWork(
            "uploadGuestbookEntry_$localOfflineCheckinId", ExistingWorkPolicy.REPLACE, workRequest
        )
    }
}
