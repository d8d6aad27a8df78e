/*
 * Runs the two upload workers by calling doWork directly, against the test servers and the real
 * Room database. Each test inserts an offline check-in row and a guestbook item linked to it by
 * localOfflineCheckinId. OfflineCheckinsWorker is expected to upload the check-in, remove its row
 * and mark the linked item with the server's check-in id. OfflineGuestbookEntryWorker then uploads
 * that item and removes it. Work the app queues on its own is cancelled, so only the direct runs
 * upload.
 */
package no.priteria.nrkut.jobs

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import com.google.firebase.auth.FirebaseAuth
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.entity.OfflineCheckin
import no.priteria.nrkut.data.database.entity.OfflineGuestbookItem
import no.priteria.nrkut.data.service.GuestbookPagerRequestResult
import no.priteria.nrkut.data.service.GuestbookService
import no.priteria.nrkut.testing.workerParameters
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.workers.OfflineCheckinsWorker
import no.priteria.nrkut.workers.OfflineGuestbookEntryWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Check-ins and guestbook entries saved without a connection are uploaded by the background workers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class)
class CheckinOfflineUploadTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Getters, so each access asks AppDatabase.getDatabase for the dao again.
     */
    private val checkins get() = AppDatabase.getDatabase(app).checkinDao()
    private val guestbook get() = AppDatabase.getDatabase(app).guestbookDao()

    @Before
    fun setUp() {
        TestServers.ensureStarted()
        // Only the workers this test runs itself may upload
        WorkManager.getInstance(app).cancelAllWork().result.get()
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun offlineCheckinAndItsGuestbookEntryAreUploadedAndRemoved() = runBlocking {
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        // ISO_INSTANT formats the time in UTC with a trailing Z, the form the offline rows store
        // their dates in.
        val date = ZonedDateTime.now().minusDays(2).format(DateTimeFormatter.ISO_INSTANT)
        // The insert returns the new row id as a Long; as an Int it links the guestbook item to
        // the row and is the worker's input.
        val localId = checkins.insertOfflineCheckin(OfflineCheckin(date = date, name = "Rondeslottet", entityId = 2005)).toInt()
        guestbook.insertOfflineItem(
            OfflineGuestbookItem(userId = 1, entityId = 2005, date = date, localOfflineCheckinId = localId, comment = "Skrevet uten dekning")
        )

        // The check-in worker runs first; the entry can only be uploaded once its check-in has a
        // server id.
        assertEquals(ListenableWorker.Result.success(), OfflineCheckinsWorker(app, workerParameters()).doWork())

        assertTrue(checkins.getOfflineCheckins().none { it.id == localId })
        // The guestbook row outlives the check-in upload, now marked as uploaded and holding the
        // server's check-in id.
        val marked = guestbook.getOfflineGuestbookItems(localId)!!
        assertTrue(marked.checkinIsUploaded)
        val serverId = marked.checkinId!!

        // The worker queued the entry's upload; run it here instead
        WorkManager.getInstance(app).cancelUniqueWork("uploadGuestbookEntry_$localId").result.get()
        // The entry worker finds its item through the local offline check-in id passed as input
        // data.
        val input = Data.Builder().putInt(OfflineGuestbookEntryWorker.LOCAL_OFFLINE_CHECKIN_ID, localId).build()
        assertEquals(ListenableWorker.Result.success(), OfflineGuestbookEntryWorker(app, workerParameters(input)).doWork())

        // The item must be null once the entry worker has uploaded and removed it.
        assertNull(guestbook.getOfflineGuestbookItems(localId))
        val page = GuestbookService.getInstance(app).fetchGuestbookEntries(2005, null) as GuestbookPagerRequestResult.Success
        // The uploaded entry's id on the server equals the check-in id the first worker recorded.
        assertTrue(page.data.any { it.entryId == serverId.toLong() && it.comment == "Skrevet uten dekning" })
    }

    @Test
    fun anOfflineEntryEditedWithoutAnImageIsUploadedWithTheNewComment() = runBlocking {
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        val date = ZonedDateTime.now().minusDays(3).format(DateTimeFormatter.ISO_INSTANT)
        val localId = checkins.insertOfflineCheckin(OfflineCheckin(date = date, name = "Rondeslottet", entityId = 2005)).toInt()
        guestbook.insertOfflineItem(
            OfflineGuestbookItem(userId = 1, entityId = 2005, date = date, localOfflineCheckinId = localId, comment = "Skrevet uten dekning")
        )

        // edited offline, still without an image
        assertTrue(GuestbookService.getInstance(app).updateOfflineGuestbook(null, "Rettet uten dekning", localId))
        assertNull(guestbook.getOfflineGuestbookItems(localId)!!.imageURI)

        // Cancels any check-in upload the app queued, so the direct run below is the only one.
        WorkManager.getInstance(app).cancelUniqueWork("uploadOfflineCheckins").result.get()
        assertEquals(ListenableWorker.Result.success(), OfflineCheckinsWorker(app, workerParameters()).doWork())
        // The server check-in id recorded by the first worker, read before the entry is uploaded
        // and removed.
        val serverId = guestbook.getOfflineGuestbookItems(localId)!!.checkinId!!
        WorkManager.getInstance(app).cancelUniqueWork("uploadGuestbookEntry_$localId").result.get()
        val input = Data.Builder().putInt(OfflineGuestbookEntryWorker.LOCAL_OFFLINE_CHECKIN_ID, localId).build()
        assertEquals(ListenableWorker.Result.success(), OfflineGuestbookEntryWorker(app, workerParameters(input)).doWork())

        val page = GuestbookService.getInstance(app).fetchGuestbookEntries(2005, null) as GuestbookPagerRequestResult.Success
        assertTrue(page.data.any { it.entryId == serverId.toLong() && it.comment == "Rettet uten dekning" })
    }

    @Test
    fun signedOutTheOfflineCheckinStaysForARetry() = runBlocking {
        // No sign-in in this test, so the worker is expected to return retry and leave the row for
        // a later attempt.
        val date = ZonedDateTime.now().minusDays(2).format(DateTimeFormatter.ISO_INSTANT)
        val localId = checkins.insertOfflineCheckin(OfflineCheckin(date = date, name = "Finsehytta", entityId = 1004)).toInt()
        try {
            assertEquals(ListenableWorker.Result.retry(), OfflineCheckinsWorker(app, workerParameters()).doWork())
            assertEquals(listOf(localId), checkins.getOfflineCheckins().filter { it.entityId == 1004L }.map { it.id })
        } finally {
            // Removing every row for this place, even after a failed assertion, keeps a stale row
            // from being uploaded by later tests.
            checkins.getOfflineCheckins().filter { it.entityId == 1004L }.forEach { checkins.deleteOfflineCheckin(it) }
        }
    }
}
