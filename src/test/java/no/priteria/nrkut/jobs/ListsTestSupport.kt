package no.priteria.nrkut.jobs

import android.os.Looper
import java.time.Duration
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.graphql.Apollo
import no.priteria.nrkut.data.service.UserService
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers of the Lists* job tests: polling under the paused main looper, paged items, sign-in. */
internal object ListsTestSupport {

    /** Idles the main looper and waits until [done] holds (background work and HTTP take real time). */
    fun <T> await(what: String, timeoutMs: Long = 30_000, value: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // runs what is due and moves the main clock on, so delays posted there (e.g. a debounce) pass
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val v = value()
            if (done(v)) return v
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; last: $v")
            Thread.sleep(50)
        }
    }

    fun until(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        await(what, timeoutMs, done) { it }
    }

    /** What a RecyclerView's paging adapter keeps: the items of the submitted pages. */
    fun <T : Any> differ() = AsyncPagingDataDiffer(
        object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem === newItem
            @Suppress("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        },
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        },
    )

    /** The items a RecyclerView adapter would show for this paged flow, once [done] holds. */
    fun <T : Any> paged(flow: Flow<PagingData<T>>, what: String, timeoutMs: Long = 30_000, done: (List<T>) -> Boolean): List<T> {
        val differ = differ<T>()
        var loadError: Throwable? = null
        differ.addLoadStateListener { states ->
            (states.refresh as? LoadState.Error ?: states.append as? LoadState.Error)?.let { loadError = it.error }
        }
        val job = CoroutineScope(Dispatchers.Main).launch { flow.collectLatest { differ.submitData(it) } }
        try {
            return await(what, timeoutMs, value = { loadError?.let { throw AssertionError("loading $what failed", it) }; differ.snapshot().items }, done = done)
        } finally {
            job.cancel()
        }
    }

    /** Signs in with the stand-in and fills the user cache as the app does after a login (GetUserQuery). */
    fun signIn(email: String) {
        FirebaseAuth.getInstance().signInWithEmail(email)
        fresh()
        onMainIdling("user cache filled") { UserService.getInstance(RuntimeEnvironment.getApplication()).refreshAndCacheUser() }
    }

    /** Forgets the HTTP cache of the authorized client (queries are answered from it for a minute), so the next query reads the server. */
    fun fresh() = Apollo.clearLoggedInState()

    /** Signs out as the app's logout does (the stand-in, the HTTP cache, the user cache), and empties the database for the next test. */
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        fresh()
        onMainIdling("user cache reset") { UserService.getInstance(RuntimeEnvironment.getApplication()).resetUserDataInCache() }
        clearDatabase()
    }

    /** The database is one for the whole test JVM: what a test stored is removed again. */
    fun clearDatabase() = onMainIdling("database cleared") { AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables() }

    /** Runs [block] off the main thread while the main looper keeps running (the user cache's store may post to it). */
    private fun onMainIdling(what: String, block: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).launch { block() }
        until(what) { job.isCompleted }
    }
}
