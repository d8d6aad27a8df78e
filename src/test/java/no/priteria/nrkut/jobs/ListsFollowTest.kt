/*
 * Exercises following other users' lists through FollowListViewModel and ListsViewModel, and
 * checks each change against what ListService reads back from the server. Each test builds its
 * view model on the running application, starts a call, then waits with await or until for the
 * asynchronous state to reach the expected value before asserting. serverFollowedIds gives the
 * server's view, so a change that only reached the view model's state would fail the test.
 * tearDown signs out after every test, so a test that does not call signIn runs logged out.
 */
package no.priteria.nrkut.jobs

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.service.ListResult
import no.priteria.nrkut.data.service.ListService
import no.priteria.nrkut.domain.models.UTList
import no.priteria.nrkut.jobs.ListsTestSupport.await
import no.priteria.nrkut.jobs.ListsTestSupport.fresh
import no.priteria.nrkut.jobs.ListsTestSupport.paged
import no.priteria.nrkut.jobs.ListsTestSupport.signIn
import no.priteria.nrkut.jobs.ListsTestSupport.signOut
import no.priteria.nrkut.jobs.ListsTestSupport.until
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.viewmodel.FollowListViewModel
import no.priteria.nrkut.ui.viewmodel.ListsViewModel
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

/** Opening or following someone else's list, and the followed lists overview, as ola, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class)
class ListsFollowTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val service get() = ListService.getInstance(app)

    @Before
    fun setUp() = TestServers.ensureStarted()

    @After
    fun tearDown() = signOut()

    /**
     * The flags follow the isFollowing, isOwner order that updateLists uses below. fresh() runs
     * first inside the same blocking call, and a null result fails the test through !!.
     */
    private fun serverFollowedIds(): List<Long> = runBlocking { fresh(); service.getLists(true, false)!!.map { it.id } }

    /** The list opens with its items; follow and unfollow reach the server. */
    @Test
    fun someoneElsesListOpensAndIsFollowedAndUnfollowed() {
        signIn("ola@user.example")
        val viewModel = FollowListViewModel(app)
        viewModel.getSjekkUTList(2)
        val list = await("list 2", value = { viewModel.uiState.value.list }) { it != null }!!
        assertEquals("Hytter i Rondane", list.name)
        // isFollowing is nullable, and comparing it with true lets the check pass both while it is
        // still null and when it is false.
        assertFalse(viewModel.uiState.value.isFollowing == true)
        val items = paged(viewModel.fetchEntities(2), "items of list 2") { it.size == 3 }
        assertEquals(listOf(1003L, 2005L, 3003L), items.map { it.shortId })

        viewModel.followList()
        await("followed", value = { viewModel.successMessage.value }) { it != null }
        assertEquals("Du følger Hytter i Rondane", viewModel.successMessage.value)
        assertTrue(2L in serverFollowedIds())

        viewModel.unfollowList()
        // Waiting for any non-null message would match at once, because the follow message set
        // above is still non-null. The predicate therefore waits for the unfollow text.
        await("unfollowed", value = { viewModel.successMessage.value }) { it!!.startsWith("Du sluttet") }
        assertFalse(2L in serverFollowedIds())
    }

    /** A logged-out user can open a public list but gets the not-logged-in message on follow. */
    @Test
    fun loggedOutFollowShowsError() {
        // There is no signIn here. Because tearDown signs out, this test runs as a logged-out
        // user.
        val viewModel = FollowListViewModel(app)
        viewModel.getSjekkUTList(1)
        await("list 1", value = { viewModel.uiState.value.list }) { it != null }
        viewModel.followList()
        await("error", value = { viewModel.errorMessage.value }) { it != null }
        assertEquals(app.getString(R.string.error_follow_list_user_not_logged_in), viewModel.errorMessage.value)
    }

    /** Followed lists are listed (own ones are not); unfollow removes the list on the server. */
    @Test
    fun followedListsAreListedAndUnfollowed() {
        signIn("ola@user.example")
        val list1: UTList = runBlocking { service.getList(1).first() }
        // The list is followed through the service rather than the view model, so the overview has
        // a known followed list, id 1, to show.
        assertTrue(runBlocking { service.followList(list1) } is ListResult.Success)

        val viewModel = ListsViewModel(app)
        viewModel.updateLists(isFollowing = true, isOwner = false)
        // The predicate waits for list 1 to appear, so the wait does not end on a page loaded
        // before the follow shows up.
        val shown = paged(viewModel.fetchLists(false), "followed lists") { items -> items.any { it.id == 1L } }
        assertTrue(shown.none { it.isOwner })

        viewModel.unfollowList(shown.single { it.id == 1L })
        await("unfollow message", value = { viewModel.successMessage.value }) { it != null }
        assertEquals("Du sluttet å følge Toppturer i Jotunheimen", viewModel.successMessage.value)
        // This is polled with until rather than read once, so the test does not depend on the
        // server already showing the change when the message appears.
        until("unfollowed on the server") { 1L !in serverFollowedIds() }
    }
}
