package no.priteria.nrkut.host

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.nio.file.Paths
import java.util.Properties
import no.priteria.nrkut.testing.Device
import no.priteria.nrkut.testing.TestServers
import no.priteria.nrkut.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.manifest.AndroidManifest
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.xmlpull.v1.XmlPullParser

/**
 * The program's host here: starts the stand-in servers of stubs/server, creates UtApplication and launches MainActivity
 * under Robolectric, then performs the actions of the system property `actions` (separated by `;`):
 * `tap:TEXT` (a view or Compose node whose text, description or id name is TEXT), `type:TEXT=VALUE` (into the field
 * so named, or the focused one when TEXT is empty), `back` (the back key), `touch:X,Y`, `longpress:X,Y`,
 * `drag:X1,Y1,X2,Y2` (screenshot pixels of the topmost window), `location:LAT,LON`, `offline`, `online`, `pick:FILE`,
 * `restart`, `wait:SECONDS` (see README). After each step it prints the toast shown since the last step and what the
 * screen shows, and saves a PNG screenshot under target/screens/.
 * Run: mvn -B test -Dtest=ProgramHost -Dactions='tap:Utforsk;wait:2;back'
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
@LazyApplication(LazyApplication.LazyLoad.ON) // created in run(), once installed
class ProgramHost {
    private val controllers = ArrayDeque<ActivityController<out Activity>>()
    private val startIntents = ArrayDeque<Intent?>()
    private var step = 0
    private var toasts = 0
    private var answered: Any? = null
    private var pick: File? = null
    private val services = mutableMapOf<ComponentName, IBinder?>()
    private val leaving = mutableListOf<Pair<ActivityController<out Activity>, Long>>()

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun servers() = TestServers.startServers()
    }

    @Test
    fun run() {
        // -Dlog.tag.TAG=LEVEL: as `adb shell setprop log.tag.TAG LEVEL`
        System.getProperties().stringPropertyNames().filter { it.startsWith("log.tag.") }.forEach {
            ShadowLog.setLoggable(it.removePrefix("log.tag."), 2 + listOf("VERBOSE", "DEBUG", "INFO", "WARN", "ERROR").indexOf(System.getProperty(it)))
        }
        install()
        // as a device's log: an uncaught exception (in any thread) is printed before the process ends; the app's crash
        // handler passes it on to this one
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.out.println("!! FATAL EXCEPTION: ${thread.name}")
            e.printStackTrace(System.out)
            System.out.flush()
            System.exit(1)
        }
        Device.connectOverNetwork()
        // Frames come at vsync times as the clock moves: by default each frame runs at once and moves the clock on, so a
        // Compose Popup (DropdownMenu), which asks for a frame every frame to follow its anchor, kept a step from ending
        ShadowChoreographer.setPaused(true)
        TestServers.ensureStarted()
        Device.battery()
        run {
            start()
            settle(1.0)
            Device.networkValidated()
            settle(1.0)
            report("start")
            System.getProperty("actions", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { action ->
                perform(action)
                report(action)
            }
        }
    }

    private fun perform(action: String) {
        val verb = action.substringBefore(':')
        val arg = action.substringAfter(':', "")
        when (verb) {
            "tap" -> if (!tap(arg)) println("!! nothing to tap named '$arg'")
            "type" -> type(arg.substringBefore('='), arg.substringAfter('=', ""))
            "back" -> roots().last().let { root ->
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            }
            "touch", "longpress", "drag" ->
                gesture(arg.split(',').map { it.trim().toFloat() }.chunked(2), if (verb == "longpress") 800 else 50)
            "location" -> arg.split(',').map { it.trim().toDouble() }.let { (lat, lon) ->
                shadowOf(top().application)
                    .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                Device.position(lat, lon)
                controllers.last().pause().resume() // as around the system's permission screen
            }
            "restart" -> controllers.forEach { it.get().finish() }
            "offline" -> Device.offline()
            "online" -> Device.online()
            "pick" -> pick = File(arg).also {
                shadowOf(top().application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            "wait" -> settle(arg.toDoubleOrNull() ?: 1.0)
            else -> println("!! unknown action '$action'")
        }
        settle(0.5)
    }

    /** As a device at install: the manifest's permissions that the framework's manifest makes normal are granted before the app starts. */
    private fun install() {
        val android = "http://schemas.android.com/apk/res/android"
        val config = Properties().apply { ClassLoader.getSystemResourceAsStream("com/android/tools/test_config.properties")!!.use { load(it) } }
        val requested = AndroidManifest(Paths.get(config.getProperty("android_merged_manifest")), null, null).usedPermissions
        val framework = Resources.getSystem().assets.openXmlResourceParser("AndroidManifest.xml")
        val normal = generateSequence { framework.next().takeIf { it != XmlPullParser.END_DOCUMENT } }
            .filter { framework.eventType == XmlPullParser.START_TAG && framework.name == "permission" }
            .map { framework.getAttributeValue(android, "name") to framework.getAttributeIntValue(android, "protectionLevel", 0) }
            .filter { (name, level) -> name in requested && level and PermissionInfo.PROTECTION_MASK_BASE == PermissionInfo.PROTECTION_NORMAL }
            .map { it.first }.toList()
        // the app's process, before its application exists
        shadowOf(object : ContextWrapper(null) { override fun getDeviceId() = DEVICE_ID_DEFAULT }).grantPermissions(*normal.toTypedArray())
        println("-> installed, with $normal")
    }

    /** A finger down at the first point, held, moved to the last point and lifted: motion events to the topmost window. */
    private fun gesture(points: List<List<Float>>, holdMs: Long) {
        val root = roots().last()
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float) = root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        val (x1, y1) = points.first()
        val (x2, y2) = points.last()
        send(MotionEvent.ACTION_DOWN, x1, y1)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(holdMs))
        if (points.size > 1) for (i in 1..10) {
            send(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_UP, x2, y2)
    }

    /** The app's permission requests are answered as the user allowed so far (location after `location:`, photos after `pick:`). */
    private fun answerPermissionRequest() {
        val request = shadowOf(top()).lastRequestedPermission?.takeIf { it !== answered } ?: return
        answered = request
        val results = request.requestedPermissions.map { top().checkSelfPermission(it) }
        println("-> permission request ${request.requestedPermissions.toList()}: " +
            results.map { if (it == PackageManager.PERMISSION_GRANTED) "allowed" else "denied" })
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results.toIntArray())
    }

    /** The next gallery or camera request after `pick:FILE` is answered with that file (written to the camera's output). */
    private fun answerOutside(intent: Intent) {
        val file = pick?.takeIf { intent.action in listOf(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT,
            MediaStore.ACTION_PICK_IMAGES, MediaStore.ACTION_IMAGE_CAPTURE) } ?: return println("-> started outside the app: $intent")
        pick = null
        val output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)
        output?.let { uri -> top().contentResolver.openOutputStream(uri)!!.use { file.inputStream().copyTo(it) } }
        println("-> answered $intent with ${file.name}")
        shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, if (output == null) Intent().setData(Uri.fromFile(file.absoluteFile)) else null)
    }

    /** A finished activity goes, and its result goes back to the one that started it; after the last, the app starts again. */
    private fun closeFinished() {
        // as a device: a finished activity with one behind it stops and is destroyed about half a second later (after
        // its exit transition), so the work it handed its view model just before finishing can still be queued
        leaving.removeAll { (finished, at) -> (System.currentTimeMillis() > at).also { if (it) finished.stop().destroy() } }
        var shown = true
        while (top().isFinishing) {
            val finished = controllers.removeLast()
            val intent = startIntents.removeLast()
            val result = shadowOf(finished.get())
            if (shown) finished.pause()
            // as a device: the activity behind restarts, gets the result and resumes before the finished one stops
            val behind = controllers.lastOrNull()?.takeUnless { it.get().isFinishing }
            behind?.let {
                it.restart()
                if (intent != null) shadowOf(it.get()).receiveResult(intent, result.resultCode, result.resultIntent)
                it.resume()
            }
            if (shown && behind != null) leaving += finished to System.currentTimeMillis() + 500
            else (if (shown) finished.stop() else finished).destroy()
            shown = behind != null // one brought to the front that finished in it is shown; one behind that finished too (`restart`) never was
            println("<- ${finished.get().javaClass.simpleName} finished")
            if (controllers.isEmpty()) {
                start()
                println("-> MainActivity started again, as from the app's icon")
            }
        }
    }

    private fun start() {
        controllers.addLast(Robolectric.buildActivity(MainActivity::class.java).setup())
        startIntents.addLast(null)
    }

    /** Runs the main looper for the given time, in steps, so that background work can post back; follows started activities. */
    private fun settle(seconds: Double) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        do {
            bindOwnServices()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // Compose measures and places in its view's draw, which these windows don't do: here once a step, as a frame would
            windows().flatMap { allViews(it) }.forEach { (it as? RootForTest)?.measureAndLayoutForTest() }
            Thread.sleep(50)
            followStartedActivity()
            answerPermissionRequest()
            closeFinished()
        } while (System.currentTimeMillis() < end)
    }

    /**
     * As a device does: a service of the app's own that it binds (Robolectric lists the intent with the started ones) is
     * created, and its binder goes to the connection; Robolectric alone hands a null binder (analytics then records nothing).
     */
    private fun bindOwnServices() {
        val app = top().application
        generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.packageName == app.packageName }.forEach { intent ->
            val binder = services.getOrPut(intent.component!!) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create().get().onBind(intent)
            }
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, binder)
        }
    }

    private fun followStartedActivity() {
        val intent: Intent = shadowOf(top()).nextStartedActivity ?: return
        val component = intent.component ?: return answerOutside(intent)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        println("-> started ${cls.simpleName}")
        // as a device: the activity behind pauses, and stops once the new one shows
        val behind = controllers.last().pause()
        controllers.addLast(Robolectric.buildActivity(cls, intent).setup())
        startIntents.addLast(intent)
        behind.stop()
    }

    private fun top(): Activity = controllers.last().get()

    private fun windows() = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").toList()

    private fun roots(): List<View> {
        val views = windows()
        // the top activity's windows (its own and its dialogs and sheets)
        return views.filter { it.isShown && activityOf(it.context) === top() }.ifEmpty { listOf(top().window.decorView) }
    }

    private fun activityOf(context: android.content.Context?): Activity? = when (context) {
        is Activity -> context
        is android.content.ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    private fun idName(v: View): String =
        if (v.id == View.NO_ID) "" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")

    private fun allViews(v: View): Sequence<View> = sequence {
        if (!v.isShown) return@sequence
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(allViews(v.getChildAt(i)))
    }

    private fun nodes(v: View): List<SemanticsNode> =
        (v as? RootForTest)?.semanticsOwner?.let { owner ->
            val out = mutableListOf<SemanticsNode>()
            fun walk(n: SemanticsNode) { out += n; n.children.forEach { walk(it) } }
            walk(owner.unmergedRootSemanticsNode)
            out
        } ?: emptyList()

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).filter { it.isNotBlank() }

    private fun tap(name: String): Boolean {
        for (root in roots().reversed()) {
            val views = allViews(root).toList()
            views.firstOrNull { matches(it, name) && clickable(it) }?.let { press(it); return true }
            for (compose in views.filter { it is RootForTest }) {
                nodes(compose).firstOrNull { n -> texts(n).any { it.equals(name, true) } && clickAction(n) != null }
                    ?.let { n -> clickAction(n)!!.invoke(); return true }
            }
        }
        return false
    }

    private fun clickAction(n: SemanticsNode): (() -> Boolean)? {
        var node: SemanticsNode? = n
        while (node != null) {
            node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { return it }
            node = node.parent
        }
        return null
    }

    private fun matches(v: View, name: String) =
        idName(v).equals(name, true) || (v as? TextView)?.text?.toString()?.equals(name, true) == true ||
            v.contentDescription?.toString()?.equals(name, true) == true

    private fun clickTarget(v: View): View {
        var cur: View? = v
        while (cur != null && !cur.isClickable) cur = cur.parent as? View
        return cur ?: v
    }

    private fun clickable(v: View) = clickTarget(v).isClickable

    /** Clicks while pressed, as a finger does; an item of a list (a popup menu's too) is clicked as the list's item. */
    private fun press(v: View) {
        val target = clickTarget(v)
        if (target is AdapterView<*> && target !== v) {
            val item = generateSequence(v) { it.parent as? View }.first { it.parent === target }
            val position = target.getPositionForView(item)
            target.performItemClick(item, position, target.getItemIdAtPosition(position))
        } else {
            target.isPressed = true
            target.performClick()
            target.isPressed = false
        }
    }

    private fun type(name: String, value: String) {
        for (root in roots().reversed()) {
            val views = allViews(root).toList()
            (views.firstOrNull { it is EditText && (name.isEmpty() && it.hasFocus() || matches(it, name) || (it as EditText).hint?.toString().equals(name, true)) }
                ?: views.firstOrNull { it is EditText && name.isEmpty() } as? EditText)?.let { (it as EditText).setText(value); return }
            for (compose in views.filter { it is RootForTest }) {
                nodes(compose).firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null && (name.isEmpty() || texts(n).any { it.equals(name, true) }) }
                    ?.let { n -> n.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)); return }
            }
        }
        println("!! no field named '$name'")
    }

    private fun report(title: String) {
        step++
        println("=== [$step] $title — ${top().javaClass.simpleName}")
        if (ShadowToast.shownToastCount() > toasts) println("  toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        for (root in roots()) {
            allViews(root).forEach { v ->
                val text = when (v) {
                    is EditText -> "[${v.text.ifEmpty { v.hint ?: "" }}]"
                    is CompoundButton -> "${v.text} [${if (v.isChecked) "on" else "off"}]"
                    is TextView -> v.text?.toString().orEmpty()
                    else -> ""
                }
                if (text.isNotBlank()) println("  $text")
                if (v is RootForTest) nodes(v).forEach { n -> texts(n).forEach { println("  $it") } }
            }
        }
        screenshot(roots().last(), File("target/screens/%02d.png".format(step)))
    }

    private fun screenshot(view: View, file: File) {
        if (view.width <= 0 || view.height <= 0) return
        runCatching {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            view.draw(Canvas(bitmap))
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (screenshot ${file.path})")
        }.onFailure { println("  (no screenshot: ${it.message})") }
    }
}
