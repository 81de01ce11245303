/*
 * Tracks how many feed items (videos) the user scrolls through in apps that SurfaceRules
 * recognizes, and how many seconds those apps stay in front, and writes both into DayStore.
 * Window-state events mark app switches: they close the running time session, reset the scroll
 * tracker and show or hide the counter overlay. Scroll events are turned into a verdict of
 * NotCounted, AppInSurface or VideoCount from the event's node, indices and deltas. AppInSurface
 * and VideoCount extend the time session through updateCurrentApp, and VideoCount also adds
 * counts. currentApp, lastSwitchTime, accumulatedTime and scrollState are shared across events and
 * rely on onServiceConnected having run first.
 */
package com.valvaza.service

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.valvaza.R
import app.surface.AppInSurface
import detect.NotCounted
import app.surface.SocialApp
import app.surface.SurfaceRules
import app.surface.VideoCount
import java.io.File
import java.time.LocalTime
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject
import overlay.CounterOverlay
import receiver.ScreenOffReceiver
import app.stats.AddSeconds
import app.stats.DayStore
import app.stats.EventLog
import app.stats.IncrementCount
import tracking.ScrollTracker

class ScrollService : AccessibilityService() {
    var overlay: CounterOverlay? = null

    /**
     * Rewrites the service's event mask so content-change events are delivered only while event
     * logging is enabled; scroll and window-state events are requested either way.
     */
    fun updateEventTypes() {
        // serviceInfo is null before the service is connected, so the call is then a no-op.
        val info = serviceInfo ?: return
        info.eventTypes = if (EventLog.enabledFlow.value)
            AccessibilityEvent.TYPE_VIEW_SCROLLED or AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED or
                AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
        else
            AccessibilityEvent.TYPE_VIEW_SCROLLED or AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
        serviceInfo = info
    }

    /**
     * Package of the last accepted window-state event; a different package means an app switch.
     */
    private var lastPackage: String? = null
    var currentApp: SocialApp? = null
        private set
    /**
     * Event time of the last updateCurrentApp call; 0 means no session is running, so the next
     * call only starts timing.
     */
    private var lastSwitchTime: Long = 0L
    /**
     * Milliseconds not yet written to DayStore as whole seconds.
     */
    private var accumulatedTime: Long = 0L
    private val scrollState = ScrollTracker()
    /**
     * Packages of the enabled input methods, so keyboard windows do not count as app switches.
     */
    private var ignoredPackages: Set<String> = emptySet()
    /**
     * lastContentTime and lastTreeTime throttle content and tree log records.
     */
    private var lastContentTime: Long = 0L
    private var lastTreeTime: Long = 0L

    /** Close out the currently-tracked app at [timestamp] and start a fresh session for [newApp] (or null). */
    fun updateCurrentApp(newApp: SocialApp?, timestamp: Long) {
        // On an app change, a leftover of at least 500 ms is rounded up to one second and anything
        // less is dropped, e.g. 700 ms becomes 1 s.
        if (currentApp != newApp) {
            currentApp?.let { app ->
                if (accumulatedTime >= 500L) DayStore.updateAppDay(app, AddSeconds(1L))
            }
            accumulatedTime = 0L
        }
        currentApp?.let {
            // Time is added only while the same app continues. The gap is clamped to 0..90 s, so a
            // long idle stretch adds at most 90 s. Example: last 10,000, now 12,300 adds 2,300 ms,
            // writes 2 s and keeps 300 ms.
            if (currentApp == newApp && lastSwitchTime > 0) {
                accumulatedTime += (timestamp - lastSwitchTime).coerceIn(0L, 90_000L)
                if (accumulatedTime >= 1000L) {
                    val seconds = accumulatedTime / 1000L
                    if (seconds > 0) DayStore.updateAppDay(it, AddSeconds(seconds))
                    accumulatedTime %= 1000L
                }
            }
        }
        currentApp = newApp
        lastSwitchTime = timestamp
    }

    companion object {
        /**
         * Set in onServiceConnected and cleared in onDestroy.
         */
        var instance: ScrollService? = null
        /** When false, the counter overlay stays hidden when a tracked app comes to the front. */
        var enabled: Boolean = true

        /** Walks the active-window a11y tree
         *  into [out], truncating deep/wide subtrees. */
        fun dumpNode(out: JSONArray, rect: Rect, node: AccessibilityNodeInfo, depth: Int) {
            // Stops below depth 25 or once 400 nodes are recorded, which bounds the log record
            // size. The one Rect is reused, which works because its bounds are formatted into a
            // string at once.
            if (depth > 25 || out.length() >= 400) return
            node.getBoundsInScreen(rect)
            out.put(
                JSONObject()
                    .put("d", depth)
                    .put("id", node.viewIdResourceName.orEmpty())
                    .put("cls", node.className?.toString().orEmpty())
                    .put("b", "${rect.left},${rect.top},${rect.right},${rect.bottom}")
                    .put("scroll", node.isScrollable)
            )
            // Depth-first pre-order, so each parent precedes its children and "d" lets the flat
            // array be read back as a tree.
            for (i in 0 until node.childCount) {
                node.getChild(i)?.let { dumpNode(out, rect, it, depth + 1) }
            }
        }
    }

    override fun onServiceConnected() {
        instance = this
        DayStore.init(this)
        EventLog.logFile = File(filesDir, "events.jsonl")
        // Input-method packages are collected once at connect time.
        val imm = getSystemService(InputMethodManager::class.java)!!
        ignoredPackages = imm.enabledInputMethodList.map { it.packageName }.toSet()
        overlay = CounterOverlay().apply {
            // service must be assigned before the text view is built, because the stroke width
            // below reads service.resources.
            service = this@ScrollService
            windowManager = this@ScrollService.getSystemService(WindowManager::class.java)!!
            val textView = TextView(this@ScrollService).apply {
                setTextColor(Color.WHITE)

                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // If the font cannot be loaded, the default typeface stays.
                try { ResourcesCompat.getFont(this@ScrollService, R.font.barlow_condensed_bold) } catch (e: Throwable) { null }
                    ?.let { typeface = it }
                // Padding is 8 dp, applied as 16 dp horizontally and 4 dp vertically; at density
                // 2.0 that is 32 px and 8 px.
                val padding = (8 * resources.displayMetrics.density).toInt()
                setPadding(padding * 2, padding / 2, padding * 2, padding / 2)
                background = GradientDrawable().apply {

                    cornerRadius = 100f
                    setColor(Color.argb(220, 11, 11, 12))
                    // Stroke width is 1.5 dp truncated to whole pixels, e.g. 3 px at density 2.0.
                    setStroke(
                        (service.resources.displayMetrics.density * 1.5f).toInt(),
                        Color.parseColor("#FF4D4D")
                    )
                }
            }
            this.view = textView
        }
        // Applies the event mask that matches the current logging state.
        updateEventTypes()
        // Registered here and unregistered in onDestroy.
        val filter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        registerReceiver(screenOffReceiver, filter)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        // Events without a package cannot be matched to a rule and are dropped.
        val packageName = event.packageName?.toString() ?: return

        when (event.eventType) {
            AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED -> {
                val className = event.className
                // Windows of this app itself count only for classes under com.valvaza.ui. System
                // UI and keyboards are skipped, so the notification shade or a keyboard does not
                // end the running session.
                if (
                    (
                        packageName != this.packageName ||
                            className?.startsWith("com.valvaza.ui.") == true
                        ) &&
                    packageName != "com.android.systemui" &&
                    packageName !in ignoredPackages
                ) {
                    EventLog.writeLog(
                        mapOf(
                            "t" to event.eventTime,
                            "type" to "window",
                            "pkg" to packageName,
                            "cls" to event.className?.toString(),
                        )
                    )
                    // Repeated window events inside the same package keep the session and scroll
                    // state.
                    if (packageName != lastPackage) {
                        val t = event.eventTime
                        // Flushes the elapsed time of the current app up to t before the session
                        // is ended below.
                        currentApp?.let { updateCurrentApp(it, t) }
                        currentApp?.let { app ->
                            if (accumulatedTime >= 500L) DayStore.updateAppDay(app, AddSeconds(1L))
                        }
                        accumulatedTime = 0L
                        // Scroll state is tied to node keys of the old package, so it is cleared
                        // to keep counting from carrying across apps.
                        currentApp = null
                        lastSwitchTime = 0L
                        scrollState.currentNode = null
                        scrollState.ignoredNodes.clear()
                        scrollState.countByIndex = false
                        scrollState.pendingIndex = -1
                        scrollState.countedIndices.clear()
                        scrollState.scrolledPixels = 0
                        lastPackage = packageName
                        val window = SurfaceRules.findRule(packageName)

                        // The overlay becomes visible only for a package with a rule and only
                        // while enabled is true.
                        overlay?.show(window?.app)
                        overlay?.setVisible(window != null && enabled)
                    }
                }
            }


            AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED -> {
                // Content events are recorded only for tracked packages while logging is on.
                if (SurfaceRules.findRule(packageName) == null || !EventLog.enabledFlow.value) return
                val t = event.eventTime
                // At most one content record per 300 ms.
                if (t - lastContentTime >= 300) {
                    lastContentTime = t
                    val node = event.source
                    EventLog.writeLog(
                        mapOf(
                            "t" to t, "type" to "content", "pkg" to packageName,
                            "id" to node?.viewIdResourceName,
                            "cls" to (node?.className ?: event.className)?.toString(),
                            "changes" to event.contentChangeTypes,
                        )
                    )
                }
                // At most one full tree dump per 5 s.
                if (t - lastTreeTime >= 5000L) {
                    lastTreeTime = t
                    val root = rootInActiveWindow
                    if (root != null) {
                        val nodes = JSONArray()
                        dumpNode(nodes, Rect(), root, 0)
                        EventLog.writeLog(
                            mapOf(
                                "t" to t, "type" to "tree", "pkg" to packageName,
                                "nodes" to nodes,
                            )
                        )
                    }
                }
            }

            AccessibilityEvent.TYPE_VIEW_SCROLLED -> {
                // Scroll events from packages without a rule are ignored.
                if (SurfaceRules.findRule(packageName) == null) return

                val node = event.source
                val id = node?.viewIdResourceName


                val bounds = Rect()
                node?.getBoundsInScreen(bounds)
                val dm = resources.displayMetrics
                val cls = event.className?.toString()

                // h and w are the view's share of the screen, e.g. an 1,800 px tall view on a
                // 2,400 px screen gives 0.75.
                val h = bounds.height().toFloat() / dm.heightPixels
                val w = bounds.width().toFloat() / dm.widthPixels
                // A null source hashes to 0. Paired with the package, the hash identifies the
                // scrolling node across events.
                val nodeHash = node.hashCode()
                val fromIndex = event.fromIndex
                val toIndex = event.toIndex
                val dx = event.scrollDeltaX
                val dy = event.scrollDeltaY
                val height = bounds.height()
                val window = SurfaceRules.findRule(packageName)
                val verdict = run verdict@{
                    if (window == null) return@verdict NotCounted
                    val app = window.app
                    val viewIds = window.viewIds
                    // A view id matches if it ends with ":id/<name>" or equals the rule entry
                    // exactly.
                    if (viewIds.isNotEmpty()) {
                        // Only the rule's own views count.
                        if (id == null || viewIds.none { id.endsWith(":id/$it") || id == it }) {
                            return@verdict NotCounted
                        }
                    } else if (h < 0.7f || w < 0.9f || (dx != 0 && dy == 0)) {
                        // Without view ids only large, vertically scrolling views count.
                        return@verdict NotCounted
                    }
                    val key = packageName to nodeHash
                    // An event with no index and no movement keeps the app in surface only for the
                    // node already being tracked.
                    if (fromIndex < 0 && dx == 0 && dy == 0) {
                        return@verdict if (key == scrollState.currentNode) AppInSurface(app) else NotCounted
                    }
                    val noViewIds = viewIds.isEmpty()
                    if (noViewIds && fromIndex >= 0) {
                        if (key in scrollState.ignoredNodes) return@verdict NotCounted
                        // A node showing several items at once is a list, not a one-item pager.
                        if (toIndex - fromIndex > 1) {
                            scrollState.ignoredNodes.add(key)
                            if (key == scrollState.currentNode) scrollState.currentNode = null
                            return@verdict NotCounted
                        }
                    }
                    // A new node resets the tracker, and counting by index starts at once only
                    // when the rule names view ids. An index-less first scroll counts one item
                    // immediately.
                    if (key != scrollState.currentNode) {
                        scrollState.currentNode = key
                        scrollState.countedIndices.clear()
                        scrollState.scrolledPixels = 0
                        scrollState.countByIndex = !noViewIds
                        scrollState.pendingIndex = -1
                        if (fromIndex < 0) {
                            scrollState.scrolledPixels = abs(dy)
                            return@verdict VideoCount(app, -1, 1)
                        }
                    }
                    // Example: with height 2,000 the threshold is 1,600 px. Deltas of 900 then 800
                    // reach 1,700, which counts one item and resets to 0.
                    if (fromIndex < 0) {
                        // No item indices: count one item per 80% of the view height scrolled.
                        if (height > 0 && dy != 0) {
                            scrollState.scrolledPixels += abs(dy)
                            if (scrollState.scrolledPixels < height * 0.8f) {
                                AppInSurface(app)
                            } else {
                                scrollState.scrolledPixels = 0
                                VideoCount(app, -1, 1)
                            }
                        } else {
                            AppInSurface(app)
                        }
                    } else if (scrollState.countByIndex) {
                        // In index mode, a range event counts only when nothing has been counted
                        // on this node yet. A single-index event counts each new index once,
                        // because Set.add returns false for a repeat.
                        if (fromIndex != toIndex) {
                            if (scrollState.countedIndices.isEmpty()) {
                                scrollState.countedIndices.add(fromIndex)
                                VideoCount(app, fromIndex, 1)
                            } else {
                                AppInSurface(app)
                            }
                        } else if (scrollState.countedIndices.add(fromIndex)) {
                            VideoCount(app, fromIndex, 1)
                        } else {
                            AppInSurface(app)
                        }
                    } else if (fromIndex == toIndex) {
                        scrollState.countByIndex = true
                        scrollState.countedIndices.add(fromIndex)
                        val pending = scrollState.pendingIndex
                        val pendingCounted = pending >= 0 && pending != fromIndex &&
                            scrollState.countedIndices.add(pending)
                        VideoCount(app, fromIndex, if (pendingCounted) 2 else 1)
                    } else {
                        // Remember the first index seen until the node settles on a single item.
                        if (scrollState.pendingIndex < 0) scrollState.pendingIndex = fromIndex
                        NotCounted
                    }
                }


                // Every scroll event from a tracked package is logged with its verdict, including
                // NotCounted.
                EventLog.writeLog(
                    mapOf(
                        "t" to event.eventTime,
                        "type" to "scroll",
                        "pkg" to packageName,
                        "id" to id,
                        "cls" to cls,
                        "node" to nodeHash,
                        "from" to fromIndex,
                        "to" to toIndex,
                        "count" to event.itemCount,
                        "dx" to dx,
                        "dy" to dy,
                        "sy" to event.scrollY,
                        "maxY" to event.maxScrollY,
                        "h" to "%.2f".format(h),
                        "w" to "%.2f".format(w),
                        "verdict" to verdict.toString(),
                    )
                )
                when (verdict) {
                    is VideoCount -> {
                        val app = verdict.app
                        // The time session is extended before counts are added.
                        updateCurrentApp(app, event.eventTime)
                        repeat(verdict.videos) {
                            // Each item increments the bucket for the current local hour.
                            DayStore.updateAppDay(app, IncrementCount(LocalTime.now().hour))
                            val counts = DayStore.counts.value
                            // A new map is assigned so that readers of counts.value see the
                            // change.
                            DayStore.counts.value = counts + (app to ((DayStore.counts.value[app] ?: 0) + 1))
                        }
                        // Refreshes the overlay with the new count for this app.
                        overlay?.show(app)
                    }
                    is AppInSurface -> updateCurrentApp(verdict.app, event.eventTime)
                    NotCounted -> {}
                }
            }
        }
    }

    override fun onInterrupt() {}

    override fun onDestroy() {
        instance = null
        // runCatching covers the case where the receiver was never registered, for which
        // unregisterReceiver throws.
        runCatching { unregisterReceiver(screenOffReceiver) }
        overlay?.setVisible(false)
        super.onDestroy()
    }
    /**
     * Built with the service instance at construction, and only used from onServiceConnected and
     * onDestroy.
     */
    private val screenOffReceiver = ScreenOffReceiver(0, this)
}
