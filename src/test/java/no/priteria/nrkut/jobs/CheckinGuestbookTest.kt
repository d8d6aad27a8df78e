/*
 * Reads the guestbook of one seeded cabin in three ways. The first goes through
 * GuestbookViewModel's pager state, and the second through the guestbook dialog opened from the
 * check-in dialog on the map. The third reads straight from GuestbookService, page by page along
 * the cursor. Entries that other tests add to the same cabin are tolerated by filtering on the
 * seeded entry ids and by checking only order and completeness for the rest.
 */
package no.priteria.nrkut.jobs

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.lifecycle.SavedStateHandle
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.R
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.data.service.GuestbookPagerRequestResult
import no.priteria.nrkut.data.service.GuestbookService
import no.priteria.nrkut.jobs.CheckinSupport.await
import no.priteria.nrkut.jobs.CheckinSupport.cabin
import no.priteria.nrkut.jobs.CheckinSupport.openCheckInDialog
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.compositions.checkin.CheckInUiState
import no.priteria.nrkut.ui.compositions.guestbook.GuestbookRefresher
import no.priteria.nrkut.ui.compositions.guestbook.GuestbookViewModel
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
 * Reading a cabin's guestbook (the seed's two entries at Glitterheim) from the stand-in GraphQL server, also as
 * opened from the check-in dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class)
class CheckinGuestbookTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestServers.ensureStarted()

    @Test
    fun guestbookShowsTheEntriesNewestFirst() {
        // "shortItem" is the saved-state key the guestbook view model reads its cabin from.
        val model = GuestbookViewModel(
            app, GuestbookRefresher(), SavedStateHandle(mapOf("shortItem" to cabin(1001, "Glitterheim", 8.5557, 61.6513)))
        )

        // Requests the first page of entries.
        model.loadNextItems()

        // Requires both a non-empty list and no load in progress, so the assertions below read a
        // completed page.
        val pager = await("guestbook entries") { model.pagerState.value.takeIf { it.items.isNotEmpty() && !it.isLoading } }
        // The seed's entries (other tests may have added newer ones), newest first
        val seed = pager.items.filter { it.entryId == 1L || it.entryId == 3L }
        assertEquals(
            listOf("Fullt, men god stemning." to "ola_fjell", "Nydelig middag etter Glittertind!" to "kari_tur"),
            seed.map { it.comment to it.username }
        )
        // The whole page, not only the seed entries, must be sorted by date descending.
        assertEquals(pager.items.sortedByDescending { it.date }, pager.items)
        // endReached after a single load means all of the cabin's entries came on one page.
        assertTrue(pager.endReached)
        assertFalse(pager.isError)
    }

    @Test
    fun guestbookOpensFromTheCheckInDialog() {
        FirebaseAuth.getInstance().signInWithEmail("kari@user.example")
        val screen = MapScreen()
        try {
            // Loads the map's compact data before the item's sheet is opened from it.
            screen.loadCompactData()
            val model = openCheckInDialog(screen, cabin(1001, "Glitterheim", 8.5557, 61.6513))
            // Waits until the dialog holds Content rather than any other state before its
            // guestbook card is used.
            await("Content") { model.uiState.value as? CheckInUiState.Content }

            // the dialog's guestbook card
            model.onOpenGuestbookClicked()

            screen.waitUntil("Glitterheim's guestbook") {
                // Looked up by tag on every poll, since the dialog is added asynchronously.
                val guestbook = screen.fragment.childFragmentManager.findFragmentByTag("GuestbookDialog")?.view
                guestbook != null && screen.texts(guestbook).containsAll(listOf("Glitterheim", "Hyttebok"))
            }
            // the entries as the sheet shows them (the list lays out those that fit below its header)
            screen.waitUntil("the guestbook's entries") {
                // requireView is used because the previous wait already proved the dialog's view
                // exists.
                val guestbook = screen.fragment.childFragmentManager.findFragmentByTag("GuestbookDialog")!!.requireView()
                // a frame's layout pass, which places the list's rows (Robolectric draws no frames)
                (guestbook.findViewById<ViewGroup>(R.id.composeView).getChildAt(0) as RootForTest).measureAndLayoutForTest()
                screen.texts(guestbook).containsAll(listOf("Nydelig middag etter Glittertind!", "Fullt, men god stemning."))
            }
        } finally {
            screen.close()
            FirebaseAuth.getInstance().signOut()
        }
    }

    @Test
    fun pagesFollowTheCursor() = runBlocking {
        val service = GuestbookService.getInstance(app)
        val all = (service.fetchGuestbookEntries(1001, null, size = 50) as GuestbookPagerRequestResult.Success).data

        val paged = mutableListOf<Long?>()
        var cursor: String? = null
        // The loop ends when hasNext is false, or once more ids were gathered than the full read
        // returned. With two entries it normally stops after page two; a cursor that kept
        // reporting hasNext would stop it at the third id, and the lists would then differ.
        do {
            val page = service.fetchGuestbookEntries(1001, cursor, size = 1) as GuestbookPagerRequestResult.Success
            paged += page.data.map { it.entryId }
            cursor = page.cursorKey
        } while (page.hasNext && paged.size <= all.size)

        // At least two entries are needed for one-per-page reading to follow a cursor at all.
        assertTrue(all.size >= 2)
        assertEquals(all.map { it.entryId }, paged)
    }
}
