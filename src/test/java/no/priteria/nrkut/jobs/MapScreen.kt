package no.priteria.nrkut.jobs

import no.priteria.nrkut.testing.workerParameters
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.work.ListenableWorker
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.Style
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import no.priteria.nrkut.R
import no.priteria.nrkut.data.service.MapPreferencesService
import no.priteria.nrkut.domain.SearchItem
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.uistates.buildCabinFilterModel
import no.priteria.nrkut.ui.activity.MainActivity
import no.priteria.nrkut.ui.fragment.MapFragment
import no.priteria.nrkut.workers.RefreshCompactDataApolloWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * MainActivity on its map tab, for the map jobs' tests: the stand-in servers run, onboarding is
 * passed, and the map's style is loaded.
 */
internal class MapScreen {
    val controller = run {
        TestServers.ensureStarted()
        RuntimeEnvironment.getApplication().getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("firstTimeStart", false).commit()
        // No cabin filter chosen yet (the preferences outlive a test). The DataStore is one per process: a write
        // that the previous test's app left on its main looper when the test ended holds it, so this waits 10 s at most.
        runBlocking {
            withTimeoutOrNull(10_000) {
                MapPreferencesService.getInstance(RuntimeEnvironment.getApplication())
                    .removeFilters(buildCabinFilterModel().subFilters.flatMap { it.filters })
            }
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }
    val activity: MainActivity get() = controller.get()
    val fragment: MapFragment get() = activity.supportFragmentManager.findFragmentByTag("mapFragment") as MapFragment
    val map: MapboxMap get() = fragment.globalMapboxMap

    init {
        waitUntil("the map style") { map.style != null }
        settle(500)
    }

    /** The base map data from the stand-in GraphQL server into Room, as the daily worker does it. */
    fun loadCompactData() {
        val worker = RefreshCompactDataApolloWorker(activity.applicationContext, workerParameters())
        // Off the main thread, as WorkManager runs it (Room refuses the main thread)
        assertEquals(ListenableWorker.Result.success(), runBlocking(Dispatchers.Default) { worker.doWork() })
        settle(300)
    }

    fun lookAt(lon: Double, lat: Double, zoom: Double) {
        map.setCamera(CameraOptions.Builder().center(Point.fromLngLat(lon, lat)).zoom(zoom).build())
    }

    /** The shortIds of the features a GeoJSON source of the map's style holds. */
    fun sourceIds(sourceId: String): Set<Long> = features(sourceId).map { it.getStringProperty("id").toLong() }.toSet()

    /** The icon names ("m") of the features a GeoJSON source of the map's style holds. */
    fun iconNames(sourceId: String): Set<String> = features(sourceId).mapNotNull { it.getStringProperty("m") }.toSet()

    /** Whether the map's style holds an image of that name. */
    fun hasImage(name: String): Boolean =
        (Style::class.java.getDeclaredField("images").apply { isAccessible = true }.get(map.style) as Map<*, *>).containsKey(name)

    /** The features a GeoJSON source of the map's style holds. */
    fun features(sourceId: String): List<Feature> {
        val style = map.style ?: return emptyList()
        val sources = Style::class.java.getDeclaredField("sources").apply { isAccessible = true }.get(style) as Map<*, *>
        val source = sources[sourceId] ?: return emptyList()
        @Suppress("UNCHECKED_CAST")
        return source.javaClass.getDeclaredField("features").apply { isAccessible = true }.get(source) as List<Feature>
    }

    /** The shortIds the map shows in a layer over the whole map view (its visibility and filter applied). */
    fun shownIds(layerId: String): Set<Long> {
        val view = fragment.binding.mapView
        var ids: Set<Long>? = null
        map.queryRenderedFeatures(
            RenderedQueryGeometry(ScreenBox(ScreenCoordinate(0.0, 0.0), ScreenCoordinate(view.width.toDouble(), view.height.toDouble()))),
            RenderedQueryOptions(listOf(layerId), null)
        ) { result -> ids = result.value.orEmpty().map { it.queriedFeature.feature.getStringProperty("id").toLong() }.toSet() }
        waitUntil("the query of $layerId") { ids != null }
        return ids!!
    }

    /** A finger tap on the map view at a coordinate. */
    fun tapMap(point: Point) {
        val view = fragment.binding.mapView
        val pixel = map.pixelForCoordinate(point)
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, pixel.x.toFloat(), pixel.y.toFloat(), 0))
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, pixel.x.toFloat(), pixel.y.toFloat(), 0))
        settle(500) // past the double-tap timeout, so the tap is confirmed
    }

    /** Opens search from the map's search box; the search screen hands [hit] back as the picked result. */
    fun pickInSearch(hit: SearchItem) {
        fragment.binding.searchBox.performClick()
        val search = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("searchItem", hit))
        settle(300)
    }

    fun itemSheet(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.itemSheet)

    /** The texts shown by the views and Compose nodes under [root]. */
    fun texts(root: View = activity.window.decorView): List<String> =
        allViews(root).flatMap { v ->
            listOfNotNull((v as? TextView)?.text?.toString()) + nodes(v).flatMap { n ->
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            }
        }.filter { it.isNotBlank() }.toList()

    /** Clicks the Compose node under [root] showing [text] (or its clickable parent); [nth] skips earlier ones. */
    fun clickText(root: View, text: String, nth: Int = 0) {
        var skip = nth
        for (compose in allViews(root).filter { it is RootForTest }) {
            for (n in nodes(compose)) {
                if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().none { it.text == text } || skip-- > 0) continue
                var node: SemanticsNode? = n
                while (node != null) {
                    node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); settle(300); return }
                    node = node.parent
                }
            }
        }
        fail("nothing clickable shows '$text'")
    }

    /** The window bounds of the clickable Compose node under [root] showing [text] (e.g. a card). */
    fun boundsOf(root: View, text: String): Rect = allViews(root).filter { it is RootForTest }.flatMap { nodes(it) }
        .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .let { n -> generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.boundsInWindow }

    /** Waits until the item sheet shows the text in a view laid out with room for it (it and every parent more than 0 px high). */
    fun waitForSheetText(text: String) = waitUntil("'$text' laid out in the item sheet") {
        val sheet = itemSheet()?.view ?: return@waitUntil false
        allViews(sheet).filterIsInstance<TextView>().any { v ->
            v.text.contains(text) && generateSequence<View>(v) { it.parent as? View }.all { it.height > 0 }
        }
    }

    /** The system's back: the activity's onBackPressed. */
    @Suppress("DEPRECATION")
    fun back() {
        activity.onBackPressed()
        settle(300)
    }

    private fun allViews(v: View): Sequence<View> = sequence {
        if (!v.isShown) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(allViews(v.getChildAt(i)))
    }

    // The card list is laid out first, as a frame's draw does on a device: its height stays as its cards come, so
    // nothing else lays them out here (Robolectric draws no frame)
    private fun nodes(v: View): List<SemanticsNode> =
        (v as? RootForTest)?.also { if (v.parent === fragment.binding.tappedItems) it.measureAndLayoutForTest() }?.semanticsOwner?.let { owner ->
            val out = mutableListOf<SemanticsNode>()
            fun walk(n: SemanticsNode) { out += n; n.children.forEach { walk(it) } }
            walk(owner.unmergedRootSemanticsNode)
            out
        } ?: emptyList()

    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Runs the main looper (and lets background work go on) until [condition] holds, failing after 10 s. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    /** Ends the activity and runs what it left on the main looper (Compose's dispatcher must not keep a dropped turn for the next test). */
    fun close() {
        controller.pause().stop().destroy()
        settle(300)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
