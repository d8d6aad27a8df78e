package no.priteria.nrkut.jobs

import android.content.Context
import android.os.Looper
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.mapbox.geojson.Point
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import no.priteria.nrkut.domain.CabinListShortItem
import no.priteria.nrkut.domain.PoiListShortItem
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Shared by the Checkin* job tests: waiting on the paused main looper, worker parameters, and items of seed.json. */
internal object CheckinSupport {

    /** Idles the main looper until [value] gives non-null (the app's work on IO and real HTTP take real time). */
    fun <T : Any> await(what: String, timeoutMs: Long = 30_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    fun poi(shortId: Long, name: String, lon: Double, lat: Double) = PoiListShortItem(
        id = shortId.toString(), name = name, visited = false, lastVisitedAt = null, shortId = shortId,
        coordinate = Point.fromLngLat(lon, lat), path = null, iconName = null, isBookmarked = false,
        isPublic = true, sortOrder = 0, type = null
    )

    fun cabin(shortId: Long, name: String, lon: Double, lat: Double) = CabinListShortItem(
        id = shortId.toString(), name = name, visited = false, lastVisitedAt = null, shortId = shortId,
        coordinate = Point.fromLngLat(lon, lat), path = null, iconName = null, isBookmarked = false,
        isPublic = true, sortOrder = 0, serviceLevel = "", dntCabin = true
    )

    /** WorkerParameters for running a worker directly, as in DeleteMapTilesWorkerTest. */
    fun workerParameters(input: Data = Data.EMPTY): WorkerParameters {
        val direct = Executor { it.run() }
        return WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            Dispatchers.Unconfined, WorkManagerTaskExecutor(direct),
            object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            },
            { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() }
        )
    }
}
