package no.priteria.nrkut.jobs

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.data.service.UserService
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers of the Lists* job tests: polling under the paused main looper, paged items, sign-in. */
internal object ListsTestSupport {

    /** Idles the main looper and waits until [done] holds (background work and HTTP take real time). */
    fun <T> await(what: String, timeoutMs: Long = 10_000, value: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = value()
            if (done(v)) return v
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; last: $v")
            Thread.sleep(50)
        }
    }

    fun until(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        await(what, timeoutMs, done) { it }
    }

    /** The items a RecyclerView adapter would show for this paged flow, once [done] holds. */
    fun <T : Any> paged(flow: Flow<PagingData<T>>, what: String, done: (List<T>) -> Boolean): List<T> {
        val differ = AsyncPagingDataDiffer(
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
        val job = CoroutineScope(Dispatchers.Main).launch { flow.collectLatest { differ.submitData(it) } }
        try {
            return await(what, value = { differ.snapshot().items }, done = done)
        } finally {
            job.cancel()
        }
    }

    /** Signs in with the stand-in and fills the user cache as the app does after a login (GetUserQuery). */
    fun signIn(email: String) {
        FirebaseAuth.getInstance().signInWithEmail(email)
        runBlocking { UserService.getInstance(RuntimeEnvironment.getApplication()).refreshAndCacheUser() }
    }

    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        runBlocking { UserService.getInstance(RuntimeEnvironment.getApplication()).resetUserDataInCache() }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
