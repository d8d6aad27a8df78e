/*
 * Background job that asks the check-in service to refresh its check-ins. It always reports
 * success, so WorkManager never retries it, whatever the refresh did.
 */
package no.priteria.nrkut.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import no.priteria.nrkut.data.service.CheckInService

class RefreshCheckinsWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private val checkinService = CheckInService.getInstance(applicationContext)

    override suspend fun doWork(): Result {
        checkinService.refreshCheckins()
        return Result.success()
    }
}
