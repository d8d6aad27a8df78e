/*
 * Drives the guestbook-entry flow end to end against the test servers. Each test first creates a
 * real check-in through CheckInService. It then gets a GuestbookEntryViewModel in one of two ways:
 * from the entry sheet the map fragment opens on a ShowAddGuestbookEntry event, or built directly
 * with the sheet's SavedStateHandle arguments. The model's one-shot events are collected into a
 * list on the main dispatcher, and await polls that list while idling the paused main looper.
 * Results are confirmed by fetching the cabin's first guestbook page from the server and picking
 * the entry whose entryId equals the check-in id.
 */
package no.priteria.nrkut.jobs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.auth.FirebaseAuth
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.database.entity.GuestbookEntry
import no.priteria.nrkut.data.graphql.CheckinResult
import no.priteria.nrkut.data.service.CheckInService
import no.priteria.nrkut.data.service.GuestbookPagerRequestResult
import no.priteria.nrkut.data.service.GuestbookService
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.events.ShowAddGuestbookEntry
import no.priteria.nrkut.jobs.CheckinSupport.await
import no.priteria.nrkut.jobs.CheckinSupport.cabin
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.UiText
import no.priteria.nrkut.ui.compositions.core.components.DeleteDialogState
import no.priteria.nrkut.ui.compositions.guestbook.GuestbookRefresher
import no.priteria.nrkut.ui.compositions.guestbook.entry.Event
import no.priteria.nrkut.ui.compositions.guestbook.entry.GuestbookEntryViewModel
import no.priteria.nrkut.ui.fragment.AddGuestbookEntryBottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Writing, editing and deleting a guestbook entry on one of the user's check-ins, then reading the guestbook back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class)
class CheckinGuestbookEntryTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Starts the test servers if they are not already running; every test here talks to them over
     * HTTP.
     */
    @Before
    fun setUp() = TestServers.ensureStarted()

    /**
     * Signing out after each test keeps one test's signed-in user out of the next.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun newEntryIsSavedAndShowsInTheGuestbook() {
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        // The returned server check-in id also identifies the guestbook entry, which is how
        // entryOnServer finds it later.
        val checkinId = checkInDaysAgo("Spiterstulen", 1002, 5)
        val screen = MapScreen()
        try {
            // "Skriv i hytteboka" after the check-in: the entry sheet on the map shows the place and the comment field
            EventBus.getDefault().post(ShowAddGuestbookEntry(checkinId, false, cabin(1002, "Spiterstulen", 8.4014, 61.6206)))
            // A lambda rather than a value, so the fragment is looked up afresh each time; the
            // sheet appears, closes and reappears during the test.
            val sheet = { screen.fragment.childFragmentManager.findFragmentByTag(AddGuestbookEntryBottomSheetDialogFragment.TAG) }
            // Waiting for both texts confirms the sheet's view has rendered the place name and the
            // comment hint, not merely that the fragment exists.
            screen.waitUntil("the entry sheet") { sheet()?.view?.let { screen.texts(it).containsAll(listOf("Spiterstulen", "Skriv en hilsen")) } == true }
            // Scoped to the sheet fragment, so this is the same view model instance the sheet
            // itself uses.
            val model = ViewModelProvider(sheet()!!)[GuestbookEntryViewModel::class.java]
            // Collection starts before any action, so the events the save emits are captured.
            val events = eventsOf(model)

            model.onCommentTextChanged("Flott hytte, god mat")
            model.onSaveGuestbookEntry()

            // firstOrNull stays null until the first event arrives; await idles the looper until
            // then or fails after its timeout.
            assertEquals(Event.SuccessfullySavedEntry(false), await("saved") { events.firstOrNull() })
            assertEquals("Flott hytte, god mat", entryOnServer(1002, checkinId)?.comment)

            // editing it online in the sheet says it is saved, not the offline message
            screen.waitUntil("the sheet closed") { sheet() == null }
            // Clears earlier toasts so the toast wait below can only succeed on one shown by the
            // edit.
            ShadowToast.reset()
            // Passing the fetched server entry as the last argument opens the same sheet in edit
            // mode for this check-in.
            EventBus.getDefault().post(ShowAddGuestbookEntry(checkinId, false, cabin(1002, "Spiterstulen", 8.4014, 61.6206), entryOnServer(1002, checkinId)))
            screen.waitUntil("the edit sheet") { sheet()?.view != null }
            ViewModelProvider(sheet()!!)[GuestbookEntryViewModel::class.java].run { onCommentTextChanged("Flott hytte!"); onSaveGuestbookEntry() }
            screen.waitUntil("the toast") { ShadowToast.getTextOfLatestToast() != null }
            // The expected text is the online saved message from the string resources.
            assertEquals(app.getString(R.string.create_diary_entry_saved), ShadowToast.getTextOfLatestToast())
        } finally {
            screen.close()
        }
    }

    @Test
    fun editedEntryIsUpdatedAndADeletedOneLeavesTheGuestbook() {
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        val checkinId = checkInDaysAgo("Rondvassbu", 1003, 5)
        // Stores an entry on the server first, so the model built below starts with an existing
        // entry to edit.
        runBlocking { GuestbookService.getInstance(app).addGuestbookEntry(checkinId, "Første versjon") }
        // The local copy handed to the view model as the entry being edited; its comment matches
        // the one just stored on the server.
        val entry = GuestbookEntry("Første versjon", "kari_tur", ZonedDateTime.now(), null, false, 1, null, checkinId.toLong())
        val model = entryModel(cabin(1003, "Rondvassbu", 9.7950, 61.8878), checkinId, entry)
        val events = eventsOf(model)

        model.onCommentTextChanged("Andre versjon")
        model.onSaveGuestbookEntry()
        // With an existing entry the save reports SuccessfullyEditedEntry, where a new entry gives
        // SuccessfullySavedEntry.
        assertEquals(Event.SuccessfullyEditedEntry(false), await("edited") { events.firstOrNull() })
        assertEquals("Andre versjon", entryOnServer(1003, checkinId)?.comment)

        // showDeleteDialog makes deleteEntryState Visible; its onDelete is the dialog's confirm
        // action, so calling it deletes without rendering the dialog.
        model.showDeleteDialog()
        (model.deleteEntryState.value as DeleteDialogState.Visible<*>).onDelete()
        // Index 1, because the edit event still sits at index 0 of the collected list.
        assertEquals(Event.EntryDeleted, await("deleted") { events.getOrNull(1) })
        // entryOnServer gives null once no entry on the first page carries this check-in id.
        assertNull(entryOnServer(1003, checkinId))
    }

    @Test
    fun commentShorterThanThreeCharactersIsRejected() {
        // No sign-in and no real check-in: the test expects validation to reject the comment, so
        // an arbitrary checkinId and a null entry are enough.
        val model = entryModel(cabin(1005, "Skogadalsbøen", 7.9611, 61.4419), 1, null)
        val events = eventsOf(model)

        // Two characters, one short of the three-character minimum this test checks.
        model.onCommentTextChanged("ok")
        model.onSaveGuestbookEntry()

        val error = await("error") { events.firstOrNull() } as Event.Error
        assertEquals(R.string.create_diary_error_short_text, (error.message as UiText.StringResource).resId)
        // The rejection must also show in the UI state: the field is flagged and loading is not
        // left on.
        assertTrue(model.uiState.value.commentHasError)
        assertFalse(model.uiState.value.isLoading)
    }

    /**
     * Any result other than Success makes the cast throw and fails the test.
     */
    private fun checkInDaysAgo(name: String, entityId: Long, days: Long): Int = runBlocking {
        val result = CheckInService.getInstance(app).checkIn(name, entityId, ZonedDateTime.now().minusDays(days))
        (result as CheckinResult.Success).checkinId
    }

    // The arguments AddGuestbookEntryBottomSheetDialogFragment hands to the view model
    private fun entryModel(item: ListShortItem, checkinId: Int, entry: GuestbookEntry?) = GuestbookEntryViewModel(
        app, GuestbookRefresher(),
        SavedStateHandle(mapOf("shortItem" to item, "checkinId" to checkinId, "isSavedOffline" to false, "guestbookEntry" to entry))
    )

    /**
     * Main.immediate runs the collector on the main looper that await idles, so new events land in
     * the list during each wait.
     */
    private fun eventsOf(model: GuestbookEntryViewModel): List<Event> {
        val events = mutableListOf<Event>()
        CoroutineScope(Dispatchers.Main.immediate).launch { model.eventState.collect { events += it } }
        return events
    }

    /**
     * Only the first page (null cursor, default size) is read, so the entry must be among the
     * newest the server returns.
     */
    private fun entryOnServer(entityId: Long, checkinId: Int): GuestbookEntry? = runBlocking {
        val page = GuestbookService.getInstance(app).fetchGuestbookEntries(entityId, null) as GuestbookPagerRequestResult.Success
        page.data.firstOrNull { it.entryId == checkinId.toLong() }
    }
}
