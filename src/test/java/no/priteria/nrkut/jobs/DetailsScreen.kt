package no.priteria.nrkut.jobs

import no.priteria.nrkut.testing.workerParameters
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.work.Data
import androidx.work.ListenableWorker
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import no.priteria.nrkut.workers.RefreshCompactDataApolloWorker
import org.junit.Assert.assertEquals
import no.priteria.nrkut.ui.activity.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helper of the Details tests: opens a detail sheet in MainActivity as the map does, and reads what it shows. */
class DetailsScreen {
    val activity: MainActivity

    init {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).edit().putBoolean("firstTimeStart", false).commit()
        // the start-up download of the map's compact data (cabins, POIs, trips), which the sheets build on
        val compact = Executors.newSingleThreadExecutor()
            .submit<ListenableWorker.Result> { runBlocking { RefreshCompactDataApolloWorker(app, workerParameters(Data.EMPTY)).doWork() } }.get()
        assertEquals(ListenableWorker.Result.success(), compact)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private var fragment: Fragment? = null

    /** Shows the fragment over the activity's content, from the activity's fragment manager as the map does. */
    fun open(fragment: Fragment): DetailsScreen {
        this.fragment?.let { activity.supportFragmentManager.beginTransaction().remove(it).commitNow() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitAllowingStateLoss()
        this.fragment = fragment
        idle()
        return this
    }

    private fun sheetRoot(): View = fragment?.view ?: activity.window.decorView

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    /** Idles the looper until the condition holds or 10 s pass. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(50)
        }
        fail("timed out waiting for $what; the screen shows: ${texts()}")
    }

    /** The texts of the shown views and Compose nodes. */
    fun texts(root: View = sheetRoot()): List<String> = views(root).flatMap { v ->
        val own = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        listOfNotNull(own) + ((v as? RootForTest)?.let { nodes(it) }?.flatMap(::texts) ?: emptyList())
    }.toList()

    /** The shown text view whose text contains [text]. */
    fun textView(text: String): TextView = views(sheetRoot()).filterIsInstance<TextView>().first { it.text.contains(text) }

    fun waitForText(text: String, root: () -> View = { sheetRoot() }) =
        waitUntil("'$text'") { texts(root()).any { it.contains(text) } }

    /** Clicks the Compose node that shows the text. */
    fun clickText(text: String) {
        views(sheetRoot()).filterIsInstance<RootForTest>().flatMap { nodes(it) }
            .first { n -> texts(n).any { it.contains(text) } }
            .let { n -> generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun views(v: View): Sequence<View> = sequence {
        if (!v.isShown) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    private fun nodes(root: RootForTest): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}
