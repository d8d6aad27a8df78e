package no.priteria.nrkut.data.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.http.isFromHttpCache
import com.apollographql.apollo3.exception.ApolloCanceledException
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import timber.log.Timber

object ApolloErrorHandler {
    /**
     * Set to false when you want to prevent sending to Crashlytics
     */
    internal var reportErrors : Boolean = true

    /**
     * Handle exceptions thrown by the apollo GraphQL client. These exceptions involve communication problems with the apollo server and
     * should include the apollo-specific error codes (from the ApolloException class). Transient error codes should not be reported
     */
    fun handleApolloException(e: ApolloException) {
        // Transient errors go to Timber only, never to Crashlytics.
        if (!isTransientError(e)) {
            if (reportErrors) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Always log apollo exceptions to timber
        Timber.e(e)
    }

    /**
     * Check if an apollo exception is a network/transient error
     */
    fun isTransientError(e: ApolloException) : Boolean {
        // Casting to Any lets the check against the unrelated IOException type compile. The cause
        // check catches wrapped I/O failures.
        return e is ApolloHttpException || e is ApolloCanceledException || e is ApolloNetworkException ||
                (e as Any) is IOException || e.cause is IOException
    }

    /**
     * Handle exceptions thrown from local code calling apollo
     */
    fun handleLocalCodeException(e: Exception) {
        // Local-code exceptions are reported whether transient or not, unless reportErrors is
        // false.
        Timber.e(e)

        if (reportErrors) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Report "no data" error to Crashlytics, the message will include errors included with the response, if any
     */
    fun handleNoData(response: ApolloResponse<*>?, source: String, objectId: String = "not specified") {
        // Only the first GraphQL error is used and the rest are dropped. A null response goes to
        // the no-data branch.
        val firstError = response?.errors?.firstOrNull()
        val messageSuffix = " from $source for object $objectId"
        if (firstError != null) {
            // e.g. source "trips", objectId "42" gives "<error message> received from trips for
            // object 42".
            val message = "${firstError.message} received${messageSuffix}"
            Timber.e(message)

            // Avoid sending "Not authenticated" error to crash log
            if (reportErrors && firstError.message != "User is not authenticated") {
                FirebaseCrashlytics.getInstance().recordException(NoDataException(message))
            }
        } else {
            // e.g. "No object data from trips for object 42 (cached=false)". The cached part
            // appears only when a response exists.
            var message = "No object data${messageSuffix}"
            if (response != null) {
                message += " (cached=${response.isFromHttpCache})"
            }
            Timber.e(message)
            if (reportErrors) {
                FirebaseCrashlytics.getInstance().recordException(NoDataException(message))
            }
        }
    }
}
