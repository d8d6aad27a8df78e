package no.priteria.nrkut.testing

import android.content.ComponentName
import androidx.room.MultiInstanceInvalidationService
import no.priteria.nrkut.stubs.server.StubServers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the stand-in servers of stubs/server once per test JVM and points the app's address settings at them.
 * Call before the app's clients are first used (e.g. in a @Before).
 */
object TestServers {
    fun ensureStarted() {
        singleProcess()
        startServers()
    }

    /** The servers alone, e.g. from a @BeforeClass, so that the application is created with the settings. */
    fun startServers() {
        if (System.getProperty("nrkut.graphql.url") != null) return
        val servers = StubServers.start(0, 0, 0, 0)
        System.setProperty("nrkut.graphql.url", servers.graphqlUrl)
        System.setProperty("nrkut.entur.url", servers.busStopsUrl)
        System.setProperty("nrkut.tiles.url", servers.tilesUrl)
        System.setProperty("nrkut.slopes.url", servers.slopesUrl)
        System.setProperty("nrkut.images.url", servers.imagesUrl)
    }

    /** One process here: Room's invalidation service for other processes can't be bound (Robolectric would hand it no name). */
    @OptIn(androidx.room.ExperimentalRoomApi::class)
    private fun singleProcess() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
    }
}
