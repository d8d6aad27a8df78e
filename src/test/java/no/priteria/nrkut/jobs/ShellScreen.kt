package no.priteria.nrkut.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** What the Shell* tests read of the screen: texts of views and Compose nodes in every shown window, taps on them. */
object ShellScreen {

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * For @After: lets pending frames run before Robolectric clears the main looper. Compose's UI dispatcher
     * lives for the whole sandbox and schedules no new frame while it waits for a dropped one, so later tests'
     * screens would never recompose.
     */
    fun flushFrames() = settle(300)

    /** Runs the paused main looper in steps (with real time for background work) until [done] or ~10 s. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            step()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen shows: ${texts()}")
            Thread.sleep(50)
        }
    }

    fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            step()
            Thread.sleep(50)
        }
    }

    private fun roots(): List<View> =
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").filter { it.isShown }

    private fun allViews(v: View): Sequence<View> = sequence {
        if (!v.isShown) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(allViews(v.getChildAt(i)))
    }

    fun nodes(): List<SemanticsNode> = roots().flatMap { allViews(it).toList() }.filterIsInstance<RootForTest>().flatMap { root ->
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach { walk(it) } }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        out
    }

    fun textsOf(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Texts of Compose nodes and TextViews on screen. */
    fun texts(): List<String> =
        nodes().flatMap(::textsOf) +
            roots().flatMap { allViews(it).toList() }.filterIsInstance<android.widget.TextView>().map { it.text.toString() }

    /** Taps the Compose node showing [text] (or its nearest clickable ancestor). */
    fun tap(text: String) {
        val node = nodes().firstOrNull { n -> textsOf(n).any { it == text } } ?: throw AssertionError("no '$text' on screen: ${texts()}")
        var cur: SemanticsNode? = node
        while (cur != null) {
            cur.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return }
            cur = cur.parent
        }
        throw AssertionError("'$text' is not clickable")
    }
}
