/*
 * Holds the state shared by both client-building subclasses: a one-slot result queue and the
 * callbacks that fill it. Subclasses pass the callbacks to doApolloWork, and its code, or the
 * error helpers below, must call exactly one of them per run. doWork blocks on the queue until
 * that happens. The helpers log through ApolloErrorHandler and decide whether a retry is
 * requested.
 */
package no.priteria.nrkut.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import java.util.concurrent.ArrayBlockingQueue
import no.priteria.nrkut.data.graphql.ApolloErrorHandler

/**
 * This class should not be extended / used directly by any workers. It is extended by
 * [AbstractApolloWorker] and [AbstractAuthenticatedApolloWorker] as they handle building the ApolloClient
 * differently.
 */
abstract class AbstractBaseApolloWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    protected var timeoutSeconds = 60L
    /**
     * Capacity 1 means each run stores a single Result. Calling add on a full queue throws
     * IllegalStateException.
     */
    protected val workResult = ArrayBlockingQueue<Result>(1)

    abstract fun doApolloWork(
        client: ApolloClient,
        onSuccessCallback: () -> Unit,
        onFailureCallback: (retry: Boolean) -> Unit
    )

    /**
     * Network and GraphQL exceptions request a retry.
     */
    fun handleApolloException(
        e: ApolloException,
        failureCallback: (Boolean) -> Unit
    ) {
        ApolloErrorHandler.handleApolloException(e)
        failureCallback(true)
    }

    /**
     * Errors in local code request no retry, because repeating the same input would fail the same
     * way.
     */
    fun handleLocalCodeException(
        e: Exception,
        failureCallback: (Boolean) -> Unit
    ) {
        ApolloErrorHandler.handleLocalCodeException(e)
        failureCallback(false)
    }

    fun handleNoData(
        response: ApolloResponse<*>,
        source: String,
        failureCallback: (Boolean) -> Unit
    ) {
        ApolloErrorHandler.handleNoData(response, source)
        failureCallback(false)
    }

    protected val onSuccessCallback: () -> Unit = {
        workResult.add(Result.success())
    }

    /**
     * runAttemptCount starts at 0, so runs 0 to 3 honour the retry flag. At runAttemptCount 4, 4 >
     * 3 and the result is failure even when retry is true.
     */
    protected val onFailureCallback: (Boolean) -> Unit = { retry ->
        if (runAttemptCount > MAX_RETRIES) {
            workResult.add(Result.failure())
        } else {
            workResult.add(if (retry) Result.retry() else Result.failure())
        }
    }

    companion object {
        private const val MAX_RETRIES = 3
    }
}
