package no.priteria.nrkut.data.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Input
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloCompositeException
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException

import no.priteria.nrkut.CreateCheckinMutation
import no.priteria.nrkut.DeleteMyCheckinMutation
import no.priteria.nrkut.FindMyCheckinsQuery
import no.priteria.nrkut.data.database.entity.OnDeviceCheckin
import no.priteria.nrkut.data.mappers.CheckinMapper
import no.priteria.nrkut.events.MapCheckinsProccessing
import no.priteria.nrkut.type.FindCheckinsPageOptionsInput
import no.priteria.nrkut.type.NTB_CheckinTypeEnum
import no.priteria.nrkut.type.NTB_CreateCheckinInput
import no.priteria.nrkut.type.NTB_FindMyCheckinsInput

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * The message constants are compared for exact equality with server error messages in
 * deleteMyCheckin, so their text must match what the server sends.
 */
object CheckinClient {

    const val NotAuthenticated = "User is not authenticated"
    const val NotAuthorized = "User is not authorized"
    const val TimeoutError = "Request timeout"

    /**
     * Refresh all checkins from the server
     * To limit the impact of the refresh the function posts events to provide progression to the front end
     * This includes:
     *   MapCheckinsProccessing(true,false) signaling that no remaining checkin will be received
     *   MapCheckinsProccessing(false,true) signaling that the first set of checkins has been received
     * These events provide enough granularity to inform the front end of the events
     */
    suspend fun refreshCheckins(apolloClient: ApolloClient): GetCheckinsResult {
        val allCheckins: MutableList<OnDeviceCheckin> = arrayListOf()
        var cursor = ""

        // Get first chunk
        val checkinResult = getChunkedCheckins(apolloClient, "")
        if (checkinResult is GetCheckinsResult.Success) {
            allCheckins.addAll(checkinResult.checkins)
            cursor = checkinResult.endCursor
        }

        // Return error if the update results in an error
        if (checkinResult is GetCheckinsResult.Error) {
            return checkinResult
        }
        // A blank end cursor from the first chunk means everything fit in one page, so no further
        // requests are made.
        var hasMoreCheckins = cursor.isNotBlank()

        // Get the remaining chunked checkins
        while (hasMoreCheckins) {
            val recursionCheckinResult = getChunkedCheckins(apolloClient, cursor)
            if (recursionCheckinResult is GetCheckinsResult.Success) {
                allCheckins.addAll(recursionCheckinResult.checkins)
                cursor = recursionCheckinResult.endCursor
            } else if (recursionCheckinResult is GetCheckinsResult.Error) {
                // Stop paging and report the error
                cursor = ""
                return recursionCheckinResult
            }
            hasMoreCheckins = cursor.isNotBlank()
        }
        // The combined result has no further page, so its cursor is always empty.
        return GetCheckinsResult.Success(allCheckins, "")
    }

    /**
     * Get checkins from the server
     */
    suspend fun getChunkedCheckins(
        apolloClient: ApolloClient,
        afterCursor: String
    ): GetCheckinsResult {
        // Try to get the checkins from the server
        return try {
            // Create find Checkin and Cursor Parameters
            val chinkSizeInput = Input.optional(100)
            // A blank cursor means the first page, so no "after" value is sent.
            val findCheckinsPageOptionsInput: FindCheckinsPageOptionsInput = if (afterCursor.isBlank()) {
                FindCheckinsPageOptionsInput(chinkSizeInput)
            } else {
                FindCheckinsPageOptionsInput(chinkSizeInput, Input.optional(afterCursor))
            }
            val query = FindMyCheckinsQuery(Input.optional(NTB_FindMyCheckinsInput(
                pageOptions = Input.optional(findCheckinsPageOptionsInput))))

            // Query the backend
            val response = apolloClient.query(query).execute()

            // Return the result
            val checkinQueryResult = response.data?.ntb_findMyCheckins?.let ntb_findMyCheckins@ { result ->
                // Find the Checkins and the EndCursor
                val checkins = result.edges
                val endCursor = result.pageInfo.endCursor
                // It is only necessary to send the events if there is more than 600 items
                if(result.totalCount > 600) {
                    // Signal that no more items will be received
                    if (endCursor.isNullOrBlank()) {
                        EventBus.getDefault().post(MapCheckinsProccessing(isDone = true, isProccessing = false))
                    }
                    // Signal that the first set of items has been received
                    if (afterCursor.isBlank()) {
                        EventBus.getDefault().post(MapCheckinsProccessing(isDone = false, isProccessing = true))
                    }
                }
                // Return checkins and the end cursor
                GetCheckinsResult.Success(checkins = CheckinMapper.mapFindMyCheckinsQueryCheckinItemsToOnDeviceCheckins( checkins ) ?: emptyList(), endCursor ?: "")
            }
            // A response without data is treated as an empty page rather than an error.
            checkinQueryResult ?: GetCheckinsResult.Success(emptyList(),"")
        // Handle exceptions
        } catch (exception: ApolloException) {
            ApolloErrorHandler.handleApolloException(exception)
            GetCheckinsResult.Error("Error", exception)
        } catch (noData: NoDataException) {
            GetCheckinsResult.Error("Error", noData)
        }
    }

    suspend fun checkin(apolloClient: ApolloClient, shortId: Long, date: String?): CheckinResult {
        try {
            // toInt keeps only the low 32 bits, so a shortId outside the Int range is sent as a
            // different number. A null date leaves it absent.
            val input = NTB_CreateCheckinInput(NTB_CheckinTypeEnum.GPS, shortId.toInt(), date = Optional.presentIfNotNull(date))
            val mutation = CreateCheckinMutation(input)
            val reportMutation = apolloClient.mutation(mutation)

            val mutationResponse = reportMutation.execute()

            mutationResponse?.data?.ntb_createCheckin?.let{
                Timber.d("Received response from checkin ")
                return CheckinResult.Success(checkinId = it.id)
            }

            return CheckinResult.Error("No data from server")
        } catch (exception: ApolloException) {
            ApolloErrorHandler.handleApolloException(exception)
            // Network and transient failures are flagged with isNetworkError so callers can tell
            // them apart from other errors. A composite error counts as a network error if any of
            // its suppressed exceptions is an ApolloNetworkException.
            return if (exception is ApolloCompositeException && isNetworkException(exception)) {
                CheckinResult.Error("error", exception, isOffline = true)
            }
            else if (ApolloErrorHandler.isTransientError(exception)) {
                CheckinResult.Error("error", exception, isOffline = true)
            }
            else {
                CheckinResult.Error("error", exception)
            }

        } catch (noData: NoDataException) {
            return CheckinResult.Error("error")
        } catch (repeatedTooSoon: CheckinRepeatedTooSoonException) {
            Timber.e(repeatedTooSoon)
            return CheckinResult.Error("error", repeatedTooSoon)
        } catch (notAuthenticated: NotAuthenticatedException) {
            Timber.e(notAuthenticated)
            return CheckinResult.Error("error")
        }
    }
    // Checks whether any suppressed exception is a network exception
    private fun isNetworkException(exception: ApolloCompositeException): Boolean {
        return exception.suppressedExceptions.any { it is ApolloNetworkException }
    }
    suspend fun deleteMyCheckin(apolloClient: ApolloClient, checkinId: Int): DeleteCheckinResult {
        return try {
            val response = apolloClient.mutation(DeleteMyCheckinMutation(checkinId)).execute()
            // A non-null ntb_deleteMyCheckin means success. Otherwise, only the first error
            // message is inspected.
            response.data?.ntb_deleteMyCheckin?.let { DeleteCheckinResult.Success }
                ?: response.errors?.firstOrNull()?.message?.let {
                    when (it) {
                        NotAuthenticated -> DeleteCheckinResult.Error(NotAuthenticated)
                        NotAuthorized -> DeleteCheckinResult.Error(NotAuthorized)
                        else -> DeleteCheckinResult.Error("No data from server")
                    }
                } ?: DeleteCheckinResult.Error("No data from server")
        } catch (notAuthenticated: NotAuthenticatedException) {
            Timber.e(notAuthenticated)
            DeleteCheckinResult.Error(NotAuthenticated)
        } catch (timeout: ApolloNetworkException) {
            DeleteCheckinResult.Error(TimeoutError, timeout)
        } catch (e: Exception) {
            DeleteCheckinResult.Error("Error", e)
        }
    }
}
