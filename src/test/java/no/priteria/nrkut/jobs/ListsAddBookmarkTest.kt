package no.priteria.nrkut.jobs

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.service.BookmarkService
import no.priteria.nrkut.data.service.CabinService
import no.priteria.nrkut.data.service.ListService
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.events.ItemSaveToggled
import no.priteria.nrkut.events.ShowAddToListDialog
import no.priteria.nrkut.jobs.ListsTestSupport.await
import no.priteria.nrkut.jobs.ListsTestSupport.fresh
import no.priteria.nrkut.jobs.ListsTestSupport.signIn
import no.priteria.nrkut.jobs.ListsTestSupport.signOut
import no.priteria.nrkut.jobs.ListsTestSupport.until
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.activity.MainActivity
import no.priteria.nrkut.ui.fragment.AddDialogFragment
import no.priteria.nrkut.ui.uistates.AddBookmarkStepState
import no.priteria.nrkut.ui.viewmodel.AddBookmarkViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Save an item to a list and create a list with it, as kari, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class, qualifiers = "w411dp-h891dp")
class ListsAddBookmarkTest {

    class Recorder {
        val events = CopyOnWriteArrayList<ItemSaveToggled>()
        @Subscribe
        fun on(event: ItemSaveToggled) { events += event }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val service get() = ListService.getInstance(app)
    private val recorder = Recorder()

    @Before
    fun setUp() {
        TestServers.ensureStarted()
        EventBus.getDefault().register(recorder)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(recorder)
        signOut()
    }

    private fun cabin(id: Long): ListShortItem =
        runBlocking { ListShortItem.createFromCabin(CabinService.getInstance(app).refresh(id)!!, false) }

    private fun serverItems(listId: Long) = runBlocking { fresh(); service.getMyList(listId) }.getOrThrow().items.map { it.shortId }

    /** A new list is created with the item in it; then a second item is added to that list. */
    @Test
    fun newListIsCreatedWithTheItemAndAnotherItemIsAdded() {
        signIn("kari@user.example")
        val viewModel = AddBookmarkViewModel(app)
        viewModel.createNewList()
        assertEquals(AddBookmarkStepState.AddList, viewModel.uiState.value.step)

        viewModel.createMyList("Ny liste", "Til helga", false, cabin(1004))
        await("dialog closes", value = { viewModel.uiState.value.closeFilterAction }) { it }
        val own = runBlocking { fresh(); service.getLists(false, true)!! }
        val created = own.singleOrNull { it.name == "Ny liste" } ?: error("no new list in ${own.map { it.name }}")
        assertEquals(listOf(1004L), serverItems(created.id))
        assertTrue(recorder.events.any { it.entityId == 1004L && it.isSaved && it.name == "Ny liste" })

        viewModel.consumeCloseFilterAction()
        viewModel.addItemToList(created, cabin(1005))
        await("dialog closes", value = { viewModel.uiState.value.closeFilterAction }) { it }
        assertEquals(listOf(1004L, 1005L), serverItems(created.id))
        assertTrue(runBlocking { BookmarkService.getInstance(app).isSavedInList(1005, created.id) })
        assertTrue(recorder.events.any { it.entityId == 1005L && it.isSaved && it.actionSaved })
    }

    /** A new list is made but the server refuses its item (an id it does not know): the error shows, the dialog stays, nothing is announced. */
    @Test
    fun newListWithARefusedItemShowsTheErrorAndStaysOpen() {
        signIn("kari@user.example")
        val unknown = (cabin(1001) as CabinListShortItem).copy(id = "999999", shortId = 999_999)
        val viewModel = AddBookmarkViewModel(app)
        viewModel.createMyList("Avvist", "", false, unknown)
        await("error or close", value = { viewModel.uiState.value }) { it.errorMsg != null || it.closeFilterAction }
        assertEquals(R.string.bookmarks_new_list_error, viewModel.uiState.value.errorMsg)
        assertFalse(viewModel.uiState.value.closeFilterAction)
        assertTrue(recorder.events.none { it.entityId == 999_999L })
    }

    /** Removing an item saved in two lists keeps it saved; a failed add (logged out) shows the error. */
    @Test
    fun removeKeepsItemSavedWhileAnotherListHoldsItAndFailedAddShowsError() {
        signIn("kari@user.example")
        val item = cabin(1003)
        val first = runBlocking { service.createMyList("En", "", false).getOrThrow() }
        val second = runBlocking { service.createMyList("To", "", false).getOrThrow() }
        runBlocking { service.addItemToMyList(first, item); service.addItemToMyList(second, item) }
        val lists = runBlocking { fresh(); service.getLists(false, true)!! }

        val viewModel = AddBookmarkViewModel(app)
        viewModel.removeItemFromList(lists.single { it.id == first }, item)
        await("dialog closes", value = { viewModel.uiState.value.closeFilterAction }) { it }
        assertFalse(recorder.events.single { it.entityId == 1003L }.actionSaved)
        assertTrue(recorder.events.single { it.entityId == 1003L }.isSaved)
        assertEquals(emptyList<Long>(), serverItems(first))

        signOut()
        val loggedOut = AddBookmarkViewModel(app)
        loggedOut.addItemToList(lists.single { it.id == second }, cabin(1001))
        await("error", value = { loggedOut.uiState.value.errorMsg }) { it != null }
        assertEquals(R.string.bookmarks_new_list_error, loggedOut.uiState.value.errorMsg)
        assertFalse(loggedOut.uiState.value.closeFilterAction)
    }

    /** The save sheet, opened as the app opens it, shows kari's lists under its title; a tap saves the item in that list. */
    @Test
    fun saveSheetShowsTheListsAndSavesToOne() {
        signIn("kari@user.example")
        runBlocking { service.updateLists(false, true) } // as the Saved tab does on sign-in
        app.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).edit().putBoolean("firstTimeStart", false).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val sheet = openSheet(main, cabin(1002))
            val title = sheet.findViewById<TextView>(R.id.title)
            assertEquals("Legg til i liste", title.text)

            tapRow(sheet, "Favoritter")
            until("saved in Favoritter on the server") { 1002L in serverItems(3) }

            val next = openSheet(main, cabin(1003), after = sheet)
            next.findViewById<View>(R.id.addNewListRow).performClick()
            await("the new list form", value = { next.findViewById<TextView>(R.id.title).text.toString() }) { it == "Ny liste" }
        } finally {
            main.pause().stop().destroy()
        }
    }

    /** In the save sheet, a save the server refuses shows its error, and the row can be tapped again (the tap is sent). */
    @Test
    fun aRefusedSaveInTheSheetLetsTheRowBeTappedAgain() {
        signIn("kari@user.example")
        runBlocking { service.updateLists(false, true) }
        app.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).edit().putBoolean("firstTimeStart", false).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val unknown = (cabin(1001) as CabinListShortItem).copy(id = "999999", shortId = 999_999)
            val sheet = openSheet(main, unknown)
            tapRow(sheet, "Favoritter")
            val viewModel = ViewModelProvider(main.get())[AddBookmarkViewModel::class.java]
            await("the error", value = { viewModel.uiState.value.errorMsg }) { it != null }

            tapRow(sheet, "Favoritter")
            until("the second tap sent") { recorder.events.count { it.entityId == 999_999L } == 2 }
        } finally {
            main.pause().stop().destroy()
        }
    }

    /** Opens the save sheet for the item as the app does (the event the cards post), and gives its view once shown. */
    private fun openSheet(main: ActivityController<MainActivity>, item: ListShortItem, after: View? = null): View {
        EventBus.getDefault().post(ShowAddToListDialog(item))
        return await("the sheet", value = { main.get().supportFragmentManager.findFragmentByTag("AddDialogFragment")?.view }) { it != null && it !== after }!!
    }

    /** Taps the row of the named list, once it is laid out in the sheet, as a finger taps it (on the row around the name). */
    private fun tapRow(sheet: View, name: String) {
        val lists = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        fun row() = (0 until lists.childCount).map { lists.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.listName).text == name && it.height > 0 && it.bottom <= lists.height }
        await("$name shown in the sheet", value = { lists.height to (0 until lists.childCount).map { lists.getChildAt(it).let { r -> r.findViewById<TextView>(R.id.listName).text to r.height } } }) { row() != null }
        (row()!!.findViewById<View>(R.id.listName).parent as View).performClick()
    }
}
