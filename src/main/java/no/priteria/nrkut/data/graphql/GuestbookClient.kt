/*
 * Sends guestbook operations to the GraphQL server through a caller-supplied ApolloClient and
 * turns the responses into result types. Adding an entry uses its own mutation. Editing and
 * clearing both build a checkin update input and pass it to the shared private helper, which runs
 * the update mutation. In the add and update paths, Apollo exceptions go to ApolloErrorHandler and
 * become Error results, flagged when transient. The page query returns the raw payload or null and
 * lets exceptions pass to the caller, and the object keeps no state between calls.
 */
package no.priteria.nrkut.data.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException

import no.priteria.nrkut.AddGuestbookEntryMutation
import no.priteria.nrkut.FindGuestbookEntriesForEntityQuery
import no.priteria.nrkut.UpdateMyCheckinMutation
import no.priteria.nrkut.type.FindCheckinsPageOptionsInput
import no.priteria.nrkut.type.NTB_AddGuestbookEntryInput
import no.priteria.nrkut.type.NTB_CheckinUpdateInput
import no.priteria.nrkut.type.NTB_FindGuestbookEntriesForEntityInput
import no.priteria.nrkut.type.NTB_UpdateCheckinInput

import timber.log.Timber

object GuestbookClient {
    suspend fun addGuestbookEntry(
        apolloClient: ApolloClient,
        checkinId: Int,
        comment: String,
        mediaId: Int? = null,
    ): AddGuestbookResult {
        return try {
            // Without media, the input gets only checkinId and comment, so mediaId keeps the
            // constructor's default; with media, the id is wrapped as a present Optional.
            val input = if (mediaId == null) {
                NTB_AddGuestbookEntryInput(checkinId = checkinId, comment = comment)
            } else {
                NTB_AddGuestbookEntryInput(
                    checkinId = checkinId,
                    comment = comment,
                    mediaId = Optional.presentIfNotNull(mediaId),
                )
            }

            val response =
                apolloClient.mutation(
                    AddGuestbookEntryMutation(input),
                ).execute()

            val data = response.data
            // A response whose data or ntb_addGuestbookEntry field is null, such as one carrying
            // only GraphQL errors, is reported as an Error and never as Success.
            if (data?.ntb_addGuestbookEntry != null) {
                AddGuestbookResult.Success
            } else {
                AddGuestbookResult.Error(
                    "No data from server",
                    null,
                )
            }
        } catch (exception: ApolloException) {
            // Every Apollo exception goes through the handler first; the two results that follow
            // differ only in the retry flag.
            ApolloErrorHandler.handleApolloException(exception)
            // Transient errors are flagged so the caller can retry
            if (ApolloErrorHandler.isTransientError(exception)) {
                AddGuestbookResult.Error("error", exception, true)
            } else {
                AddGuestbookResult.Error("error", exception)
            }
        } catch (noDataException: NoDataException) {
            // Both exception types caught below are logged and end in an Error with no cause
            // attached, so the caller gets only the message.
            Timber.e(noDataException)
            AddGuestbookResult.Error("error", null)
        } catch (notAuthenticatedException: NotAuthenticatedException) {
            Timber.e(notAuthenticatedException)
            AddGuestbookResult.Error("error", null)
        }
    }

    suspend fun deleteGuestbookEntry(
        apolloClient: ApolloClient,
        checkinId: Int,
    ): EditGuestbookResult {
        // Optional.present(null) sends an explicit null for each field, unlike an absent Optional,
        // so this update mutation clears the checkin's comment and media rather than calling a
        // delete operation.
        val checkinUpdateInput =
            NTB_CheckinUpdateInput(comment = Optional.present(null), mediaId = Optional.present(null))
        val updateCheckInInput =
            NTB_UpdateCheckinInput(
                id = checkinId,
                data = checkinUpdateInput,
            )
        return executeUpdateCheckIn(updateCheckInInput, apolloClient)
    }

    suspend fun updateGuestbookEntry(
        apolloClient: ApolloClient,
        checkinId: Int,
        comment: String?,
        mediaId: Int?,
        hasUpdatedImage: Boolean,
    ): EditGuestbookResult {
        // When hasUpdatedImage is true, mediaId is sent even if null, so a null clears the image;
        // otherwise mediaId is not passed at all. In both branches a null comment becomes absent
        // and is not sent.
        val updateCheckInInput =
            if (hasUpdatedImage) {
                val checkinUpdateInput =
                    NTB_CheckinUpdateInput(comment = Optional.presentIfNotNull(comment), mediaId = Optional.present(mediaId))
                NTB_UpdateCheckinInput(
                    id = checkinId,
                    data = checkinUpdateInput,
                )
            } else {
                val checkinUpdateInput =
                    NTB_CheckinUpdateInput(comment = Optional.presentIfNotNull(comment))
                NTB_UpdateCheckinInput(
                    id = checkinId,
                    data = checkinUpdateInput,
                )
            }
        return executeUpdateCheckIn(updateCheckInInput, apolloClient)
    }

    private suspend fun executeUpdateCheckIn(
        updateCheckInInput: NTB_UpdateCheckinInput,
        apolloClient: ApolloClient,
    ): EditGuestbookResult {
        return try {
            val mutation = UpdateMyCheckinMutation(updateCheckInInput)
            val response = apolloClient.mutation(mutation).execute()
            val updatedCheckin = response.data?.ntb_updateMyCheckin

            // Success copies the id, comment and media uri from the returned checkin; a checkin
            // without media gives a null mediaUri.
            if (updatedCheckin != null) {
                EditGuestbookResult.Success(
                    id = updatedCheckin.id,
                    comment = updatedCheckin.comment,
                    mediaUri = updatedCheckin.media?.uri,
                )
            } else {
                // The handler gets the response and the name of the field that came back empty
                // before the Error is returned.
                ApolloErrorHandler.handleNoData(response, "ntb_updateMyCheckin")
                EditGuestbookResult.Error("No data in response", null)
            }
        } catch (apolloException: ApolloException) {
            ApolloErrorHandler.handleApolloException(apolloException)
            // Transient errors are flagged so the caller can retry
            if (ApolloErrorHandler.isTransientError(apolloException)) {
                EditGuestbookResult.Error("error", apolloException, true)
            } else {
                EditGuestbookResult.Error("error", apolloException)
            }
        } catch (noDataException: NoDataException) {
            Timber.e(noDataException)

            EditGuestbookResult.Error("No Data", null)
        } catch (notAuthenticatedException: NotAuthenticatedException) {
            Timber.e(notAuthenticatedException)

            EditGuestbookResult.Error("Not authenticated", null)
        }
    }

    suspend fun getGuestbookEntriesForEntity(
        apolloClient: ApolloClient,
        entityId: Long,
        pageSize: Int,
        afterCursor: String?,
    ): FindGuestbookEntriesForEntityQuery.Ntb_findGuestbookEntriesForEntity? {
        val pageOptions =
            if (afterCursor?.isNotBlank() == true) {
                FindCheckinsPageOptionsInput(
                    limit = Optional.presentIfNotNull(pageSize),
                    afterCursor = Optional.presentIfNotNull(
                        afterCursor,
                    ),
                )
            } else {
                FindCheckinsPageOptionsInput(
                    limit = Optional.presentIfNotNull(pageSize),
                )
            }
        val input =
            NTB_FindGuestbookEntriesForEntityInput(
                pageOptions = Optional.present(pageOptions),
                entityId = entityId.toInt(),
            )
        val query = FindGuestbookEntriesForEntityQuery(input)
        // This call has no try/catch, so Apollo exceptions reach the caller, and a response
        // without data gives null.
        val response = apolloClient.query(query).execute()
        return response.data?.ntb_findGuestbookEntriesForEntity
    }
}
