/*
 * Runs start-up and the sync, crash-upload and detector-rules workers against StubServer.java,
 * started as a separate Java process; one test instead uses an HttpServer that returns a set
 * status. The companion starts that process once for the class and serves the rules document from
 * a temp file that the tests rewrite. setUp points backend.url at the process before each test,
 * and tests may override it with an empty or dead address. call runs suspend app code on
 * Dispatchers.IO while pumping the main looper, and run builds a single worker through it. work,
 * crashes and sent read the unique WorkManager work, the stored crash files and the server's
 * state.
 */
package com.valvaza

import android.content.Context
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.api.BackendApi
import app.api.CrashReportHandler
import app.core.AppContext
import app.stats.DayStore
import app.stats.IncrementCount
import app.surface.SocialApp
import app.surface.SurfaceRules
import com.sun.net.httpserver.HttpServer
import com.valvaza.net.CrashUploadWorker
import com.valvaza.net.DetectorRulesWorker
import com.valvaza.net.SyncWorker
import com.valvaza.service.ScrollService
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Start-up and the background work, with the app Robolectric starts (TestScrollCountApp) and stubs/StubServer.java. */
@RunWith(RobolectricTestRunner::class)
class StartupWorkTest {
    companion object {
        private lateinit var server: Process
        private lateinit var url: String
        /**
         * Created when the class loads, so its path can be passed to the server as stub.detectors
         * before the server starts.
         */
        private val served = File.createTempFile("detectors", ".json") // the rules document the stub serves

        @BeforeClass @JvmStatic fun startServer() {
            // Runs the source file with the java binary of the JVM that runs the tests.
            server = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dstub.detectors=$served", "stubs/StubServer.java", "0").start()
            // readLine blocks until the server prints its first line; everything after "on "
            // becomes the base URL.
            url = server.inputStream.bufferedReader().readLine().substringAfter("on ")
        }

        @AfterClass @JvmStatic fun stopServer() = server.destroy()
    }

    private val app: Context = ApplicationProvider.getApplicationContext()
    private val appPrefs get() = app.getSharedPreferences("app", Context.MODE_PRIVATE)
    /**
     * Used as the key of the day written to the stats preferences.
     */
    private val today = LocalDate.now().toString()

    /**
     * Tests change backend.url, so each test starts again from the server's address.
     */
    @Before fun setUp() { System.setProperty("backend.url", url) }

    /** Runs app code off the main thread while the main looper keeps running. */
    private fun <T> call(block: suspend () -> T): T {
        // runCatching keeps a failure inside the result, so it reaches the test through
        // getOrThrow.
        val job = CoroutineScope(Dispatchers.IO).async { runCatching { block() } }
        // Robolectric's main looper advances only when idled, so any work the block posts to the
        // main thread and waits for is run here every 2 ms.
        while (!job.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(2) }
        return job.getCompleted().getOrThrow()
    }

    /**
     * Builds the worker directly and calls doWork, so WorkManager's scheduling and constraints
     * play no part.
     */
    private inline fun <reified W : CoroutineWorker> run(): Result = call { TestListenableWorkerBuilder<W>(app).build().doWork() }
    private fun work(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()
    private fun crashes() = File(app.filesDir, "crashes").listFiles().orEmpty().map { it.readText() }
    private fun sent(message: String) = URL("$url/_stub/state").readText().contains(message) // what the server stored
    private fun doc(pkg: String) = """{"version":1,"rules":[{"app":"TIKTOK","packages":["$pkg"]}]}"""

    @Test fun startLoadsWhatIsStoredAndSchedulesTheWork() {
        // A TIKTOK day with 4 videos under today's key, which the restart must load into DayStore.
        app.getSharedPreferences("stats", Context.MODE_PRIVATE).edit()
            .putString(today, """{"date":"$today","apps":{"TIKTOK":{"videos":4,"seconds":40}}}""").commit()
        File(app.filesDir, "detectors.json").writeText(doc("com.example.clips"))
        appPrefs.edit().putBoolean("overlay", false).commit()
        TestScrollCountApp.restart(app) // Robolectric started the app once already
        assertSame(app, AppContext.ctx)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashReportHandler)
        assertEquals(4, DayStore.currentFlow.value.apps[SocialApp.TIKTOK]?.videos)
        assertEquals(SocialApp.TIKTOK, SurfaceRules.findRule("com.example.clips")?.app)
        assertFalse(ScrollService.enabled)
        // Started twice: "sync" is updated in place (generation 1), "detectors" kept as it was.
        val (sync, detectors) = work("sync").single() to work("detectors").single()
        // 3,600,000 ms is one hour and 86,400,000 ms is one day.
        assertEquals(listOf(3_600_000L, 1L), listOf(sync.periodicityInfo!!.repeatIntervalMillis, sync.generation.toLong()))
        assertEquals(listOf(86_400_000L, 0L), listOf(detectors.periodicityInfo!!.repeatIntervalMillis, detectors.generation.toLong()))
        assertTrue(listOf(sync, detectors).all { it.constraints.requiredNetworkType == NetworkType.CONNECTED })
        assertTrue(work("crash-upload").isEmpty()) // no crash waits
    }

    @Test fun aCrashIsWrittenAndSentAfterTheNextStart() {
        // The uncaught exception reaches the default handler, and join waits for the thread to
        // end, handler included.
        Thread { throw IllegalStateException("boom on a thread") }.apply { start(); join() }
        assertTrue(crashes().single().contains("boom on a thread"))
        TestScrollCountApp.restart(app)
        // single() fails if the second restart queued another upload.
        TestScrollCountApp.restart(app) // still one upload waits
        val upload = work("crash-upload").single()
        assertEquals(NetworkType.CONNECTED, upload.constraints.requiredNetworkType)
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(upload.id) // the network comes
        // Polled through call so the main looper keeps running while the work finishes.
        call { while (!work("crash-upload").single().state.isFinished) Thread.sleep(10) }
        assertEquals(WorkInfo.State.SUCCEEDED, work("crash-upload").single().state)
        // The file is deleted once its text has reached the server.
        assertTrue(crashes().isEmpty() && sent("boom on a thread"))
    }

    @Test fun withCrashReportsOffCrashesAreNeitherWrittenNorSent() {
        AppContext.recordCrash(app, IllegalStateException("written while reports were on"))
        appPrefs.edit().putBoolean("crash_reports", false).commit()
        // With reports off this crash writes no file, so the count stays at the one recorded
        // before.
        Thread { throw IllegalStateException("boom unrecorded") }.apply { start(); join() }
        assertEquals(1, crashes().size)
        TestScrollCountApp.restart(app)
        // The restart with reports off deletes the waiting file and queues no upload.
        assertTrue(crashes().isEmpty() && work("crash-upload").isEmpty())
        AppContext.recordCrash(app, IllegalStateException("queued, then reports turned off"))
        assertEquals(Result.success(), run<CrashUploadWorker>())
        assertTrue(crashes().isEmpty())
        assertFalse(sent("reports were on") || sent("unrecorded") || sent("reports turned off"))
    }

    @Test fun crashUploadKeepsFilesOnNetworkErrors429And5xxAndDropsThemOnOtherErrors() {
        var status = 0
        val fixed = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every request gets the current status with no body, which is what a content length of -1
        // means.
        fixed.createContext("/") { ex -> ex.sendResponseHeaders(status, -1); ex.close() }
        fixed.start()
        System.setProperty("backend.url", "http://127.0.0.1:${fixed.address.port}")
        AppContext.recordCrash(app, IllegalStateException("kept"))
        // 429, 500 and 503 each ask for a retry and leave the file in place.
        for (code in listOf(429, 500, 503)) {
            status = code
            assertEquals(Result.retry(), run<CrashUploadWorker>())
            assertEquals(1, crashes().size)
        }
        status = 400
        // 400 is treated as final: the worker reports success and the file is dropped.
        assertEquals(Result.success(), run<CrashUploadWorker>())
        assertTrue(crashes().isEmpty())
        fixed.stop(0) // now nothing answers
        AppContext.recordCrash(app, IllegalStateException("offline"))
        assertEquals(Result.retry(), run<CrashUploadWorker>())
        assertEquals(1, crashes().size)
    }

    @Test fun syncSkipsWithoutAServerOrAUserAndRetriesWhenTheUploadFails() { // the upload itself: BackendTest
        // 12 YOUTUBE videos give the worker something to send.
        DayStore.updateAppDay(SocialApp.YOUTUBE, IncrementCount(12))
        assertEquals(Result.success(), run<SyncWorker>()) // no user on this phone yet
        call { BackendApi.register("Sam") }
        System.setProperty("backend.url", "")
        assertEquals(Result.success(), run<SyncWorker>()) // no server set up
        // ServerSocket(0) takes a free port and closes it at once, so nothing listens there and
        // the upload fails.
        System.setProperty("backend.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}") // nothing answers
        assertEquals(Result.retry(), run<SyncWorker>())
    }

    @Test fun detectorRulesAreFetchedAtMostOnceADaySavedAndUsed() {
        val saved = File(app.filesDir, "detectors.json")
        served.writeText(doc("com.example.reels"))
        assertEquals(Result.success(), run<DetectorRulesWorker>())
        assertEquals(doc("com.example.reels"), saved.readText())
        assertEquals(SocialApp.TIKTOK, SurfaceRules.findRule("com.example.reels")?.app)
        val svc = Robolectric.setupService(ScrollService::class.java) // the counting service now tracks that app
        // onServiceConnected is invoked through reflection before any event is sent.
        ScrollService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(svc)
        svc.onAccessibilityEvent(AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { packageName = "com.example.reels" })
        // Runs the work the event posted, after which the overlay must be on screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(svc.overlay!!.view.isAttachedToWindow)
        served.writeText(doc("com.example.other"))
        run<DetectorRulesWorker>() // fetched less than a day ago: not asked again
        assertEquals(null, SurfaceRules.findRule("com.example.other"))
        // A check time one hour ahead of now is not taken as recent, so the rules are fetched
        // again.
        appPrefs.edit().putLong("detectors_checked_at", System.currentTimeMillis() + 3_600_000).commit() // clock set back
        run<DetectorRulesWorker>()
        assertEquals(SocialApp.TIKTOK, SurfaceRules.findRule("com.example.other")?.app)
        // "not a package" fails the parser, so the saved file and the rules must stay as they
        // were.
        served.writeText("""{"version":1,"rules":[{"app":"TIKTOK","packages":["not a package"]}]}""")
        appPrefs.edit().putLong("detectors_checked_at", 0).commit()
        assertEquals(Result.success(), run<DetectorRulesWorker>()) // a document that does not parse: old rules stay
        assertEquals(doc("com.example.other"), saved.readText())
        assertEquals(SocialApp.TIKTOK, SurfaceRules.findRule("com.example.other")?.app)
        System.setProperty("backend.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}") // offline: skipped until tomorrow
        appPrefs.edit().putLong("detectors_checked_at", 0).commit()
        assertEquals(Result.success(), run<DetectorRulesWorker>())
        // A failed fetch still records the check time.
        assertTrue(appPrefs.getLong("detectors_checked_at", 0) > 0)
        TestScrollCountApp.restart(app) // the next start loads the saved rules
        assertEquals(SocialApp.TIKTOK, SurfaceRules.findRule("com.example.other")?.app)
    }
}
