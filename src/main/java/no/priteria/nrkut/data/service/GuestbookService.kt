/*
 * Runs guestbook operations for the app: it adds, edits and deletes entries online through an
 * authorized Apollo GraphQL client, and keeps entries written while offline in
 * GuestbookRepository. Each online write first fetches the user's ID token, and a missing token
 * ends the call with an Error before any request is made. After a successful add or delete, the
 * change is copied onto the matching check-in through CheckInService. Offline saves and edits
 * write to the repository and then queue one unique WorkManager job for OfflineCheckinsWorker.
 * Page reads use an unauthorized client and turn each caught failure into
 * GuestbookPagerRequestResult.Error.
 */
package no.priteria.nrkut.data.service

import android.content.Context
import android.net.Uri
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.apollographql.apollo3.exception.ApolloException
import java.io.IOException
import java.time.Clock
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.database.entity.OfflineGuestbookItem
import no.priteria.nrkut.data.graphql.AddGuestbookResult
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.ApolloErrorHandler
import no.priteria.nrkut.data.graphql.EditGuestbookResult
import no.priteria.nrkut.data.graphql.GuestbookClient
import no.priteria.nrkut.data.graphql.NoDataException
import no.priteria.nrkut.data.graphql.NotAuthenticatedException
import no.priteria.nrkut.data.mappers.GuestbookMapper
import no.priteria.nrkut.data.repository.GuestbookRepository
import no.priteria.nrkut.workers.OfflineCheckinsWorker
import retrofit2.HttpException

/**
 * The constructor is private, so instances come only from the companion SingletonHolder; the user,
 * repository and check-in dependencies are built from the same Context when the instance is
 * created.
 */
class GuestbookService private constructor(private val applicationContext: Context) {

    private val userService = UserService.getInstance(applicationContext)
    private var repository = GuestbookRepository(applicationContext)
    private var checkinService = CheckInService.getInstance(applicationContext)

    suspend fun addGuestbookEntry(
        checkinId: Int,
        comment: String,
        mediaId: Int? = null
    ): AddGuestbookResult {
        // With no ID token, the method returns an Error carrying the fixed text "error", and no
        // GraphQL call is made.
        val idToken = userService.getUserIdToken() ?: return AddGuestbookResult.Error("error")
        val apolloClientAuthorized = Apollo.apolloClientAuthorized(idToken)
        val result = GuestbookClient.addGuestbookEntry(
            apolloClientAuthorized,
            checkinId,
            comment,
            mediaId
        )

        // The local check-in comment changes only after the server reports Success, so a failed
        // add leaves the local copy as it was.
        if (result is AddGuestbookResult.Success) {
            updateCheckInComment(checkinId, comment)
        }

        return result
    }

    suspend fun deleteGuestbookEntry(checkinId: Int): EditGuestbookResult {
        val idToken = userService.getUserIdToken() ?: return EditGuestbookResult.Error("error")
        val apolloClientAuthorized = Apollo.apolloClientAuthorized(idToken)
        val result = GuestbookClient.deleteGuestbookEntry(apolloClientAuthorized, checkinId)
        
        if (result is EditGuestbookResult.Success) {
            // Passing null clears the local check-in's comment to match the deleted entry, but
            // only when the server confirms the delete.
            checkinService.updateCheckIn(checkinId, null)
        }
        
        return result
    }

    suspend fun updateGuestbookEntry(checkinId: Int, comment: String?, mediaId: Int? = null, hasUpdatedImage: Boolean): EditGuestbookResult {
        val idToken = userService.getUserIdToken() ?: return EditGuestbookResult.Error("error")
        val apolloClientAuthorized = Apollo.apolloClientAuthorized(idToken)
        // Unlike add and delete, this does not touch the local check-in comment; a caller that
        // needs the two in step must call updateCheckInComment itself.
        return GuestbookClient.updateGuestbookEntry(apolloClientAuthorized, checkinId, comment, mediaId, hasUpdatedImage)
    }

    suspend fun updateCheckInComment(checkinId: Int, comment: String?) {
        checkinService.updateCheckIn(checkinId, comment)
    }

    suspend fun addOfflineGuestbook(
        uri: Uri?,
        comment: String?,
        localOfflineCheckinId: Int,
        entityId: Int,
        userId: Long?
    ) {
        // Any row already stored for this offline check-in is fetched first, so a repeat save
        // rebuilds that row instead of starting a fresh one.
        val existingItem = repository.getOfflineGuestbookItems(localOfflineCheckinId)
        // date holds the ISO-8601 text of the current UTC instant, while unixTime is read from a
        // separate clock call, so the two can differ by the time between the calls.
        val timeOfCreate = Clock.systemUTC().instant().toString()
        // A second save for the same offline check-in copies the stored row, so its userId,
        // entityId and other fields survive. Only the date, image URI and comment are
        // overwritten.
        val item = existingItem?.copy(
            date = timeOfCreate,
            unixTime = ZonedDateTime.now().toEpochSecond(),
            imageURI = uri?.toString(),
            comment = comment.orEmpty()
        ) ?: OfflineGuestbookItem(
            userId = userId?.toInt(),
            entityId = entityId,
            date = timeOfCreate,
            unixTime = ZonedDateTime.now().toEpochSecond(),
            localOfflineCheckinId = localOfflineCheckinId,
            imageURI = uri?.toString(),
            comment = comment.orEmpty()
        )

        // The check-in gets item.comment, which orEmpty has already made non-null, so a null
        // comment arrives there as "".
        repository.insertOfflineItem(item)
        checkinService.updateOfflineCheckinComment(item.localOfflineCheckinId, item.comment)
        uploadOfflineCheckinsWhenNetworkIsBack()
    }

    suspend fun updateOfflineGuestbook(
        uri: Uri?,
        comment: String?,
        localOfflineCheckinId: Int
    ): Boolean {
        // When nothing is stored for this offline check-in, the method returns false and no upload
        // is scheduled.
        val existingItem = repository.getOfflineGuestbookItems(localOfflineCheckinId) ?: return false
        // Comment and URI go to the repository as given, nulls included, unlike
        // addOfflineGuestbook, which turns a null comment into "".
        repository.updateOfflineGuestbookItem(
            localOfflineCheckinId = localOfflineCheckinId, comment, uri?.toString()
        )
        uploadOfflineCheckinsWhenNetworkIsBack()
        return true
    }

    private fun uploadOfflineCheckinsWhenNetworkIsBack() {
            // The job runs only while a network connection exists and the battery is not low.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()

        val request = OneTimeWorkRequestBuilder<OfflineCheckinsWorker>()
            .setConstraints(constraints).build()

        // REPLACE swaps any pending job with this name for the new request, so a burst of saves
        // leaves one queued upload.
        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
            "uploadOfflineCheckins", ExistingWorkPolicy.REPLACE, request
        )

    }

    suspend fun deleteOfflineGuestbookItem(item: OfflineGuestbookItem) {
        repository.deleteOfflineGuestbookItem(item)
    }


    suspend fun getOfflineGuestbookItems(localOfflineCheckinId: Int): OfflineGuestbookItem? {
        return repository.getOfflineGuestbookItems(localOfflineCheckinId)
    }

    /**
     * Records the publicId of the uploaded image against the row keyed by localOfflineCheckinId.
     */
    suspend fun setImageIsUploaded(publicId: String, localOfflineCheckinId: Int) {
        repository.setImageIsUploaded(
            publicId = publicId,
            localOfflineCheckinId = localOfflineCheckinId
        )
    }

    suspend fun setMediaId(mediaId: Int, localOfflineCheckinId: Int) {
        repository.setMediaId(mediaId, localOfflineCheckinId)
    }

    suspend fun setCheckinIsUploaded(
        isUploaded: Boolean,
        checkinId: Int,
        localOfflineCheckinId: Int
    ) {
        // Stores the upload flag together with the server checkinId for the local offline
        // check-in.
        repository.setCheckinIsUploaded(
            isUploaded = isUploaded,
            checkinId = checkinId,
            localOfflineCheckinId = localOfflineCheckinId
        )
    }

    fun getOfflineEntriesForEntity(entityId: Int): Flow<List<OfflineGuestbookItem>> {
        // The Flow comes straight from the repository; nothing is mapped or filtered here.
        return repository.getOfflineEntriesForEntity(entityId)
    }

    companion object :
        SingletonHolder<GuestbookService, Context>(::GuestbookService)

    /**
     * nextPage is passed to the client unchanged as the page cursor, and size defaults to 15
     * entries per page.
     */
    internal suspend fun fetchGuestbookEntries(
        entityId: Long,
        nextPage: String?,
        size: Int = 15
    ): GuestbookPagerRequestResult {
        /**
         * Reads use the unauthorized client, so no ID token is needed to list entries.
         */
        val client = Apollo.apolloClient()
        return try {
            val guestbookEntriesForEntityResponse =
                GuestbookClient.getGuestbookEntriesForEntity(client, entityId, size, nextPage)
            // A null response counts as an empty last page: Success with no data, cursor "", and
            // hasNext false, not an error.
            return if (guestbookEntriesForEntityResponse != null) {
                GuestbookPagerRequestResult.Success(
                    data = GuestbookMapper.toGuestbookDBEntries(
                        guestbookEntriesForEntityResponse.edges,
                        entityId
                    )?.map {
                        // Edges are first mapped to database entries tagged with entityId, and
                        // then to display entries; if the first mapping returns null, the page
                        // data is an empty list.
                        GuestbookMapper.db2Entry(it)
                    } ?: emptyList(),
                    cursorKey = guestbookEntriesForEntityResponse.pageInfo.endCursor ?: "",
                    hasNext = guestbookEntriesForEntityResponse.pageInfo.hasNextPage
                )
            } else {
                GuestbookPagerRequestResult.Success(
                    data = emptyList(), cursorKey = "", hasNext = false
                )
            }
        } catch (ioException: IOException) {
            // IO and HTTP failures return Error without setting isOffline, so only the transient
            // Apollo branch below marks a failure as offline.
            GuestbookPagerRequestResult.Error(
                exception = ioException
            )
        } catch (httpException: HttpException) {
            GuestbookPagerRequestResult.Error(
                exception = httpException
            )
        } catch (apolloException: ApolloException) {
            // Every Apollo failure goes through the handler, but only transient ones are marked as
            // offline (retryable).
            ApolloErrorHandler.handleApolloException(apolloException)
            if (ApolloErrorHandler.isTransientError(apolloException)) {
                GuestbookPagerRequestResult.Error(
                    exception = apolloException,
                    isOffline = true
                )
            } else {
                GuestbookPagerRequestResult.Error(
                    exception = apolloException
                )
            }

        } catch (apolloException: NoDataException) {
            // A missing-data failure is reported as a plain Error, the same as a non-transient
            // Apollo failure.
            GuestbookPagerRequestResult.Error(
                exception = apolloException
            )

        } catch (error: NotAuthenticatedException) {
            // An authentication failure is also returned as an Error result and is not rethrown to
            // the pager.
            GuestbookPagerRequestResult.Error(
                exception = error
            )
        }
    }
}
