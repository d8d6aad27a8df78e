package no.priteria.nrkut.jobs

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import java.time.Duration
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import no.priteria.nrkut.data.repository.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.data.database.AppDatabase
import no.priteria.nrkut.data.repository.UserRepository
import no.priteria.nrkut.ui.models.UserData
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Small helpers shared by the Profile* job tests. */
internal object ProfileSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Runs the paused main looper (and lets background work go on) until the condition holds, or fails after the timeout. */
    fun waitUntil(what: String, timeoutMs: Long = 30_000, state: () -> Any? = { null }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("Timed out waiting for: $what (${state()})")
            Thread.sleep(50)
        }
    }

    /**
     * Waits until the preferences store has done every update queued so far. Its updates run in the context of their
     * caller (often the main thread): one left queued when a test ends would hold up the store for the tests after it.
     */
    fun settlePreferences() {
        val done = CoroutineScope(Dispatchers.IO).async { app.dataStore.edit { } }
        waitUntil("the preferences store to settle", 30_000) { done.isCompleted }
    }

    /** The cached user as the app reads it (its flow settles 500 ms after the last write). */
    fun cachedUser(): UserData = runBlocking { UserRepository(app).userData.first() }

    fun count(table: String): Int =
        AppDatabase.getDatabase(app).openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use {
            it.moveToFirst(); it.getInt(0)
        }

    /** View models the way a screen gets them; clear the store after the test. */
    inline fun <reified T : ViewModel> viewModel(store: ViewModelStore): T =
        ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory.getInstance(app))[T::class.java]
}
