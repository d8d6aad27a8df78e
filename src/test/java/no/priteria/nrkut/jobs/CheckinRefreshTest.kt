/*
 * Checks that the check-in refresh copies the signed-in user's server check-ins into the on-device
 * table. The refresh is run both through RefreshCheckinsWorker and through
 * CheckInService.refreshCheckins. The server list is read separately with
 * CheckinClient.refreshCheckins and compared by id. Paging is tested by creating more check-ins
 * than one page holds. A client whose interceptor fails every request after the first must make
 * the refresh return Error.
 */
package no.priteria.nrkut.jobs

import androidx.work.ListenableWorker
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.google.firebase.auth.FirebaseAuth
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.FindMyCheckinsQuery
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.entity.OnDeviceCheckin
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.CheckinClient
import no.priteria.nrkut.data.graphql.CheckinResult
import no.priteria.nrkut.data.graphql.GetCheckinsResult
import no.priteria.nrkut.data.service.CheckInService
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.testing.workerParameters
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.type.FindCheckinsPageOptionsInput
import no.priteria.nrkut.type.NTB_FindMyCheckinsInput
import no.priteria.nrkut.workers.RefreshCheckinsWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The background refresh stores the server's check-ins of the signed-in user on the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class)
class CheckinRefreshTest {

    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.getDatabase(app).checkinDao()

    @Before
    fun setUp() = TestServers.ensureStarted()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun workerReplacesTheLocalCheckinsWithTheServers() = runBlocking {
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        // A local row whose id the server lacks; the stored ids must equal the server's exactly,
        // so the refresh has to remove it.
        dao.insertOnDeviceCheckin(OnDeviceCheckin(99_999, "GPS", "2024-01-01T10:00:00Z", "Borte", 1005, null))

        assertEquals(ListenableWorker.Result.success(), RefreshCheckinsWorker(app, workerParameters()).doWork())

        val local = dao.getOnDeviceCheckinsFlow().first()
        // Compared as sets of ids, so order does not matter.
        assertEquals(serverCheckinIds(), local.map { it.id }.toSet())
        val seed = local.first { it.id == 1 }
        // Seed check-in 1 is stored with its place id and its guestbook comment.
        assertEquals(1001L to "Nydelig middag etter Glittertind!", seed.entityId to seed.comment)
    }

    @Test
    fun checkinsBeyondTheFirstPageAreStoredToo() = runBlocking {
        // 101 more check-ins for Ola make more than one page of 100
        FirebaseAuth.getInstance().signInWithEmail("ola@user.example")
        // One authorized client, used both to create check-ins and to count them.
        val client = Apollo.apolloClientAuthorized(UserService.getInstance(app).getUserIdToken()!!)
        val start = ZonedDateTime.now().minusYears(1)
        // Four hours apart from a year back: the 101 check-ins span 404 hours, all in the past,
        // each at a distinct time.
        repeat(101) {
            val date = start.plusHours(4L * it).format(DateTimeFormatter.ISO_INSTANT)
            assertTrue(CheckinClient.checkin(client, 2001L, date) is CheckinResult.Success)
        }

        assertTrue(CheckInService.getInstance(app).refreshCheckins() is GetCheckinsResult.Success)

        // Even with a limit of 1 the query reports totalCount, the full number of the user's
        // check-ins.
        val total = client.query(
            FindMyCheckinsQuery(Optional.present(NTB_FindMyCheckinsInput(pageOptions = Optional.present(FindCheckinsPageOptionsInput(limit = Optional.present(1))))))
        ).execute().data!!.ntb_findMyCheckins.totalCount
        assertTrue(total > 100)
        // Every check-in, not just the first page, must be in the table.
        assertEquals(total, dao.getNumberOfOnDeviceCheckins())

        // a network error on a later page fails the refresh instead of giving part of the check-ins
        var requests = 0
        val laterPagesFail = Apollo.apolloClientAuthorized(UserService.getInstance(app).getUserIdToken()!!, false).newBuilder()
            .addInterceptor(object : ApolloInterceptor {
                // requests++ == 0 compares the old value, so only the first request proceeds; each
                // later one returns a flow that throws a network exception.
                override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> =
                    if (requests++ == 0) chain.proceed(request) else flow { throw ApolloNetworkException("No connection") }
            }).build()
        // The first page succeeds and a later one fails, and the whole refresh must report Error.
        assertTrue(CheckinClient.refreshCheckins(laterPagesFail) is GetCheckinsResult.Error)
    }

    @Test
    fun signedOutTheLocalCheckinsStay() = runBlocking {
        // Id 99_998 keeps this row apart from the 99_999 row the other test inserts.
        dao.insertOnDeviceCheckin(OnDeviceCheckin(99_998, "GPS", "2024-01-01T10:00:00Z", "Borte", 1005, null))

        // Signed out, the refresh is expected to return Error.
        assertTrue(CheckInService.getInstance(app).refreshCheckins() is GetCheckinsResult.Error)

        // The local row must still be there after the failed refresh.
        assertTrue(dao.getOnDeviceCheckinsFlow().first().any { it.id == 99_998 })
        // Removes the row so later tests do not see it.
        dao.deleteOnDeviceCheckin(99_998)
    }

    /**
     * The server's check-in ids for the signed-in user, read through a separate authorized client.
     */
    private suspend fun serverCheckinIds(): Set<Int?> {
        val token = UserService.getInstance(app).getUserIdToken()!!
        val result = CheckinClient.refreshCheckins(Apollo.apolloClientAuthorized(token, false)) as GetCheckinsResult.Success
        return result.checkins.map { it.id }.toSet()
    }
}
