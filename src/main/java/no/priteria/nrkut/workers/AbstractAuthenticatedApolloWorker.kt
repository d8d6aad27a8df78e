/*
 * Fetches a fresh Firebase ID token, builds an authorized Apollo client from it and hands that
 * client to the subclass. Every outcome, including a token failure, goes through the shared
 * callbacks, and doWork waits on the queue for the result.
 */
package no.priteria.nrkut.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import java.util.concurrent.TimeUnit
import no.priteria.nrkut.data.graphql.Apollo

/**
 * Worker that should be extended by any workers needing an authorized ApolloClient
 */
abstract class AbstractAuthenticatedApolloWorker(context: Context, params: WorkerParameters) :
    AbstractBaseApolloWorker(context, params) {

    override fun doWork(): Result {
        val currentUser = FirebaseAuth.getInstance().currentUser
        // Passing true forces a token refresh. The listeners run later, on the main thread by
        // default, so doWork goes straight on to poll below.
        currentUser?.getIdToken(true)
            ?.addOnSuccessListener { result: GetTokenResult ->
                result.token?.let {
                    val apolloClientAuthorized = Apollo.apolloClientAuthorized(it)
                    try {
                        doApolloWork(
                            apolloClientAuthorized,
                            onSuccessCallback,
                            onFailureCallback
                        )
                    } catch (e: Exception) {
                        handleLocalCodeException(e, onFailureCallback)
                    }
                } ?: run {
                    // A successful task with no token is treated as a failure that may be retried.
                    onFailureCallback(true)
                }
            }?.addOnCanceledListener {
                onFailureCallback(true)
            }?.addOnFailureListener {
                onFailureCallback(true)
            } ?: onFailureCallback(false)

        return workResult.poll(timeoutSeconds, TimeUnit.SECONDS) ?: Result.retry()
    }
}
