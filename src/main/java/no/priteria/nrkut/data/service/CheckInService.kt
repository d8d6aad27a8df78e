/*
 * Coordinates a user's check-ins between the remote GraphQL service, local storage and a
 * background upload job. A check-in is first sent to the server with the user's token. On success
 * it is cached locally as an on-device check-in. When there is no token, or the server result is
 * an offline error, it is saved as an offline check-in and an upload job is queued. Most reads
 * pass straight through to CheckInRepository. The per-entity flow is the exception: it merges
 * on-device and offline rows into one newest-first list. Refreshing and deleting also go through
 * an authorized Apollo client before they touch local rows.
 */
package no.priteria.nrkut.data.service

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.apollographql.apollo3.ApolloClient

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import no.priteria.nrkut.SingletonHolder
import no.priteria.nrkut.data.database.entity.OfflineCheckin
import no.priteria.nrkut.data.database.entity.OfflineGuestbookItem
import no.priteria.nrkut.data.database.entity.OnDeviceCheckin
import no.priteria.nrkut.data.database.entity.TotalCheckins
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.CheckinClient
import no.priteria.nrkut.data.graphql.CheckinResult
import no.priteria.nrkut.data.graphql.DeleteCheckinResult
import no.priteria.nrkut.data.graphql.GetCheckinsResult
import no.priteria.nrkut.data.repository.CheckInRepository
import no.priteria.nrkut.data.repository.GuestbookRepository
import no.priteria.nrkut.domain.models.EntityTypeItem
import no.priteria.nrkut.domain.models.UTCheckIn
import no.priteria.nrkut.workers.OfflineCheckinsWorker

/**
 * The constructor is private, so instances are obtained through the companion SingletonHolder,
 * which is given the constructor reference and a Context.
 */
class CheckInService private constructor(private val applicationContext: Context) {
    private val userService = UserService.getInstance(applicationContext)
    /**
     * Used only by deleteMyCheckin, to remove an offline check-in's guestbook item together with
     * the check-in itself.
     */
    private val guestbookRepo = GuestbookRepository(applicationContext)

    companion object : SingletonHolder<CheckInService, Context>(::CheckInService)
    private val repository: CheckInRepository = CheckInRepository(applicationContext)

    /**
     * Re-emits whenever either repository flow emits, once both have produced a first list. Each
     * row's date string is parsed with ZonedDateTime.parse to get both the timestamp and its local
     * date, so a stored string that does not parse throws inside the flow.
     */
    fun getCheckinsForEntityIdFlow(entityId: Long): Flow<List<UTCheckIn>> {
        return repository.getOnDeviceCheckinsForEntityFlow(entityId)
            .combine(repository.getOfflineCheckinsForEntityFlow(entityId))
            { onDeviceCheckins, offlineCheckins ->
                val onDevice = onDeviceCheckins.map { checkin ->
                    UTCheckIn(
                        id = checkin.id,
                        dateTime = ZonedDateTime.parse(checkin.date),
                        name = checkin.name,
                        entityId = checkin.entityId,
                        date = ZonedDateTime.parse(checkin.date).toLocalDate(),
                        comment = checkin.comment
                    )
                }

                // Offline rows are given a null comment and isOffline = true, the same flag
                // deleteMyCheckin uses to choose local-only deletion.
                val offline = offlineCheckins.map { checkin ->
                    UTCheckIn(
                        id = checkin.id,
                        dateTime = ZonedDateTime.parse(checkin.date),
                        name = checkin.name,
                        entityId = checkin.entityId,
                        date = ZonedDateTime.parse(checkin.date).toLocalDate(),
                        comment = null,
                        isOffline = true
                    )
                }

                // Newest first: an offline row at 12:00 comes before an on-device row at 10:00.
                // The sort is stable, so rows with equal times keep offline before on-device.
                return@combine (offline + onDevice)
                    .sortedByDescending { it.dateTime }
            }

    }

    fun getOnDeviceCheckinsFlow(): Flow<List<OnDeviceCheckin>> {
        return repository.onDeviceCheckinsFlow
    }

    fun getNumberOfCheckinsByEntity(): Flow<List<TotalCheckins>> {
        return repository.numberOfCheckinsByEntity
    }

    /**
     * Queues the offline upload job before the token check, so pending offline check-ins are
     * scheduled even when this call returns the "No user token" error.
     */
    suspend fun refreshCheckins(): GetCheckinsResult {
        uploadOfflineCheckinsWhenNetworkIsBack()
        val token = userService.getUserIdToken()
        val userId = userService.getUserId()
        if (token == null)
            return GetCheckinsResult.Error("No user token", Exception())

        val client: ApolloClient = Apollo.apolloClientAuthorized(token, false)
        return when (val checkins = CheckinClient.refreshCheckins(client)) {
            is GetCheckinsResult.Success -> {
                repository.insertOnDeviceCheckins(
                    checkins.checkins, userId
                )
                checkins
            }

            else -> checkins
        }
    }

    suspend fun getEntityTypeForEntityIds(entityIds: List<Long>): List<EntityTypeItem> {
        return repository.getEntityTypeForEntityIds(entityIds)
    }

    suspend fun getEntityTypeForEntityId(id: Long): EntityTypeItem? {
        return repository.getEntityTypeForEntityId(id)
    }

    fun getUniqueCheckins(): Flow<List<OnDeviceCheckin>> {
        return repository.uniqueCheckins
    }

    /**
     * Called from refreshCheckins and checkinOffline. The job waits for a connected network and a
     * battery that is not low.
     */
    private fun uploadOfflineCheckinsWhenNetworkIsBack() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()

        val uploadOfflineCheckins =
            OneTimeWorkRequestBuilder<OfflineCheckinsWorker>().setConstraints(
                constraints
            ).build()

        // A fixed unique name with REPLACE means each call replaces any pending upload request
        // rather than queuing a second one.
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork(
                "uploadOfflineCheckins",
                ExistingWorkPolicy.REPLACE,
                uploadOfflineCheckins
            )
    }

    suspend fun getOfflineCheckins(): List<OfflineCheckin> {
        return repository.getOfflineCheckins()
    }

    fun getOfflineCheckinsFlow(): Flow<List<OfflineCheckin>> {
        return repository.offlineCheckinsFlow
    }

    suspend fun getOfflineGuestbookEntryForOfflineCheckin(offlineCheckinId: Int): OfflineGuestbookItem? {
        return repository.getOfflineGuestbookEntryForOfflineCheckin(offlineCheckinId)
    }

    suspend fun getNumberOfOnDeviceCheckins(): Int {
        return repository.getNumberOfOnDeviceCheckins()
    }

    suspend fun deleteOfflineCheckin(checkin: OfflineCheckin) {
        return repository.deleteOfflineCheckin(checkin)
    }

    suspend fun checkIn(
        name: String,
        entityId: Long,
        time: ZonedDateTime,
        onlyOnline: Boolean = false
    ): CheckinResult {
        // ISO_INSTANT writes the time as the same instant in UTC with a trailing Z, whatever zone
        // the caller passed.
        val dateString = time.format(DateTimeFormatter.ISO_INSTANT)
        val token = userService.getUserIdToken()
        // With no token, the check-in is stored offline, unless only an online check-in is wanted.
        if (token == null)
            return if (onlyOnline) CheckinResult.Error("No user token") else checkinOffline(name, entityId, dateString)

        val client: ApolloClient = Apollo.apolloClientAuthorized(token)
        val checkinResult = CheckinClient.checkin(client, entityId, dateString)

        // The successful check-in is cached under the server's id, so the on-device flows show it
        // without waiting for a refresh.
        if (checkinResult is CheckinResult.Success) {
            val checkin = OnDeviceCheckin(
                checkinResult.checkinId,
                "",
                dateString,
                name,
                entityId,
                null,
                null,
            )
            repository.insertOnDeviceCheckin(checkin)
            return checkinResult
        } else if (checkinResult is CheckinResult.Error && checkinResult.isOffline && !onlyOnline) {
            // Only an offline error falls back to local storage, and only when onlyOnline is
            // false. Every other error is returned as it came from the server call.
            return checkinOffline(name, entityId, dateString)
        }

        return checkinResult
    }

    /**
     * Offline check-ins exist only locally, so they are removed without a token or a network call,
     * and deletion always reports success. Online ones are deleted on the server first, and the
     * local row is removed only after the server confirms.
     */
    suspend fun deleteMyCheckin(checkinId: Int, isOffline: Boolean): DeleteCheckinResult {
        val token = userService.getUserIdToken()

        if (isOffline) {
            repository.deleteOfflineCheckin(checkinId)
            // The guestbook item is removed using the same id as the offline check-in.
            guestbookRepo.deleteOfflineGuestbookItem(checkinId)
            return DeleteCheckinResult.Success
        }

        if (token == null) {
            return DeleteCheckinResult.Error("Brukeren er ikke logget inn. Logg inn og prøv på nytt")
        }

        val client: ApolloClient = Apollo.apolloClientAuthorized(token)
        val deleteCheckinResult = CheckinClient.deleteMyCheckin(client, checkinId)

        if (deleteCheckinResult is DeleteCheckinResult.Success) {
            repository.deleteOnDeviceCheckin(checkinId)
            return deleteCheckinResult
        } else if (deleteCheckinResult is DeleteCheckinResult.Error) {
            // Known server messages are matched by exact text and turned into Norwegian messages
            // for the user. Any message that does not match falls through to the generic error at
            // the end.
            if (deleteCheckinResult.message == "Request timeout") {
                return DeleteCheckinResult.Error("Klarte ikke å slette SjekkUT-besøket. Du har kanskje dårlig dekning eller mangler internett-tilkobling?")
            } else if (deleteCheckinResult.message == "User is not authorized") {
                // Re-fetches the server's check-ins into local storage before reporting the
                // failure.
                refreshCheckins()
                return DeleteCheckinResult.Error("Klarte ikke å slette SjekkUT-besøket. Prøv på nytt senere.")
            } else if (deleteCheckinResult.message == "User is not authenticated") {
                return DeleteCheckinResult.Error("Brukeren er ikke logget inn. Logg inn og prøv på nytt")
            }
        }

        // Reached for unmatched error messages and for any result that is neither Success nor
        // Error.
        return DeleteCheckinResult.Error("Klarte ikke å slette SjekkUT-besøket. Prøv på nytt senere.")
    }

    /**
     * Also called by checkIn as its fallback. The returned Success carries the row id from
     * insertOfflineCheckin, narrowed from Long to Int, with true as its second value. The upload
     * job is scheduled right after the insert.
     */
    suspend fun checkinOffline(
        name: String,
        entityId: Long,
        dateString: String,
    ): CheckinResult {
        val checkin = OfflineCheckin(
            date = dateString,
            name = name,
            entityId = entityId
        )

        val checkinId = repository.insertOfflineCheckin(checkin)
        uploadOfflineCheckinsWhenNetworkIsBack()
        return CheckinResult.Success(checkinId.toInt(), true)
    }

    suspend fun deleteAll() {
        repository.deleteAll()
    }

    /**
     * Takes a nullable comment for on-device check-ins, while the offline variant below requires a
     * non-null one.
     */
    suspend fun updateCheckIn(checkinId: Int, comment: String?) {
        repository.updateCheckIn(checkinId, comment)
    }

    suspend fun updateOfflineCheckinComment(checkinId: Int, comment: String) {
        repository.updateOfflineCheckinComment(checkinId, comment)
    }
}
