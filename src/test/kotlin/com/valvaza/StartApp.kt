package com.valvaza

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.drawToBitmap
import com.valvaza.service.ScrollService
import com.valvaza.ui.MainActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.StubGoogleProvider

/**
 * Starts the app on the Robolectric host (README "Start"): the Application, then MainActivity; prints the texts on
 * screen and writes target/screenshots/start.png. Not a test: its name is outside Surefire's default includes, so
 * `mvn test` leaves it out; `-Dtest=StartApp` runs it. Options (system properties): start.onboarded=true stores the
 * onboarded flag first; start.steps = comma-separated user steps, each a text or description to tap, `back`, or
 * `scroll:N` (the user leaves the app, scrolls N videos in Instagram through the running ScrollService, comes back), each followed by texts and a
 * screenshot start-<n>.png. backend.url and stub.google.account are read by the app and the Google stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h820dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private var shot = 0
    private var index = 0

    @Test
    fun start() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        if (System.getProperty("start.onboarded") == "true")
            app.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putBoolean("onboarded", true).commit()
        StubGoogleProvider.register(app)
        println("[start] backend.url=${System.getProperty("backend.url", "")} onboarded=${app.getSharedPreferences("app", 0).getBoolean("onboarded", false)}")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        show(activity, "start")
        System.getProperty("start.steps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            when {
                step == "back" -> activity.onBackPressedDispatcher.onBackPressed()
                step.startsWith("scroll:") -> {
                    controller.pause().stop() // the user leaves for Instagram, scrolls there, comes back
                    scroll(step.substringAfter(':').toInt())
                    controller.restart().resume()
                }
                else -> tap(activity, step)
            }
            show(activity, "${++shot}-${step.replace(Regex("[^A-Za-z0-9]"), "_")}")
        }
        controller.pause().stop().destroy()
    }

    private fun idle() = repeat(15) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    /** The windows on screen: the activity's and a dialog above it (the notice). */
    private fun windows(activity: MainActivity) =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun roots(activity: MainActivity): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = if (v is ViewRootForTest) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return windows(activity).mapNotNull { find(it)?.semanticsOwner?.unmergedRootSemanticsNode }
    }

    private fun nodes(activity: MainActivity) = roots(activity).reversed().flatMap(::nodes)
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)

    private fun SemanticsNode.labels() = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())

    /** Taps the first node showing [label] (or the clickable node it sits in), as a user's tap does. */
    private fun tap(activity: MainActivity, label: String) {
        var node = nodes(activity).firstOrNull { label in it.labels() }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: println("[start] nothing to tap labelled \"$label\"")
    }

    /** The user scrolls [videos] reels in Instagram while the counting service runs (it is switched on first). */
    private fun scroll(videos: Int) {
        val svc = ScrollService.instance ?: Robolectric.setupService(ScrollService::class.java).also {
            ScrollService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(it)
        }
        val pkg = "com.instagram.android"
        val dm = svc.resources.displayMetrics
        val pager = AccessibilityNodeInfo.obtain(View(svc)).apply {
            viewIdResourceName = "$pkg:id/clips_viewer_view_pager"; setBoundsInScreen(android.graphics.Rect(0, 0, dm.widthPixels, dm.heightPixels))
        }
        fun send(type: Int, block: AccessibilityEvent.() -> Unit) =
            svc.onAccessibilityEvent(AccessibilityEvent(type).apply { packageName = pkg; eventTime = SystemClock.uptimeMillis(); block() })
        send(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) { className = "$pkg.Main" }
        repeat(videos) {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
            send(AccessibilityEvent.TYPE_VIEW_SCROLLED) { fromIndex = index; toIndex = index++; shadowOf(this).setSourceNode(pager) }
        }
    }

    private fun show(activity: MainActivity, name: String) {
        idle()
        val texts = roots(activity).flatMap { nodes(it).flatMap { n -> n.labels() } }
        val out = File(System.getProperty("screenshotDir", "target/screenshots"), "start${if (name == "start") "" else "-$name"}.png")
        out.parentFile.mkdirs()
        val image = activity.window.decorView.drawToBitmap()
        windows(activity).drop(1).forEach { d -> // a dialog is drawn centred over the activity, as it shows
            android.graphics.Canvas(image).drawBitmap(d.drawToBitmap(), (image.width - d.width) / 2f, (image.height - d.height) / 2f, null)
        }
        out.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[start] $name texts=$texts screenshot=$out")
    }
}
