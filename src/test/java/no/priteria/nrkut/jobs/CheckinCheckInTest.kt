package no.priteria.nrkut.jobs

import com.google.firebase.auth.FirebaseAuth
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.entity.OnDeviceCheckin
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.CheckinClient
import no.priteria.nrkut.data.graphql.GetCheckinsResult
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.events.NewLocation
import no.priteria.nrkut.jobs.CheckinSupport.await
import no.priteria.nrkut.jobs.CheckinSupport.poi
import no.priteria.nrkut.ui.compositions.checkin.CheckInUiState
import no.priteria.nrkut.ui.compositions.checkin.CheckInViewModel
import no.priteria.nrkut.ui.compositions.checkin.DistanceState
import no.priteria.nrkut.ui.compositions.checkin.DistanceType
import no.priteria.nrkut.util.DistanceCalculator
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Checking in at a POI from the check-in dialog, opened by the "Sjekk inn" button of the POI's sheet on the map,
 * against the stand-in GraphQL server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class CheckinCheckInTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built anew in setUp for each test and closed in tearDown.
     */
    private lateinit var screen: MapScreen

    @Before
    fun setUp() {
        screen = MapScreen()
        // the map's base data, which the sheets build on
        screen.loadCompactData()
    }

    @After
    fun tearDown() {
        // The signed-out test relies on no user being left signed in from an earlier test.
        FirebaseAuth.getInstance().signOut()
        screen.close()
    }

    @Test
    fun signedInCheckInReachesTheServerAndThenCountsAsRecent() {
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        val item = poi(2004, "Gjendesheim parkering", 8.8157, 61.4948)
        val model = openDialog(item)
        // await returns the first non-null value, so content is already the Content state.
        val content = await("Content") { model.uiState.value as? CheckInUiState.Content }
        assertEquals("Gjendesheim parkering", content.item.name)
        screen.waitUntil("the place in the dialog") { "Gjendesheim parkering" in screen.texts(dialog()!!.requireView()) }
        // The posted position differs from the POI's by 0.0001 degrees in one coordinate, a few
        // metres, well inside the 75 m OnPoint band.
        EventBus.getDefault().post(NewLocation(61.4949, 8.8157))
        assertEquals(DistanceType.OnPoint, model.distance.value.distanceType)

        model.checkIn(content.item)

        val done = await("CheckInSuccessful") { model.uiState.value as? CheckInUiState.CheckInSuccessful }
        assertFalse(done.isOffline)
        assertTrue(done.showGuestbookButtons)
        // Reads back from the server with the signed-in user's token; the cast throws if the query
        // did not succeed.
        val onServer = runBlocking {
            val token = UserService.getInstance(app).getUserIdToken()!!
            CheckinClient.refreshCheckins(Apollo.apolloClientAuthorized(token, false)) as GetCheckinsResult.Success
        }.checkins
        // Both the id and the place must match, so a check-in stored at another POI does not pass.
        assertTrue(onServer.any { it.id == done.checkInId && it.entityId == 2004L })

        // Opening the dialog again within three hours shows the visit instead of a new check-in.
        val again = openDialog(item)
        val recent = await("RecentlyCheckedIn") { again.uiState.value as? CheckInUiState.RecentlyCheckedIn }
        assertEquals(done.checkInId, recent.checkIn.id)
    }

    @Test
    fun onlyACheckinOfTheLastThreeHoursCountsAsRecent() {
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        val dao = AppDatabase.getDatabase(app).checkinDao()
        val minutesAgo = { minutes: Long -> ZonedDateTime.now().minusMinutes(minutes).format(DateTimeFormatter.ISO_INSTANT) }
        runBlocking {
            // 190 minutes ago is outside the three-hour (180 min) window and 170 is inside it, so
            // only 88_002 counts as recent.
            dao.insertOnDeviceCheckin(OnDeviceCheckin(88_001, "GPS", minutesAgo(190), "Glittertind", 2002, null))
            dao.insertOnDeviceCheckin(OnDeviceCheckin(88_002, "GPS", minutesAgo(170), "Veslfjellet", 2003, null))
        }
        // The rows are removed even when an assertion fails, so they cannot affect other tests.
        try {
            val earlier = openDialog(poi(2002, "Glittertind", 8.5577, 61.6514))
            await("Content") { earlier.uiState.value as? CheckInUiState.Content }

            val recent = openDialog(poi(2003, "Veslfjellet", 8.7344, 61.5057))
            assertEquals(88_002, await("RecentlyCheckedIn") { recent.uiState.value as? CheckInUiState.RecentlyCheckedIn }.checkIn.id)
        } finally {
            runBlocking { dao.deleteOnDeviceCheckin(88_001); dao.deleteOnDeviceCheckin(88_002) }
        }
    }

    @Test
    fun signedOutTheDialogAsksForSignIn() {
        // No sign-in here, relying on tearDown's sign-out.
        val model = openDialog(poi(2003, "Veslfjellet", 8.7344, 61.5057))
        await("NotAuthenticated") { model.uiState.value as? CheckInUiState.NotAuthenticated }
        screen.waitUntil("the sign-in request") { "Logg inn for å sjekke inn" in screen.texts(dialog()!!.requireView()) }
    }

    @Test
    fun distanceIsOnPointUpTo75MetersNearbyUpTo1000AndDistantBeyond() {
        val item = poi(2002, "Glittertind", 8.5577, 61.6514)
        val model = openDialog(item)
        // Each band is checked on both sides of its edge: 75/76 and 1000/1001.
        for ((meters, type) in listOf(
            75 to DistanceType.OnPoint, 76 to DistanceType.Nearby,
            1000 to DistanceType.Nearby, 1001 to DistanceType.Distant
        )) {
            // The position is moved due north by exactly the given metres, using the app's own
            // formula, because the model's DistanceState must equal meters exactly.
            EventBus.getDefault().post(NewLocation(latitudeNorthOf(item.coordinate!!.latitude(), item.coordinate!!.longitude(), meters), item.coordinate!!.longitude()))
            assertEquals(DistanceState(type, meters), model.distance.value)
        }
    }

    private fun openDialog(item: ListShortItem) = CheckinSupport.openCheckInDialog(screen, item)

    private fun dialog() = CheckinSupport.checkInDialog(screen)

    // The latitude due north of (lat, lon) at exactly [meters], by bisection on the app's distance formula
    private fun latitudeNorthOf(lat: Double, lon: Double, meters: Int): Double {
        var low = lat
        // 0.1 degrees of latitude is about 11 km, so the bound lies past 1001 m.
        var high = lat + 0.1
        // A hundred halvings of a 0.1-degree span go below double precision, so the loop ends at
        // the crossing point.
        repeat(100) {
            val mid = (low + high) / 2
            // Keeps distance at low below meters and at high at or above it.
            if (DistanceCalculator.distFromExact(lat, lon, mid, lon) < meters) low = mid else high = mid
        }
        return (low + high) / 2
    }
}
