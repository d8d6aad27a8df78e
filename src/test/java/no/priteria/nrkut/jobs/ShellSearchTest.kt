/*
 * Opens SearchActivity, types a term into its field and reads the results through ShellScreen;
 * picking one finishes the screen with RESULT_OK and a searchItem extra. LoggedSearchService's
 * history LiveData is observed into history for the whole test, and uncaught exceptions on the
 * test thread are collected into crashes so the test can assert none happened. Every controller
 * built goes into opened, and tearDown destroys what is still there.
 */
package no.priteria.nrkut.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import no.priteria.nrkut.R
import no.priteria.nrkut.data.database.entity.LoggedSearch
import no.priteria.nrkut.data.service.LoggedSearchService
import no.priteria.nrkut.domain.SearchItem
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.activity.SearchActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Search against the stand-in GraphQL server: tabs per category with counts, the picked
 * result returned to the map and kept in the search history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShellSearchTest {

    private val app = RuntimeEnvironment.getApplication()
    private var history: List<LoggedSearch> = emptyList()
    /**
     * observeForever needs no lifecycle owner, so tearDown has to remove this observer.
     */
    private val historyObserver = Observer<List<LoggedSearch>> { history = it }
    private val crashes = mutableListOf<Throwable>()
    /**
     * Kept so tearDown can restore the handler for later tests.
     */
    private val mainHandler = Thread.currentThread().uncaughtExceptionHandler

    @Before
    fun setUp() {
        TestServers.ensureStarted()
        LoggedSearchService.getInstance(app).getAllLoggedSearches().observeForever(historyObserver)
        // what would end the app on a device
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
    }

    @After
    fun tearDown() {
        // Screens still open are destroyed first, before frames are flushed and the handler
        // restored.
        opened.forEach { it.pause().stop().destroy() }
        ShellScreen.flushFrames()
        Thread.currentThread().uncaughtExceptionHandler = mainHandler
        LoggedSearchService.getInstance(app).getAllLoggedSearches().removeObserver(historyObserver)
    }

    private val opened = mutableListOf<ActivityController<SearchActivity>>()

    private fun search(term: String): SearchActivity {
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        opened += controller
        // the screen listens to the field from a background coroutine: type once it does, as a person would
        ShellScreen.settle(300)
        // The field's text change is what starts the search.
        controller.get().findViewById<EditText>(R.id.searchPlace).setText(term)
        return controller.get()
    }

    /** Finished search screens go, as on a device. */
    private fun closeFinished() {
        // filter builds a copy, so removing from opened inside forEach does not disturb the
        // iteration.
        opened.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy(); opened -= it }
    }

    private fun pick(activity: SearchActivity, name: String): SearchItem {
        ShellScreen.tap(name)
        assertTrue("tapped '$name' in ${ShellScreen.texts()}", activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // getParcelableExtra(String) is deprecated; the !! fails the test if the result carries no
        // item.
        @Suppress("DEPRECATION")
        return shadowOf(activity).resultIntent.getParcelableExtra("searchItem")!!
    }

    @Test
    fun aSeedNameIsFoundPickedAndKeptOnceInTheHistory() {
        val activity = search("Glitter")
        // The number in parentheses is the hit count of that category's tab.
        ShellScreen.waitUntil("the result tabs") { "Hytter (1)" in ShellScreen.texts() }
        val texts = ShellScreen.texts()
        // Glitterheim (cabin), Glittertind (POI), Spiterstulen–Glitterheim (route); the private trip is not found
        assertTrue(texts.toString(), "Steder (1)" in texts && "Turer og ruter (1)" in texts)
        assertTrue(texts.toString(), "Glitterheim" in texts)

        val item = pick(activity, "Glitterheim")
        assertEquals("1001", item.id)
        assertTrue(item.isCabin)
        // Coordinates are compared with a tolerance of 1e-6 degrees.
        assertEquals(8.5557, item.lon, 1e-6)
        assertEquals(61.6513, item.lat, 1e-6)

        ShellScreen.waitUntil("the search in the history") { history.any { it.id == "1001" } }
        val logged = history.single { it.id == "1001" }
        assertEquals("Glitterheim", logged.title)
        assertTrue(logged.isCabin)

        // the same result picked again (a search screen opened anew) stays one history entry
        closeFinished()
        val again = search("Glitter")
        ShellScreen.waitUntil("the result tabs") { "Hytter (1)" in ShellScreen.texts() }
        pick(again, "Glitterheim")
        // One second gives the repeated pick's history write time to run.
        ShellScreen.settle(1000)
        // An exception thrown on the test thread during the second pick would land here instead of
        // ending the run.
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(1, history.count { it.id == "1001" })
    }

    @Test
    fun noSearchBelowTwoLettersAndNoHitsSaysSo() {
        // One letter: after 1.5 s there are no category tabs and the progress bar is hidden, so no
        // search ran.
        val activity = search("G")
        ShellScreen.settle(1500)
        assertFalse(ShellScreen.texts().any { it.startsWith("Hytter") || it.startsWith("Steder") })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar).visibility)

        // A new text on the same field starts a search with no hits.
        activity.findViewById<EditText>(R.id.searchPlace).setText("Zzyzx")
        ShellScreen.waitUntil("the no-hits message") {
            activity.findViewById<View>(R.id.search_no_content).visibility == View.VISIBLE
        }
        assertEquals("Ingen treff.", activity.findViewById<TextView>(R.id.search_no_content_msg).text.toString())
        // The history list stays hidden while the no-hits message shows.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loggedSearches).visibility)
    }
}
