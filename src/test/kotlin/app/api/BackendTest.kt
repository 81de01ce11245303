/*
 * Drives the app's backend client end to end under Robolectric against StubServer.java, run as a
 * separate process. It covers accounts and recovery, email sign-in and resets, session switching,
 * Google linking, friends and leaderboards, background workers and error messages. Results are
 * checked against the server's own state and mail outbox, read through its /_stub routes. One
 * server serves the whole class, so each test creates its own users. One prefs store is shared by
 * several phones and swapped by onPhone, and call runs each suspend call on IO while idling the
 * main looper.
 */
package app.api

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.core.AppContext
import com.sun.net.httpserver.HttpServer
import com.valvaza.net.CrashUploadWorker
import com.valvaza.net.DetectorRulesWorker
import com.valvaza.net.SyncWorker
import app.stats.DayStore
import app.surface.SocialApp
import app.surface.SurfaceRules
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubGoogleProvider

/** The backend jobs through BackendApi against stubs/StubServer.java, started here as a process.
 * Two phones are two copies of the app's "backend" prefs swapped in and out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the jobs are driven without the app's start-up
class BackendTest {
    companion object {
        private lateinit var server: Process
        lateinit var url: String

        @BeforeClass @JvmStatic fun startServer() {
            server = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/StubServer.java", "0").start()
            // readLine blocks until the server prints its first line and throws
            // NullPointerException if the server exits first; the text after the first "on " is
            // the base URL, and a line without "on " would be taken whole.
            url = server.inputStream.bufferedReader().readLine().substringAfter("on ")
        }

        @AfterClass @JvmStatic fun stopServer() { server.destroy(); server.waitFor() } // destroy only asks the process to end
    }

    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * Saved prefs per phone name; they are restored with putString, so every saved value must be a
     * String or the swap throws ClassCastException.
     */
    private val phones = HashMap<String, Map<String, *>>()
    private var phone = "A"

    @Before fun setUp() {
        // Set before every test because errorsGiveTheUserTheirMessages points backend.url
        // elsewhere, and system properties outlast a single test.
        System.setProperty("backend.url", url)
        BackendApi.appContext = app // as ScrollCountApp.onCreate does
        AppContext.ctx = app
    }

    private fun prefs() = BackendApi.getPrefs()

    /** Moves to another phone: stores this phone's session and brings back that one's. */
    private fun onPhone(name: String) {
        phones[phone] = prefs().all.toMap()
        // The apply here is Kotlin's scope function, not Editor.apply. clear takes effect before
        // the puts whatever their order, so a phone never used starts with empty prefs, and commit
        // writes at once so the next call sees the switch.
        prefs().edit().clear().apply { phones[name]?.forEach { (k, v) -> putString(k, v as String) } }.commit()
        phone = name
    }

    /** Runs an app call off the main thread while the main looper keeps running. */
    fun <T> call(block: suspend () -> T): T {
        // Failures are kept inside the job as a Result, so getCompleted hands them back instead of
        // throwing the coroutine's own exception, and getOrThrow rethrows them on the test thread.
        val job = CoroutineScope(Dispatchers.IO).async { runCatching { block() } }
        // After 30 seconds the loop stops; a job still running then makes getCompleted throw
        // IllegalStateException.
        val end = System.currentTimeMillis() + 30_000
        // Robolectric's main looper runs posted work only when idled, so anything the call posts
        // to the main thread would never run while this thread waits.
        while (!job.isCompleted && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(2) }
        return job.getCompleted().getOrThrow()
    }

    /**
     * A success or an exception of any other type fails the test with AssertionError.
     */
    private fun fails(block: suspend () -> Any?): ApiException =
        runCatching { call(block) }.exceptionOrNull() as? ApiException ?: throw AssertionError("no ApiException")

    private fun server(path: String): JsonObject = Json.parseToJsonElement(call { BackendApi.request("GET", path) }).jsonObject
    /**
     * Null when the server has no such user, as after deletion; throws if the state lacks a users
     * object.
     */
    private fun stored(id: String) = server("/_stub/state")["users"]!!.jsonObject[id]?.jsonObject
    private fun JsonObject.str(k: String) = this[k]?.jsonPrimitive?.contentOrNull
    /**
     * last takes the newest mail to the address, so after a verification mail the reset mail's
     * code is read; if none was sent, it throws NoSuchElementException.
     */
    private fun mailTo(email: String) = Json.parseToJsonElement(call { BackendApi.request("GET", "/_stub/outbox") })
        .jsonArray.last { it.jsonObject.str("to") == email }.jsonObject.str("code")!!

    @Test fun accountRecoveryAndLogoutAll() {
        val config = call { BackendApi.fetchConfig() }
        assertTrue(config.emailEnabled && config.requiresVerification)
        assertEquals(6, call { BackendApi.fetchVersion() }.versionCode)
        val reg = call { BackendApi.register("  Ann ") }
        val id = reg.profile.id
        assertEquals("Ann", reg.profile.displayName)
        assertEquals(reg.recoveryCode, prefs().getString("recovery_code", null))
        assertEquals("Ann", stored(id)!!.str("display_name"))
        call { BackendApi.updateName("Annie") }
        assertEquals("Annie", call { BackendApi.refreshProfile() }!!.displayName)
        val newCode = call { BackendApi.regenerateRecoveryCode() }
        assertEquals(newCode, prefs().getString("recovery_code", null))

        onPhone("B")
        // The first code stopped working when it was regenerated, so recovering with it gives 404.
        assertEquals(404, fails { BackendApi.recoverWithCode(reg.recoveryCode) }.code)
        // Spaces around the code are accepted, and the phone keeps the code it recovered with.
        assertEquals(id, call { BackendApi.recoverWithCode(" $newCode ") }.profile.id)
        assertEquals(newCode, prefs().getString("recovery_code", null))
        onPhone("A")
        // Ends the account's sessions; the next lines require A's session to survive and B's to be
        // gone.
        call { BackendApi.logoutAll() }
        assertEquals("Annie", call { BackendApi.refreshProfile() }!!.displayName)
        onPhone("B")
        val out = fails { BackendApi.refreshProfile() }
        // B's stored token is no longer valid, so the 401 arrives as SyncModePlain carrying the
        // sign-out message.
        assertTrue(out is SyncModePlain && out.code == 401 && out.message!!.startsWith("This phone was signed out of the account."))

        onPhone("A")
        val export = call { BackendApi.exportData(app) }
        // Back on A, the export must sit under the cache directory and hold the latest name.
        assertTrue(export.path.startsWith(app.cacheDir.path) && export.readText().contains("\"display_name\":\"Annie\""))
        call { BackendApi.deleteAccount() }
        assertNull(stored(id))
        assertNull(BackendApi.token)
    }

    @Test fun emailLoginResetAndPassword() {
        val ann = call { BackendApi.register("Ann") }.profile
        // The address is sent padded and in mixed case and must be stored trimmed and lowercased.
        call { BackendApi.attachEmail(" Ann@Example.COM ", "password1") }
        assertEquals("ann@example.com", stored(ann.id)!!.str("email"))
        // A wrong code is refused with 400 before the mailed one is used.
        assertEquals(400, fails { BackendApi.verifyEmail("000000") }.code)
        val code = mailTo("ann@example.com")
        call { BackendApi.verifyEmail(code) }
        assertEquals("true", stored(ann.id)!!.str("email_verified"))

        onPhone("B")
        assertEquals("Wrong email or password.", fails { BackendApi.loginWithEmail("ann@example.com", "nope1234") }.message)
        assertEquals(ann.id, call { BackendApi.loginWithEmail("ann@example.com", "password1") }.id)
        call { BackendApi.requestPasswordReset("ann@example.com") }
        val reset = mailTo("ann@example.com")
        assertEquals(ann.id, call { BackendApi.resetPassword("ann@example.com", reset, "password2") }.id)
        // The password change goes through the raw route with a JSON body, and the stub's state
        // exposes the password field, so the new value can be read back.
        val change = """{"current_password":"password2","password":"password3"}"""
        call { BackendApi.request("POST", "/auth/password/change", change) }
        assertEquals("password3", stored(ann.id)!!.str("password"))
        call { BackendApi.deleteEmail() }
        assertNull(stored(ann.id)!!.str("email"))
    }

    @Test fun sessionSwitchKeepsOrDropsTheRecoveryCode() {
        val ann = call { BackendApi.register("Ann") }
        call { BackendApi.attachEmail("ann2@example.com", "password1") }
        call { BackendApi.loginWithEmail("ann2@example.com", "password1") } // same user: code kept
        assertEquals(ann.recoveryCode, prefs().getString("recovery_code", null))
        onPhone("B")
        call { BackendApi.register("Bob") }
        call { BackendApi.loginWithEmail("ann2@example.com", "password1") } // another user: code dropped
        // Signing in as another user replaces user_id and drops the recovery code from Bob's
        // registration.
        assertEquals(ann.profile.id, prefs().getString("user_id", null))
        assertNull(prefs().getString("recovery_code", null))
    }

    @Test fun googleSignInLinkConflictAndUnlink() {
        // The provider's answer is chosen by the stub.google.account property, which is set before
        // each sign-in below.
        StubGoogleProvider.register(app)
        val clientId = call { BackendApi.fetchConfig() }.googleClientId!!
        System.setProperty("stub.google.account", "cancel")
        assertEquals(Cancelled, call { AuthRepository.signInWithGoogle(app, clientId) })
        System.setProperty("stub.google.account", "")
        assertTrue((call { AuthRepository.signInWithGoogle(app, clientId) } as Failed).message.startsWith("No Google account"))
        // A value of id:name gives a fresh account; nanoTime keeps the id new on the shared
        // server.
        System.setProperty("stub.google.account", "g-${System.nanoTime()}:Gina")
        val gina = call { BackendApi.authenticateGoogle((AuthRepository.signInWithGoogle(app, clientId) as Token).idToken) }
        assertTrue(gina.recoveryCode != null && gina.profile.googleLinked && gina.profile.displayName == "Gina")

        onPhone("B")
        call { BackendApi.register("Bob") }
        // B already belongs to Bob, so linking Gina's account returns BasicCredentials describing
        // the conflict instead of linking.
        val conflict = call { BackendApi.linkGoogle((AuthRepository.signInWithGoogle(app, clientId) as Token).idToken) } as BasicCredentials
        assertEquals("Gina", conflict.username)
        // Confirming moves B onto Gina's account, so the recovery code left by Bob's registration
        // is dropped.
        assertEquals(gina.profile.id, call { BackendApi.confirmGoogleLink(conflict) }.id)
        assertNull(prefs().getString("recovery_code", null))

        onPhone("C")
        call { BackendApi.register("Bob2") }
        System.setProperty("stub.google.account", "g-${System.nanoTime()}:Bob")
        assertEquals(NoCredentials, call { BackendApi.linkGoogle((AuthRepository.signInWithGoogle(app, clientId) as Token).idToken) })
        assertTrue(call { BackendApi.refreshProfile() }!!.googleLinked)
        call { BackendApi.unlinkGoogle() }
        call { AuthRepository.checkPlayServices(app) } // GoogleAuth.signOut: clears the phone's Google sign-in
        assertFalse(call { BackendApi.refreshProfile() }!!.googleLinked)
    }

    @Test fun friendsLeaderboardAndHistory() {
        val bob = call { BackendApi.register("Bob") }.profile
        DayStore.init(app as Application) // as ScrollCountApp.onCreate does
        // The block receives the day and the app's counters and returns both; each call adds to
        // that app's counters.
        DayStore.updateAppDay(SocialApp.INSTAGRAM) { d, a -> d to a.copy(videos = a.videos + 7, seconds = a.seconds + 70) }
        DayStore.updateAppDay(SocialApp.YOUTUBE) { d, a -> d to a.copy(videos = a.videos + 3, seconds = a.seconds + 30) }
        // Summed over every stored day, so the expectation does not assume the store was empty.
        val mine = DayStore.loadAllDays().sumOf { it.totalVideos() }.toLong()
        // SyncWorker must report success; Bob's board row below must then show this total.
        assertEquals(ListenableWorker.Result.success(), call { TestListenableWorkerBuilder<SyncWorker>(app).build().doWork() })
        onPhone("B")
        call { BackendApi.register("Ann") }
        assertEquals("No one has that friend code.", fails { BackendApi.addFriend("NOPE1234") }.message)
        assertEquals("Bob", call { BackendApi.addFriend(bob.friendCode.lowercase()) })
        val board = call { BackendApi.fetchLeaderboard(LocalDate.now()..LocalDate.now()) }
        val b = board.single { !it.isMe }
        assertEquals(listOf(mine, true), listOf(b.videos, b.active))
        assertEquals(0L, call { BackendApi.fetchLeaderboard(LocalDate.now().minusDays(9)..LocalDate.now().minusDays(1)) }.sumOf { it.videos })
        call { BackendApi.removeFriend(bob.id) }
        assertEquals(1, call { BackendApi.fetchLeaderboard(LocalDate.now()..LocalDate.now()) }.size)
        onPhone("A")
        call { BackendApi.request("DELETE", "/me/stats") }
        assertEquals(0, stored(bob.id)!!["days"]!!.jsonObject.size)
    }

    @Test fun crashUploadAndDetectorRules() {
        SurfaceRules.setRules(null)
        assertNull(SurfaceRules.findRule("com.instagram.lite")) // the server's rules add it
        assertEquals(ListenableWorker.Result.success(), call { TestListenableWorkerBuilder<DetectorRulesWorker>(app).build().doWork() })
        // The worker both saves the fetched rules to detectors.json and applies them to lookups.
        assertTrue(File(app.filesDir, "detectors.json").readText().contains("com.instagram.lite"))
        assertEquals(SocialApp.INSTAGRAM, SurfaceRules.findRule("com.instagram.lite")!!.app)
        // recordCrash leaves a file in filesDir/crashes; the upload must empty that directory, and
        // the server must list the message.
        AppContext.recordCrash(app, IllegalStateException("boom"))
        val worker = TestListenableWorkerBuilder<CrashUploadWorker>(app).build()
        assertEquals(ListenableWorker.Result.success(), call { worker.doWork() })
        assertEquals(0, File(app.filesDir, "crashes").list()!!.size)
        val crashes = server("/_stub/state")["crashes"] as JsonArray
        assertTrue(crashes.any { (it as JsonObject)["message"] == JsonPrimitive("boom") })
    }

    @Test fun errorsGiveTheUserTheirMessages() {
        System.setProperty("backend.url", "")
        assertEquals(0 to "Backend not set up", fails { BackendApi.fetchVersion() }.let { it.code to it.message })
        // Binding port 0 yields a free port; closing the socket leaves nothing there, so
        // connecting is refused.
        val free = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort } // nothing listens
        System.setProperty("backend.url", "http://127.0.0.1:$free")
        val offline = fails { BackendApi.fetchVersion() } as SyncModeFlagged
        assertEquals(false to "You're offline. Check your connection and try again.", offline.timedOut to offline.message)
        // With a backlog, the system completes the connection even though nothing reads it, so the
        // client times out, which sets timedOut, unlike the refused case.
        ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { silent -> // accepts, never answers
            System.setProperty("backend.url", "http://127.0.0.1:${silent.localPort}")
            val slow = fails { BackendApi.fetchVersion() } as SyncModeFlagged
            assertEquals(true to "The server isn't responding. Try again in a minute.", slow.timedOut to slow.message)
        }
        val fixed = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Answers with the status taken from the path, /503 giving 503, and -1 for no body.
        fixed.createContext("/") { ex -> ex.sendResponseHeaders(ex.requestURI.path.drop(1).toInt(), -1); ex.close() }
        fixed.start()
        System.setProperty("backend.url", "http://127.0.0.1:${fixed.address.port}")
        assertEquals("Server error 503", fails { BackendApi.request("GET", "/503") }.message)
        prefs().edit().clear().commit()
        val noToken = fails { BackendApi.request("GET", "/401") } // signed out already: not the sign-out message
        assertTrue(noToken !is SyncModePlain && noToken.message == "Server error 401")
        // With a token set, a 401 counts as sign-out; auth = false keeps a request out of that.
        prefs().edit().putString("token", "t").commit()
        assertTrue(fails { BackendApi.request("GET", "/401") } is SyncModePlain)
        assertFalse(fails { BackendApi.request("GET", "/401", auth = false) } is SyncModePlain)
        fixed.stop(0)
    }
}
