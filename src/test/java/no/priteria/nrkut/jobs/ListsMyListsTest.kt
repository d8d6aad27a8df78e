/*
 * Runs kari's own lists through ListsViewModel, EditListDialogFragment with EditListViewModel,
 * MyListAdapter and MyListsViewModel, checking results both in the view models' state and on the
 * server. setUp signs in before every test and tearDown signs out, so each test creates the lists
 * it changes with newList rather than relying on another test's lists. Asynchronous outcomes are
 * waited for with await or until, and server state is read back through serverOwnLists after
 * fresh(). Activities built with Robolectric are torn down in finally blocks, so a failed
 * assertion does not leave one running.
 */
package no.priteria.nrkut.jobs

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.service.CabinService
import no.priteria.nrkut.data.service.ListService
import no.priteria.nrkut.domain.ListShortItem
import no.priteria.nrkut.domain.RouteListShortItem
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.jobs.ListsTestSupport.await
import no.priteria.nrkut.jobs.ListsTestSupport.fresh
import no.priteria.nrkut.jobs.ListsTestSupport.paged
import no.priteria.nrkut.jobs.ListsTestSupport.signIn
import no.priteria.nrkut.jobs.ListsTestSupport.signOut
import no.priteria.nrkut.jobs.ListsTestSupport.until
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.adapters.MyListAdapter
import no.priteria.nrkut.ui.fragment.EditListDialogFragment
import no.priteria.nrkut.ui.viewmodel.EditListViewModel
import no.priteria.nrkut.ui.viewmodel.ListsViewModel
import no.priteria.nrkut.ui.viewmodel.MyListsViewModel
import no.priteria.nrkut.util.RouteUtil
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My lists overview, editing a list and opening one of my lists, as kari, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class)
class ListsMyListsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val service get() = ListService.getInstance(app)

    @Before
    fun setUp() {
        TestServers.ensureStarted()
        signIn("kari@user.example")
    }

    @After
    fun tearDown() = signOut()

    /**
     * The flags are in the same order as updateLists(isFollowing = false, isOwner = true). The !!
     * turns a null result into a test failure.
     */
    private fun serverOwnLists(): List<UTList> = runBlocking { fresh(); service.getLists(false, true)!! }

    /**
     * Creates a private list with an empty description. getOrThrow makes a failed creation fail
     * the test, and the returned id is what the later lookups use.
     */
    private fun newList(name: String): Long = runBlocking { service.createMyList(name, "", false).getOrThrow() }

    /** Own lists are listed (followed ones are not); delete round-trips to the server. */
    @Test
    fun myListsAreListedAndDeleteRoundTrips() {
        val viewModel = ListsViewModel(app)
        viewModel.updateLists(isFollowing = true, isOwner = false)
        // The filter switches from followed to own lists. The assertions below check that a
        // followed list such as "Toppturer i Jotunheimen" does not remain among the own lists.
        viewModel.updateLists(isFollowing = false, isOwner = true)
        val shown = paged(viewModel.fetchLists(true), "own lists") { items -> items.any { it.name == "Favoritter" } }
        assertFalse(shown.any { it.name == "Toppturer i Jotunheimen" })
        assertTrue(shown.all { it.isOwner })
        assertFalse(shown.single { it.name == "Favoritter" }.isPublic) // a private list stays private

        val id = newList("liste")
        val created = serverOwnLists().single { it.id == id }
        viewModel.deleteList(created)
        // Two places are checked: the app's cached copy must be gone and the server must no longer
        // list the id. Both are polled, since deleteList gives the test nothing to wait on.
        until("list deleted in the app") { runBlocking { service.getCachedMyList(id) } == null }
        until("list deleted on the server") { serverOwnLists().none { it.id == id } }
    }

    /** The edit dialog shows the list's name; saving sends the new name, description and visibility, updates the cached list and closes the dialog. */
    @Test
    fun editListSavesAndCloses() {
        val id = newList("liste")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        try {
            // as a list's menu → "Rediger" opens it
            val dialog = EditListDialogFragment.getInstance().apply { arguments = bundleOf("listId" to id) }
            // The dialog gets the list from the "listId" argument set above, so its fields fill in
            // after show returns. The next line waits for that.
            dialog.show(controller.get().supportFragmentManager, "")
            await("the list's name in the dialog", value = { dialog.view?.findViewById<EditText>(R.id.name)?.text?.toString() }) { it == "liste" }
            dialog.requireView().findViewById<EditText>(R.id.name).setText("nytt navn")
            dialog.requireView().findViewById<EditText>(R.id.description).setText("Ny beskrivelse")
            dialog.requireView().findViewById<CompoundButton>(R.id.publicSwitch).isChecked = true
            dialog.requireView().findViewById<View>(R.id.saveButton).performClick()
            // The dialog removing itself is the sign that the save has finished. The server and
            // the cache are checked only afterwards, outside the try block.
            until("dialog closes") { !dialog.isAdded }
        } finally {
            // This sits in finally, so the activity is destroyed even when an await times out.
            controller.pause().stop().destroy()
        }
        val onServer = serverOwnLists().single { it.id == id }
        assertEquals("nytt navn", onServer.name)
        assertEquals("Ny beskrivelse", onServer.description)
        assertTrue(onServer.isPublic)
        assertEquals("nytt navn", runBlocking { service.getCachedMyList(id) }!!.name)
    }

    /** Edit error paths: a one-letter name, an unknown list, and a save the server does not take. */
    @Test
    fun editListShowsErrors() {
        val id = newList("feil")
        val viewModel = EditListViewModel(app)
        viewModel.setListId(id)
        // The error is asserted without waiting, so the one-letter name must be rejected at once.
        // The server read below confirms that the name stayed "feil".
        viewModel.saveList("X", "", false)
        assertEquals(R.string.bookmarks_edit_list_name_error, viewModel.uiState.value.errorMsg)
        assertFalse(viewModel.uiState.value.closeFilterAction)
        assertEquals("feil", serverOwnLists().single { it.id == id }.name)

        val unknown = EditListViewModel(app)
        // 999_999 is used as an id that no list has, so loading it sets the not-found error.
        unknown.setListId(999_999)
        await("not found error", value = { unknown.uiState.value.errorMsg }) { it != null }
        assertEquals(R.string.bookmarks_not_found_error, unknown.uiState.value.errorMsg)

        // The await below waits for any non-null error. The not-found error must be cleared first,
        // or it would match at once.
        unknown.consumeError()
        unknown.saveList("Gyldig navn", "", false)
        await("save error", value = { unknown.uiState.value.errorMsg }) { it != null }
        assertEquals(R.string.bookmarks_edit_list_error, unknown.uiState.value.errorMsg)
        assertFalse(unknown.uiState.value.closeFilterAction)
    }

    /** A ski route in a list shows the ski touring icon. */
    @Test
    fun skiRouteInAListShowsTheSkiIcon() {
        // Every field except activity_type holds an empty or neutral value. The test expects SKI
        // to select R.drawable.trip_ski_touring.
        val route = RouteListShortItem("9", "Skirute", visited = false, lastVisitedAt = null, shortId = 9, coordinate = null, path = null,
            iconName = null, isBookmarked = true, isPublic = true, sortOrder = 0, grading = null, activity_type = RouteUtil.RouteTypes.SKI,
            distance = 0, durationText = null, waymarkWinter = null)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        try {
            val adapter = MyListAdapter(listOf(route), {}, {}, {}, controller.get())
            // A plain FrameLayout serves as the parent for inflation. Binding position 0 then sets
            // the icon from the only item, the route.
            val holder = adapter.onCreateViewHolder(FrameLayout(controller.get()), 0)
            adapter.onBindViewHolder(holder, 0)
            // createdFromResId tells which drawable resource the image view's drawable was loaded
            // from.
            assertEquals(R.drawable.trip_ski_touring, shadowOf(holder.binding.entityImage.drawable).createdFromResId)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** The list opens with its items (GetMyListQuery); removing an item removes it on the server. */
    @Test
    fun myListOpensAndItemIsRemoved() {
        val id = newList("liste")
        // refresh returns a nullable cabin, so !! fails the test if 1002 cannot be fetched.
        // addItemToMyList's Result is unwrapped with getOrThrow and must be true.
        val cabin: ListShortItem = runBlocking { ListShortItem.createFromCabin(CabinService.getInstance(app).refresh(1002)!!, false) }
        assertTrue(runBlocking { service.addItemToMyList(id, cabin) }.getOrThrow())

        val viewModel = MyListsViewModel(app)
        viewModel.getMyList(id)
        // The wait lasts until the loaded list contains cabin 1002, so a state that holds the list
        // before its items arrive does not end it.
        val list = await("list with its item", value = { viewModel.uiState.value.list }) { l -> l?.items?.any { it.shortId == 1002L } == true }!!
        assertEquals("liste", list.name)
        // isUserDefault must settle at false for a list created by newList.
        await("default flag checked", value = { viewModel.uiState.value.isUserDefault }) { !it }

        viewModel.removeItemFromList(cabin)
        await("item removed", value = { viewModel.removedItem.value }) { it == 1002L }
        // The list is read from the server after fresh(), so an item removed only in the view
        // model's state would fail here.
        assertTrue(runBlocking { fresh(); service.getMyList(id) }.getOrThrow().items.isEmpty())
    }
}
