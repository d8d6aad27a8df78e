/*
 * Runs the cabin, POI and trip DAO queries that feed map markers against an in-memory AppDatabase.
 * Each test inserts a few items at chosen coordinates and checks which short ids the bounding-box,
 * load-state and filter queries return. A second set of checks confirms that deleteAll spares POIs
 * saved offline. JUnit builds a new instance per test, so each test starts with an empty database
 * that is closed afterwards.
 */
package no.priteria.nrkut.data

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.entity.CabinEntity
import no.priteria.nrkut.data.database.entity.POIEntity
import no.priteria.nrkut.data.database.entity.TripEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The DAO queries behind the map's markers and the compact-data refresh, run on
 * the database through the generated implementations.
 */
@RunWith(RobolectricTestRunner::class)
class MapBoundingBoxQueriesTest {

    /**
     * An in-memory database starts empty and vanishes when closed; main-thread queries are allowed
     * because the DAO calls run on the runBlocking thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    /**
     * Defaults give a not-loading, self-service cabin of type "cabin", so each test sets only what
     * it varies.
     */
    private fun cabin(id: Long, lat: Double, lng: Double, serviceLevel: String = "self-service", loading: Boolean = false) =
        CabinEntity(shortId = id, name = "c$id", serviceLevel = serviceLevel, description = "", lat = lat, lng = lng,
            cabinType = "cabin", isLoading = loading)

    /**
     * POIs default to not offline; the refresh test sets it to check what deleteAll keeps.
     */
    private fun poi(id: Long, lat: Double, lng: Double, offline: Boolean = false) =
        POIEntity(shortId = id, name = "p$id", primaryType = "lookout", lat = lat, lng = lng, description = "", isOffline = offline)

    private fun trip(id: Long, lat: Double, lng: Double) =
        TripEntity(shortId = id, name = "t$id", activityType = "hiking", grading = "easy", distance = 1, lat = lat, lng = lng,
            unixTime = 0, description = "")

    /**
     * The box is passed as south 60.0, west 10.0, north 61.0, east 11.0 in every query below.
     */
    @Test
    fun edgesOfTheBoxKeepPoisAndTripsButDropCabins() = runBlocking {
        // Box 60..61 N, 10..11 E; one of each kind inside, one on the south-west corner, one outside.
        db.cabinDao().insertAll(listOf(cabin(1, 60.5, 10.5), cabin(2, 60.0, 10.0), cabin(3, 62.0, 10.5)))
        db.poiDao().insertAll(listOf(poi(1, 60.5, 10.5), poi(2, 60.0, 10.0), poi(3, 62.0, 10.5)))
        db.tripDao().insertAll(listOf(trip(1, 60.5, 10.5), trip(2, 60.0, 10.0), trip(3, 62.0, 10.5)))

        // Cabin 2 sits exactly on the south-west corner and is left out; cabin 3 at 62 N is
        // outside.
        assertEquals(listOf(1L), db.cabinDao().getCabinsInBBox(60.0, 10.0, 61.0, 11.0).map { it.shortId })
        // The corner POI 2 is kept; compared as a set, so row order is not checked for POIs.
        assertEquals(setOf(1L, 2L), db.poiDao().getPoisInBBox(60.0, 10.0, 61.0, 11.0).map { it.shortId }.toSet())
        // Compared as a list, so the trips must come back in the order 1, 2, the corner trip
        // included.
        assertEquals(listOf(1L, 2L), db.tripDao().getTripsInBBox(60.0, 10.0, 61.0, 11.0).map { it.shortId })
    }

    @Test
    fun cabinMarkersFollowTheLoadStateAndTheFilters() = runBlocking {
        // Cabin 2 is still loading and cabin 3 is staffed; cabin 1 uses the defaults.
        db.cabinDao().insertAll(
            listOf(cabin(1, 60.5, 10.5), cabin(2, 60.6, 10.6, loading = true), cabin(3, 60.7, 10.7, serviceLevel = "staffed"))
        )

        // The map's flow hides a cabin still loading; the plain lookup does not.
        assertEquals(setOf(1L, 3L), db.cabinDao().getCabinsInBBoxFlow(60.0, 10.0, 61.0, 11.0).first().map { it.shortId }.toSet())
        // The plain lookup counts all three, cabin 2 still loading included.
        assertEquals(3, db.cabinDao().getCabinsInBBox(60.0, 10.0, 61.0, 11.0).size)
        // Filtering by service level "staffed" and type "cabin" returns only the id of cabin 3.
        assertEquals(
            listOf(3L),
            db.cabinDao().getFilteredCabinIdsInBBoxFlow(60.0, 10.0, 61.0, 11.0, listOf("staffed"), listOf("cabin")).first()
        )
        // With "staffed" and an empty second list the count is 0, even though cabin 3 is staffed.
        assertEquals(0, db.cabinDao().getActiveCabins(listOf("staffed"), emptyList()))
    }

    @Test
    fun refreshingPoisKeepsTheOnesSavedOffline() = runBlocking {
        db.poiDao().insertAll(listOf(poi(1, 60.5, 10.5), poi(2, 60.6, 10.6, offline = true)))

        // POI 1 is ordinary and POI 2 is offline; deleteAll should remove only the first.
        db.poiDao().deleteAll()

        // Only the offline POI 2 is still found in the box after deleteAll.
        assertEquals(listOf(2L), db.poiDao().getPoisInBBox(60.0, 10.0, 61.0, 11.0).map { it.shortId })
    }
}
