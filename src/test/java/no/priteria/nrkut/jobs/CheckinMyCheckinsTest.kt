/*
 * Exercises the profile's check-in list through MyCheckinsViewModel and
 * MostVisitedCheckinsViewModel, against both the test servers and the on-device database. The view
 * models' flows are collected on a shared main-dispatcher scope so they stay active, and await
 * idles the main looper until the expected state appears. Deletes go through the delete dialog
 * state's onDelete. Each delete is then confirmed three ways: in the snackbar messages, in the
 * list, and on the server or in the offline table.
 */
package no.priteria.nrkut.jobs

import com.google.firebase.auth.FirebaseAuth
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.entity.OfflineCheckin
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.graphql.CheckinClient
import no.priteria.nrkut.data.graphql.CheckinResult
import no.priteria.nrkut.data.graphql.GetCheckinsResult
import no.priteria.nrkut.data.service.CheckInService
import no.priteria.nrkut.data.service.UserService
import no.priteria.nrkut.data.util.ConnectivityManagerNetworkMonitor
import no.priteria.nrkut.domain.usecases.GetMostVisitedCheckinContent
import no.priteria.nrkut.domain.usecases.GetMyCheckinsContent
import no.priteria.nrkut.jobs.CheckinSupport.await
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.UiText
import no.priteria.nrkut.ui.compositions.core.components.DeleteDialogState
import no.priteria.nrkut.ui.compositions.profile.mycheckins.MostVisitedCheckinsViewModel
import no.priteria.nrkut.ui.compositions.profile.mycheckins.MyCheckinsUiState
import no.priteria.nrkut.ui.compositions.profile.mycheckins.MyCheckinsViewModel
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
 * The signed-in user's check-ins (history and most visited), refreshed from the server, and deleting one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class)
class CheckinMyCheckinsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One Main.immediate scope shared by all collectors, so they run on the looper that await
     * idles.
     */
    private val main = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() = TestServers.ensureStarted()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun listAndMostVisitedShowTheUsersCheckins() {
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        val model = myCheckinsModel()
        // The collector does nothing itself; it keeps uiState subscribed while the test reads its
        // value.
        main.launch { model.uiState.collect {} }
        val mostVisited = MostVisitedCheckinsViewModel(app, GetMostVisitedCheckinContent(app))
        main.launch { mostVisited.mostVisitedList.collect {} }

        // Kari's two seed check-ins (Glitterheim, Galdhøpiggen), not Ola's
        val content = await("kari's check-ins") {
            (model.uiState.value as? MyCheckinsUiState.Content)?.takeIf { c -> c.checkins.any { it.checkinId == 1 } }
        }
        // Seed check-ins 1 and 2 belong to the signed-in user and 3 and 4 to another user, so only
        // the first pair may appear.
        val ids = content.checkins.map { it.checkinId }
        assertTrue(ids.containsAll(listOf(1, 2)) && 3 !in ids && 4 !in ids)
        assertEquals("Glitterheim", content.checkins.first { it.checkinId == 1 }.name)
        // The list must be ordered newest first.
        assertEquals(content.checkins.sortedByDescending { it.date }, content.checkins)
        // Most visited comes from its own view model, so its entry for place 1001 is awaited
        // separately.
        val glitterheim = await("most visited") { mostVisited.mostVisitedList.value.firstOrNull { it.shortId == 1001L } }
        assertEquals("Glitterheim", glitterheim.name)
        // The visit count must equal the number of listed check-ins at the same place, including
        // any added by other tests.
        assertEquals(content.checkins.count { it.shortId == 1001L }, glitterheim.numberOfVisits)
    }

    @Test
    fun deletedCheckinLeavesTheListAndTheServer() {
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        // A fresh check-in at another place eight days back, so deleting it leaves the seed
        // check-ins untouched.
        val checkinId = runBlocking {
            (CheckInService.getInstance(app).checkIn("Finsehytta", 1004, ZonedDateTime.now().minusDays(8)) as CheckinResult.Success).checkinId
        }
        val model = myCheckinsModel()
        main.launch { model.uiState.collect {} }
        val messages = mutableListOf<UiText>()
        main.launch { model.snackbarMessage.collect { messages += it } }
        // Let the refreshes settle first, so none writes the old list back after the delete
        model.pullRefresh()
        await("refreshed") { messages.firstOrNull() }
        val item = await("the new check-in") {
            (model.uiState.value as? MyCheckinsUiState.Content)?.checkins?.firstOrNull { it.checkinId == checkinId }
        }

        // deleteCheckinClicked makes deleteCheckinState Visible; onDelete is its confirm action,
        // called without rendering the dialog.
        model.deleteCheckinClicked(item)
        (model.deleteCheckinState.value as DeleteDialogState.Visible<*>).onDelete()

        // Index 1, because the refresh's message occupies index 0.
        val message = await("delete message") { messages.getOrNull(1) } as UiText.StringResource
        assertEquals(R.string.my_checkins_delete_success, message.resId)
        await("the check-in gone") {
            (model.uiState.value as? MyCheckinsUiState.Content)?.takeIf { c -> c.checkins.none { it.checkinId == checkinId } }
        }
        // Reads the server's list with its own authorized client, independent of the view model's
        // state.
        val onServer = runBlocking {
            val token = UserService.getInstance(app).getUserIdToken()!!
            CheckinClient.refreshCheckins(Apollo.apolloClientAuthorized(token, false)) as GetCheckinsResult.Success
        }.checkins
        assertTrue(onServer.none { it.id == checkinId })
    }

    @Test
    fun offlineCheckinIsListedAsNotSyncedAndDeletedOnTheDeviceAlone() {
        val dao = AppDatabase.getDatabase(app).checkinDao()
        val localId = runBlocking {
            // Only a row in the offline table, with no sign-in; the returned row id is what the
            // list item carries as checkinId.
            dao.insertOfflineCheckin(OfflineCheckin(date = "2025-05-01T10:00:00Z", name = "Skogadalsbøen", entityId = 1005)).toInt()
        }
        val model = myCheckinsModel()
        main.launch { model.uiState.collect {} }
        val messages = mutableListOf<UiText>()
        main.launch { model.snackbarMessage.collect { messages += it } }
        // isOffline separates this local row from any server check-in that shares the same numeric
        // id.
        val item = await("the offline check-in") {
            (model.uiState.value as? MyCheckinsUiState.Content)?.checkins?.firstOrNull { it.isOffline && it.checkinId == localId }
        }

        // Signed out: the server is not asked
        model.deleteCheckinClicked(item)
        (model.deleteCheckinState.value as DeleteDialogState.Visible<*>).onDelete()

        // Found by resource id rather than position, since other messages may come first.
        await("delete message") {
            messages.firstOrNull { (it as? UiText.StringResource)?.resId == R.string.my_checkins_delete_success }
        }
        // The row must be gone from the device's offline table.
        assertTrue(runBlocking { dao.getOfflineCheckins() }.none { it.id == localId })
    }

    /**
     * Built with the real use case and network monitor, as in the app.
     */
    private fun myCheckinsModel() =
        MyCheckinsViewModel(app, GetMyCheckinsContent(app), ConnectivityManagerNetworkMonitor(app))
}
