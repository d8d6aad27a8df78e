package no.priteria.nrkut.jobs

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.service.CompactDataService
import no.priteria.nrkut.jobs.ProfileSupport.app
import no.priteria.nrkut.jobs.ProfileSupport.waitUntil
import no.priteria.nrkut.testing.Device
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.workers.RefreshCompactDataApolloWorker
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The base map data (GetCompactDataQuery) is queued at most once a day, run by WorkManager once the network is up, and fills the cabin, POI and trip tables.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class)
class ProfileCompactDataTest {
    private val work get() = WorkManager.getInstance(app)

    @Before
    fun setUp() = TestServers.ensureStarted()

    private fun queued() = work.getWorkInfosForUniqueWork("compactDataDownload").get()

    private fun clearQueue() {
        work.cancelUniqueWork("compactDataDownload").result.get()
        work.pruneWork().result.get()
    }

    private fun ids(table: String): Set<Long> =
        AppDatabase.getDatabase(app).openHelper.readableDatabase.query("SELECT shortId FROM $table").use { c ->
            buildSet { while (c.moveToNext()) add(c.getLong(0)) }
        }

    @Test
    fun theDailyRefreshFillsTheCabinPoiAndTripTables() {
        // as at the first start of the process (the last run is kept in memory only)
        CompactDataService::class.java.getDeclaredField("lastRun").apply { isAccessible = true }.setLong(null, 0L)
        clearQueue()

        CompactDataService.getInstance(app).downloadCompactDataIfNecessary()
        val queuedWork = queued().single()
        assertTrue(queuedWork.tags.contains(RefreshCompactDataApolloWorker::class.java.name))

        // a second call the same day queues nothing more
        clearQueue()
        CompactDataService.getInstance(app).downloadCompactDataIfNecessary()
        assertTrue(queued().isEmpty())

        // the next day's call queues it again, and WorkManager runs it once the device's network is validated
        CompactDataService::class.java.getDeclaredField("lastRun").apply { isAccessible = true }.setLong(null, 0L)
        CompactDataService.getInstance(app).downloadCompactDataIfNecessary()
        Device.networkValidated()
        waitUntil("the queued work done", state = { queued() }) { queued().single().state == WorkInfo.State.SUCCEEDED }

        assertTrue(ids("cabin").containsAll(listOf(1001L, 1002L, 1003L, 1004L, 1005L)))
        assertTrue(ids("poi").containsAll(listOf(2001L, 2002L, 2003L, 2004L, 2005L)))
        assertTrue(ids("trip").containsAll(listOf(3001L, 3002L, 3003L)))
        assertFalse(app.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).getBoolean("firstTimeStart", true))
    }
}
