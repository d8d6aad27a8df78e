/*
 * Covers bookmarks stored before sign-in and the two workers that move saved items between the
 * local database and the server. Bookmarks are inserted straight through BookmarkDao on
 * Dispatchers.IO. Workers run by calling doWork directly with workerParameters(), so each test
 * controls when the work happens and can check its Result. BookmarkService shows what was stored
 * locally, ListService shows what reached the server, and tearDown signs out after every test.
 */
package no.priteria.nrkut.jobs

import no.priteria.nrkut.testing.workerParameters
import androidx.work.ListenableWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.database.entity.Bookmark
import no.priteria.nrkut.data.service.BookmarkService
import no.priteria.nrkut.data.service.CabinService
import no.priteria.nrkut.data.service.ListService
import no.priteria.nrkut.data.service.PoiService
import no.priteria.nrkut.jobs.ListsTestSupport.await
import no.priteria.nrkut.jobs.ListsTestSupport.fresh
import no.priteria.nrkut.jobs.ListsTestSupport.paged
import no.priteria.nrkut.jobs.ListsTestSupport.signIn
import no.priteria.nrkut.jobs.ListsTestSupport.signOut
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.viewmodel.BookmarkViewModel
import no.priteria.nrkut.workers.MergeBookmarksApolloWorker
import no.priteria.nrkut.workers.RefreshSavedItemWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Legacy bookmarks and refreshing saved items from the server's lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class)
class ListsSavedItemsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val bookmarks get() = BookmarkService.getInstance(app)

    @Before
    fun setUp() = TestServers.ensureStarted()

    @After
    fun tearDown() = signOut()

    /** The pre-login bookmarks of BookmarkDao are listed with their items' names, and counted. */
    @Test
    fun legacyBookmarksAreListed() = runBlocking {
        // The two items are fetched first, so the cabin and the POI behind the bookmarks are in
        // the database when the bookmarks are listed with their titles.
        CabinService.getInstance(app).refresh(1002)
        PoiService.getInstance(app).refresh(2001)
        withContext(Dispatchers.IO) {
            val dao = AppDatabase.getDatabase(app).bookmarkDao()
            dao.insert(Bookmark(1002, null, false, true, false, false, 1_000, 61.6206, 8.4014))
            dao.insert(Bookmark(2001, null, false, false, true, false, 2_000, 61.6363, 8.3125))
        }
        val viewModel = BookmarkViewModel(app)
        await("count", value = { viewModel.numBookmarks.value }) { it != null }
        assertEquals(2, viewModel.numBookmarks.value)
        val shown = paged(viewModel.fetchBookmarks(), "bookmarks", timeoutMs = 30_000) { it.size == 2 }
        // The expected order puts 2001, inserted with 2_000, before 1002, inserted with 1_000.
        assertEquals(listOf(2001L to "Galdhøpiggen", 1002L to "Spiterstulen"), shown.map { it.shortId to it.title })
    }

    /** The items of the user's own lists on the server are stored as saved items. */
    @Test
    fun refreshStoresTheServerListsItems() = runBlocking {
        signIn("kari@user.example")
        assertEquals(ListenableWorker.Result.success(), RefreshSavedItemWorker(app, workerParameters()).doWork())
        // kari's list 3 is expected to hold 1001 and 4002 after the refresh. The set comparison
        // ignores order but fails on any extra item.
        assertTrue(bookmarks.isSavedInList(1001, 3))
        assertTrue(bookmarks.isSavedInList(4002, 3))
        assertEquals(setOf(1001L, 4002L), bookmarks.getSavedItemsByList(3).map { it.shortId }.toSet())
    }

    /** Logged out, the worker stores nothing and still succeeds (no retry). */
    @Test
    fun refreshWithoutUserStoresNothing() = runBlocking {
        // Takes a snapshot of the saved items as shortId and listId pairs before the worker runs.
        // Compared afterwards, any stored or dropped item changes the list.
        val before = bookmarks.getAllSavedItems().first().map { it.shortId to it.listId }
        // Success is expected rather than retry, even though no user is signed in.
        assertEquals(ListenableWorker.Result.success(), RefreshSavedItemWorker(app, workerParameters()).doWork())
        // As the last expression inside runBlocking, assertEquals makes the test return Unit,
        // which is the void return type JUnit needs for a test method.
        assertEquals(before, bookmarks.getAllSavedItems().first().map { it.shortId to it.listId })
    }

    /** Signed in, the merge adds the bookmarks kept from before sign-in to the user's lists on the server. */
    @Test
    fun mergeAddsOldBookmarksToTheUsersListsOnTheServer() = runBlocking {
        signIn("ola@user.example")
        withContext(Dispatchers.IO) {
            // One legacy bookmark, for cabin 1002, is inserted after sign-in and before the merge
            // runs.
            AppDatabase.getDatabase(app).bookmarkDao().insert(Bookmark(1002, null, false, true, false, false, 1_000, 61.6206, 8.4014))
        }
        assertEquals(ListenableWorker.Result.success(), MergeBookmarksApolloWorker(app, workerParameters()).doWork())
        val service = ListService.getInstance(app)
        val lists = fresh().let { service.getLists(false, true)!! }
        // The items of all of ola's own lists are joined into one list. The check passes only if
        // 1002 appears exactly once across them and no other item is there.
        assertEquals(listOf(1002L), lists.flatMap { service.getMyList(it.id).getOrThrow().items }.map { it.shortId })
    }
}
