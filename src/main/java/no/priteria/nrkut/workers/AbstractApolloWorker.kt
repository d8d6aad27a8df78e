/*
 * Runs the subclass's Apollo work with an unauthorized client, then blocks until a callback posts
 * a result to the shared queue.
 */
package no.priteria.nrkut.workers

import android.content.Context
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import no.priteria.nrkut.data.graphql.Apollo

/**
 * Worker that should be extended by any workers needing an unauthorized ApolloClient
 */
abstract class AbstractApolloWorker(context: Context, params: WorkerParameters) :
    AbstractBaseApolloWorker(context, params) {

    override fun doWork(): Result {
        try {
            doApolloWork(
                Apollo.apolloClient(),
                onSuccessCallback,
                onFailureCallback
            )
        } catch (e: Exception) {
            // A synchronous exception from the subclass's own code fails the run without a retry,
            // unless the retry limit has already been passed.
            handleLocalCodeException(e, onFailureCallback)
        }

        // poll waits up to timeoutSeconds; if no callback has posted a result by then, null
        // becomes a retry.
        return workResult.poll(timeoutSeconds, TimeUnit.SECONDS) ?: Result.retry()
    }
}
