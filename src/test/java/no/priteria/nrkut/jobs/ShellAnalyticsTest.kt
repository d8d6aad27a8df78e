package no.priteria.nrkut.jobs

import android.os.Looper
import java.time.Duration
import no.priteria.nrkut.UtApplication
import no.priteria.nrkut.util.StatLogUtil
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * Analytics starts with the app and takes its events: the manifest declares what the libraries' manifests would
 * (Play services' version, the measurement receiver and services). Alone in its class: analytics starts once a process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = UtApplication::class)
class ShellAnalyticsTest {

    private fun analytics() = ShadowLog.getLogs().filter { it.tag == "FA" }.map { it.msg }

    @Test
    fun analyticsStartsCollecting() {
        StatLogUtil.logEvent(RuntimeEnvironment.getApplication(), "probe")
        val end = System.currentTimeMillis() + 30_000
        // the last of its start-up checks
        while (analytics().none { it.startsWith("Tag Manager is not found") }) {
            if (System.currentTimeMillis() > end) fail("analytics did not start: ${analytics()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue(analytics().toString(), analytics().any { it.startsWith("App measurement initialized") })
        assertTrue(analytics().toString(), analytics().none { it.contains("not registered") })
    }
}
