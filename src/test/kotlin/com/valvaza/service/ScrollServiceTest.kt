package com.valvaza.service

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.test.core.app.ApplicationProvider
import app.stats.DayStore
import app.stats.EventLog
import app.surface.SocialApp
import com.valvaza.data.Day
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the service alone, without the app start-up
class ScrollServiceTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private val t0 = SystemClock.uptimeMillis()

    private fun connect(): ScrollService = Robolectric.setupService(ScrollService::class.java).also {
        ScrollService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(it)
    }

    private fun node(id: String?, bounds: Rect) = AccessibilityNodeInfo.obtain(View(ctx)).apply {
        viewIdResourceName = id
        setBoundsInScreen(bounds)
    }

    private fun ScrollService.window(pkg: String, at: Long) = onAccessibilityEvent(
        AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
            packageName = pkg; className = "$pkg.Main"; eventTime = t0 + at
        })

    private fun ScrollService.scroll(pkg: String, src: AccessibilityNodeInfo, at: Long, from: Int = -1, to: Int = from, dx: Int = 0, dy: Int = 0) =
        onAccessibilityEvent(AccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SCROLLED).apply {
            packageName = pkg; eventTime = t0 + at; fromIndex = from; toIndex = to; scrollDeltaX = dx; scrollDeltaY = dy
            shadowOf(this).setSourceNode(src)
        })

    @Test
    fun countsReelsAndWatchTimePerAppIntoTodayWithOverlayAndLog() {
        EventLog.enabledFlow.value = true
        val svc = connect()
        val dm = svc.resources.displayMetrics
        val screen = Rect(0, 0, dm.widthPixels, dm.heightPixels)
        val overlay = svc.overlay!!
        // DayStore is process-wide and other tests may have counted before: all is read as a change.
        val (before, c0) = DayStore.currentFlow.value to DayStore.counts.value
        val (i0, t0v) = videos(SocialApp.INSTAGRAM) to videos(SocialApp.TIKTOK)
        val insta = "com.instagram.android"
        val tiktok = "com.zhiliaoapp.musically"

        svc.window(insta, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(overlay.view.isAttachedToWindow)
        val pager = node("$insta:id/clips_viewer_view_pager", screen)
        svc.scroll(insta, pager, 1000, 0) // counts index 0, starts the session
        svc.scroll(insta, pager, 6000, 1) // +1 video, +5 s
        svc.scroll(insta, pager, 8300, 1) // index seen: no video, +2 s (300 ms carried)
        svc.scroll(insta, pager, 9500, 2) // +1 video, +1 s (500 ms carried)
        svc.scroll(insta, node(null, screen), 9600, dy = 900) // rule has view ids: a view without one is ignored
        assertEquals("${i0 + 3}", overlay.view.text.toString())

        svc.window(tiktok, 9900) // 900 ms left over rounds up to 1 s for Instagram
        assertEquals("$t0v", overlay.view.text.toString())
        val feed = node(null, screen)
        svc.scroll(tiktok, feed, 10_500, dy = 100) // first scroll on a node counts one
        svc.scroll(tiktok, feed, 12_500, dy = dm.heightPixels / 2) // under 80 % of the height: +2 s only
        svc.scroll(tiktok, feed, 14_500, dy = dm.heightPixels / 2) // past 80 %: +1 video, +2 s
        svc.scroll(tiktok, feed, 15_000, dx = 300) // horizontal only
        svc.scroll(tiktok, node(null, Rect(0, 0, dm.widthPixels, dm.heightPixels / 3)), 15_100, dy = 900) // small view
        assertEquals("${t0v + 2}", overlay.view.text.toString())

        ShadowSystemClock.advanceBy(Duration.ofMillis(t0 + 20_000 - SystemClock.uptimeMillis()))
        ctx.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF)) // +5 s, 500 ms left over rounds to +1 s
        shadowOf(Looper.getMainLooper()).idle()
        svc.scroll(tiktok, feed, 80_000, dy = 10) // a new session after screen-off: no time for the gap

        svc.window("com.android.chrome", 80_400) // under 500 ms left over: dropped
        svc.scroll("com.android.chrome", node(null, screen), 82_000, 0, 0, dy = 900)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(overlay.view.isAttachedToWindow)
        assertEquals("", overlay.view.text.toString())
        ScrollService.enabled = false // the overlay setting off: no overlay over a tracked app
        svc.window(insta, 83_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(overlay.view.isAttachedToWindow)
        ScrollService.enabled = true

        val stored = DayStore.prefs.getString(LocalDate.now().toString(), null)!!
        val day = DayStore.json.decodeFromString(Day.serializer(), stored)
        fun change(d: Day) = SocialApp.entries.associateWith { (it.v(d) - it.v(before)) to (it.s(d) - it.s(before)) }
        val none = 0 to 0L
        assertEquals(mapOf(SocialApp.INSTAGRAM to (3 to 9L), SocialApp.TIKTOK to (2 to 10L)), change(day).filterValues { it != none })
        assertEquals(5, day.hours[LocalTime.now().hour] - before.hours[LocalTime.now().hour])
        assertEquals(listOf(3, 2), listOf(SocialApp.INSTAGRAM, SocialApp.TIKTOK).map { (DayStore.counts.value[it] ?: 0) - (c0[it] ?: 0) })

        EventLog.ioExecutor.submit {}.get()
        val lines = File(ctx.filesDir, "events.jsonl").readLines()
        assertEquals(4, lines.count { "\"window\"" in it })
        assertEquals(11, lines.count { "\"scroll\"" in it }) // the untracked package's scroll is not logged
        assertEquals(5, lines.count { "Counted(" in it })
        assertTrue(lines.any { "\"verdict\":\"NotCounted\"" in it && "\"dx\":300" in it })
    }

    private fun SocialApp.v(d: Day) = d.apps[this]?.videos ?: 0
    private fun SocialApp.s(d: Day) = d.apps[this]?.seconds ?: 0L
    private fun videos(app: SocialApp) = app.v(DayStore.currentFlow.value)

    @Test
    fun listsNeverCountAndPagersCountEachIndexOnce() {
        val svc = Robolectric.setupService(ScrollService::class.java).also { DayStore.init(it) }
        val dm = svc.resources.displayMetrics
        val screen = Rect(0, 0, dm.widthPixels, dm.heightPixels)
        val fb = "com.facebook.katana"
        val fb0 = videos(SocialApp.FACEBOOK)
        val list = node(null, screen)
        svc.scroll(fb, list, 100, 0, 3) // several items at once: a list, ignored from now on
        svc.scroll(fb, list, 200, 4, 4)
        assertEquals(fb0, videos(SocialApp.FACEBOOK))
        val pager = node(null, screen)
        svc.scroll(fb, pager, 300, 0, 1) // in between two items: remembered, not counted
        svc.scroll(fb, pager, 400, 1, 1) // settles on 1: counts 1 and the pending 0
        svc.scroll(fb, pager, 500, 1, 1)
        svc.scroll(fb, pager, 600, 2, 2)
        assertEquals(fb0 + 3, videos(SocialApp.FACEBOOK))

        val yt = "com.google.android.youtube"
        val yt0 = videos(SocialApp.YOUTUBE)
        val reels = node("$yt:id/reel_recycler", screen)
        svc.scroll(yt, reels, 700, 3, 4) // a rule view counts by index: the first range counts its first item
        svc.scroll(yt, reels, 800, 4, 5) // later ranges do not
        svc.scroll(yt, reels, 900, 4, 4)
        svc.scroll(yt, reels, 1000, 3, 3) // already counted
        svc.scroll(yt, node("$yt:id/comments", screen), 1100, 9, 9) // not a rule view
        assertEquals(yt0 + 2, videos(SocialApp.YOUTUBE))
    }

    @Test
    fun watchTimeGapsAreClampedAndLeftoversRounded() {
        val svc = Robolectric.setupService(ScrollService::class.java).also { DayStore.init(it) }
        fun seconds() = DayStore.currentFlow.value.apps[SocialApp.SNAPCHAT]?.seconds ?: 0L
        val s0 = seconds()
        svc.updateCurrentApp(SocialApp.SNAPCHAT, 1_000) // session start adds nothing
        svc.updateCurrentApp(SocialApp.SNAPCHAT, 301_000) // a 300 s gap adds at most 90 s
        svc.updateCurrentApp(SocialApp.SNAPCHAT, 200_000) // backwards: nothing
        svc.updateCurrentApp(SocialApp.SNAPCHAT, 201_700) // 1.7 s: 1 s, 700 ms carried
        assertEquals(s0 + 91, seconds())
        svc.updateCurrentApp(null, 202_000) // leaving: the 700 ms left over become 1 s
        assertEquals(s0 + 92, seconds())
    }

    @Test
    fun eventLogTrimKeepsTheLastLinesApart() {
        val file = File.createTempFile("events", ".jsonl").apply { writeText("x".repeat(499).plus("\n").repeat(1100)) }
        EventLog.logFile = file
        EventLog.enabledFlow.value = true
        EventLog.writeLog(mapOf("a" to 1, "gone" to null)) // passes 512 000 bytes: the last 1000 lines stay
        EventLog.writeLog(mapOf("b" to 2))
        EventLog.ioExecutor.submit {}.get()
        val lines = file.readLines()
        assertEquals(1001, lines.size)
        assertEquals(listOf("{\"a\":1}", "{\"b\":2}"), lines.takeLast(2))
    }
}
