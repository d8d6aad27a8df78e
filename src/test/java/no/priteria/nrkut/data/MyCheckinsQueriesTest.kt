/*
 * Checks, against an in-memory Room database, that the per-place totals query merges on-device and
 * offline check-ins and that the unique-check-ins query keeps one row per place.
 */
package no.priteria.nrkut.data

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.entity.OfflineCheckin
import no.priteria.nrkut.data.database.entity.OnDeviceCheckin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The check-in queries behind "my check-ins" and "most visited": on-device and offline
 * check-ins counted together per place.
 */
@RunWith(RobolectricTestRunner::class)
class MyCheckinsQueriesTest {

    /**
     * JUnit makes a new instance for each test, so each test starts from an empty database;
     * main-thread queries are allowed because the DAO is called from runBlocking on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun mostVisitedCountsBothTablesPerPlace() = runBlocking {
        val dao = db.checkinDao()
        dao.insertOnDeviceCheckins(
            listOf(
                OnDeviceCheckin(type = "GPS", date = "2024-06-01T10:00Z", name = "Hut", entityId = 7, comment = null),
                OnDeviceCheckin(type = "GPS", date = "2024-07-01T10:00Z", name = "Hut", entityId = 7, comment = null),
                OnDeviceCheckin(type = "GPS", date = "2024-05-01T10:00Z", name = "Peak", entityId = 9, comment = null)
            )
        )
        // The offline check-in is the latest of all Hut visits, so it must win as lastCheckin.
        dao.insertOfflineCheckin(OfflineCheckin(date = "2024-08-01T10:00Z", name = "Hut", entityId = 7))

        // Keyed by entityId: two rows for one place would collapse here, but the size check below
        // still catches an extra place.
        val totals = dao.getNumberOfCheckinsByEntity().first().associateBy { it.entityId }

        assertEquals(2, totals.size)
        // Two on-device check-ins plus one offline one for place 7 make 3.
        assertEquals(3, totals.getValue(7).totalCheckins)
        assertEquals("2024-08-01T10:00Z", totals.getValue(7).lastCheckin)
        assertEquals(true, totals.getValue(7).hasOffline)
        assertEquals(1, totals.getValue(9).totalCheckins)
        // Place 9 has only an on-device row, so the offline flag must stay false.
        assertEquals(false, totals.getValue(9).hasOffline)
        // One row per place for the map: the latest on-device check-in of each.
        assertEquals(
            mapOf(7L to "2024-07-01T10:00Z", 9L to "2024-05-01T10:00Z"),
            dao.getUniqueCheckins().first().associate { it.entityId to it.date }
        )
    }
}
