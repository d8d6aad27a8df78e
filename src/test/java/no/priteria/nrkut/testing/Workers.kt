/*
 * Builds WorkerParameters so a worker's doWork can be called directly from a test.
 */
package no.priteria.nrkut.testing

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers

/** Parameters as WorkManager hands them to a worker, for running one directly on the calling thread. */
fun workerParameters(input: Data = Data.EMPTY): WorkerParameters {
    // Runs each task inline, on the calling thread.
    val direct = Executor { it.run() }
    return WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
        Dispatchers.Unconfined, WorkManagerTaskExecutor(direct),
        object : WorkerFactory() {
            // The test constructs its worker itself, so this factory creates none.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
        },
        { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() }
    )
}
