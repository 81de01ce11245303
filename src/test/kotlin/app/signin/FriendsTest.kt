/*
 * Drives the friends screen, Screens.LimitScreen, through a Compose rule on a tall 400×1200 dp
 * window against the test server. Each phone is simulated by wiping BackendApi's preferences,
 * seeding DayStore with new counts and joining through the on-screen panel. Load errors are
 * produced by switching the backend.url property between periods. Timed behaviour, meaning the
 * delayed removal and the snackbar, is advanced by moving both the looper clock and the Compose
 * clock. rankEntries is also checked directly for tied places.
 */
package app.signin

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ApplicationProvider
import app.api.BackendApi
import app.api.BackendTest
import app.core.AppContext
import app.stats.DayStore
import app.surface.SocialApp.TIKTOK
import app.surface.SocialApp.YOUTUBE
import app.ui.AppTheme
import com.valvaza.data.AppDay
import com.valvaza.data.BoardEntry
import com.valvaza.data.Day
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Friends tab (Screens.LimitScreen) against stubs/StubServer.java: two phones join, add each other, compare, remove. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class, qualifiers = "w400dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FriendsTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = BackendTest.startServer()
        @AfterClass @JvmStatic fun stop() = BackendTest.stopServer()
    }

    private val rule = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val chain: RuleChain = hostChain(rule)

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Records which navigation callback the screen called: "settings" or "signin".
     */
    private var opened = ""

    @Before fun setUp() {
        System.setProperty("backend.url", BackendTest.url)
        BackendApi.appContext = app
        AppContext.ctx = app
        // Wiping these preferences removes any token left by an earlier test, so the screen starts
        // signed out.
        BackendApi.getPrefs().edit().clear().commit()
        DayStore.init(app)
    }

    /** This phone's counts: [today] TikTok videos (50 s each), and 3 YouTube videos yesterday. */
    private fun counts(today: Int) {
        val now = LocalDate.now()
        // Example: counts(30) stores 30 TikTok videos in 1 500 s today, next to yesterday's 3
        // YouTube videos in 90 s.
        val days = listOf(Day(now.minusDays(1).toString(), mapOf(YOUTUBE to AppDay(3, 90))), Day(now.toString(), mapOf(TIKTOK to AppDay(today, today * 50L))))
        // Each day is stored as JSON under its date key. commit() writes synchronously, before the
        // screen reads it.
        DayStore.prefs.edit().clear().apply { days.forEach { putString(it.date, DayStore.json.encodeToString(Day.serializer(), it)) } }.commit()
        // The newest day is published as today too, so the live count matches what was stored.
        DayStore.todayFlow.value = days.last()
    }

    private fun show() {
        // The two callbacks record which navigation the screen asked for, which the test reads
        // from opened.
        val body: @Composable () -> Unit = { Screens.LimitScreen(0, { opened = "settings" }, { opened = "signin" }, currentComposer, 0) }
        rule.setContent { AppTheme.ThemedContent(rememberComposableLambda(5, true, body), currentComposer, 0) }
    }

    /** Waits for [text] (the machine is shared: generous). */
    private fun await(text: String, substring: Boolean = false, ms: Long = 60_000) =
        rule.waitUntil(ms) { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits for idle, then writes the whole window as a lossless PNG.
     */
    private fun shot(name: String) {
        rule.waitForIdle()
        File("target/screenshots").apply { mkdirs() }.resolve("$name.png").outputStream()
            .use { rule.activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Joins under [name] through the panel and saves the recovery code; returns the friend code shown. */
    private fun join(name: String): String {
        await("Display name")
        rule.onNode(hasSetTextAction()).performTextReplacement(name)
        // The counter shows the typed length against the 24-character limit.
        rule.onNodeWithText("${name.length} / 24").assertExists()
        rule.onNodeWithText("Join").performClick()
        await("Your recovery code")
        // The code shown must match the recovery code BackendApi kept after registering.
        rule.onNodeWithText(BackendApi.recoveryCode!!).assertExists()
        rule.onNodeWithText("I've saved it").performClick()
        await("Your friend code")
        // The friend code comes from the profile flow and must also be visible on screen.
        return BackendApi.getProfileFlow().value!!.friendCode.also { rule.onNodeWithText(it).assertExists() }
    }

    /**
     * Counts a user's friends in the stub's state dump, fetched on Dispatchers.IO.
     */
    private fun stubFriends(id: String) = Json.parseToJsonElement(runBlocking(Dispatchers.IO) { BackendApi.request("GET", "/_stub/state") })
        .jsonObject["users"]!!.jsonObject[id]!!.jsonObject["friends"]!!.jsonArray.size

    /** Lets [ms] pass on the main looper (the removal job) and the compose clock (the snackbar). */
    private fun idle(ms: Long) {
        rule.mainClock.advanceTimeBy(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        // waitForIdle lets recomposition catch up with whatever the advanced timers fired.
        rule.waitForIdle()
    }

    @Test fun twoPhonesJoinAddEachOtherCompareAndRemove() {
        counts(30)
        show()
        rule.onNodeWithText("Sign in to an existing account").performClick()
        assertEquals("signin", opened)
        rule.onNodeWithContentDescription("Settings").performClick()
        assertEquals("settings", opened)
        // 25 characters, one over the limit: the counter shows 25 / 24 and Join is disabled.
        rule.onNode(hasSetTextAction()).performTextInput("x".repeat(25))
        rule.onNodeWithText("25 / 24").assertExists()
        rule.onNodeWithText("Join").assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextReplacement("")
        val bobCode = join("Bob")
        await("No friends here yet", true)
        // the second phone: Bob's session set aside, a fresh one joins
        BackendApi.getPrefs().edit().clear().commit()
        // Refreshing the profile after the wipe brings the screen back to the join panel that
        // join() waits for.
        runBlocking { BackendApi.refreshProfile() }
        // The second phone has 12 TikTok videos today, taking 600 s.
        counts(12)
        val annCode = join("Ann")
        val ann = BackendApi.getProfileFlow().value!!
        rule.onNodeWithText("Copy").performClick()
        await("Friend code copied")
        assertEquals(annCode, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        rule.onNodeWithText("Invite friends").performClick()
        // Invite starts a chooser whose wrapped share intent carries text ending in the friend
        // code.
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertTrue(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(annCode))

        // a wrong code, typed loosely: cleaned to 6 upper-case letters and digits
        val field = rule.onNode(hasSetTextAction() and hasText("Add a friend by code"))
        field.performTextInput("zz-zz z9x")
        // "zz-zz z9x" loses its dash and spaces, is upper-cased and stops at six characters, so
        // the trailing x is dropped.
        field.assert(hasText("ZZZZZ9"))
        rule.onNodeWithText("Add").performClick()
        await("No one has that friend code.")
        // Typed in lower case on purpose, since the field upper-cases it.
        field.performTextReplacement(bobCode.lowercase())
        rule.onNodeWithText("Add").performClick()
        await("Added Bob")
        // the week: Ann 15 videos in 690 s, Bob 33 in 1590 s; fewest videos first
        await("Bob")
        rule.onNodeWithText("Ann (you)").assertExists()
        // 690 s is 11.5 minutes and is shown as 11m. 1 590 s is 26.5 minutes and is shown as 26m.
        rule.onNodeWithText("15 videos · 11m").assertExists()
        rule.onNodeWithText("33 videos · 26m").assertExists()
        val top = { t: String -> rule.onNodeWithText(t).fetchSemanticsNode().boundsInRoot.top }
        // Fewer videos ranks higher, so the 15-video account sits above the 33-video one.
        assertTrue(top("Ann (you)") < top("Bob"))
        rule.onNodeWithText("Today").performClick()
        // Today alone: 12 videos in 600 s shows 10m, and 30 videos in 1 500 s shows 25m.
        await("12 videos · 10m")
        rule.onNodeWithText("30 videos · 25m").assertExists()
        shot("friends-board")

        // remove Bob, undo in time: nothing reaches the server
        rule.onNodeWithContentDescription("Remove Bob").performClick()
        await("Removed Bob")
        rule.onNodeWithText("Bob").assertDoesNotExist()
        rule.onNodeWithText("Undo").performClick()
        await("Bob")
        // 6 s on both clocks passes the removal wait; the undone removal still leaves one
        // friendship at the stub.
        idle(6_000)
        assertEquals(1, stubFriends(ann.id))
        // remove for real: after 5 s the server drops the friendship, the undo offer is gone
        rule.onNodeWithContentDescription("Remove Bob").performClick()
        // 5.1 s moves past the wait. The server call then runs for real, so the stub is polled
        // until the count reaches 0.
        idle(5_100)
        rule.waitUntil(60_000) { stubFriends(ann.id) == 0 }
        rule.onNodeWithText("Undo").assertDoesNotExist()
        rule.onNodeWithText("Bob").assertDoesNotExist()
    }

    /** Each load error kind: its message, then Try again (or Sign in when signed out). */
    @Test fun boardLoadErrors() {
        counts(4)
        // Registered directly instead of through the panel, so the board loads at once.
        runBlocking(Dispatchers.IO) { BackendApi.register("Cy") }
        show()
        await("Cy (you)")
        // Picking another period starts a fresh board load against the current backend.url, which
        // then shows the expected message.
        fun period(label: String, message: String) {
            rule.onNodeWithText(label).performClick()
            await(message, true)
        }
        // The /gone prefix makes the stub answer not found; the message names the method and path.
        System.setProperty("backend.url", BackendTest.url + "/gone")
        period("Today", "Not found: GET /gone/leaderboard")
        // A bound socket that is never served: the connection is made but no reply comes, which
        // gives the not-responding message.
        ServerSocket(0).use { silent ->
            System.setProperty("backend.url", "http://127.0.0.1:${silent.localPort}")
            period("30 days", "The server isn't responding. Try again in a minute.")
        }
        System.setProperty("backend.url", BackendTest.url)
        val token = BackendApi.token
        // A token the server does not know leads to the signed-out message and a Sign in button.
        BackendApi.getPrefs().edit().putString("token", "stale").commit()
        period("All time", "This phone was signed out of the account.")
        rule.onNodeWithText("Sign in").performClick()
        assertEquals("signin", opened)
        // The real token is put back so the next steps are authorised again.
        BackendApi.getPrefs().edit().putString("token", token).commit()
        BackendTest.stopServer() // the server stopped
        period("7 days", "You're offline. Check your connection and try again.")
        rule.onNodeWithText("Cy (you)").assertExists() // the last board stays
        // Restarted so the tests that follow and the class teardown find it running.
        BackendTest.startServer()
    }

    @Test fun noServerAddress() {
        // An empty address means no server is set up.
        System.setProperty("backend.url", "")
        show()
        rule.onNodeWithText("Backend not set up").assertExists()
        rule.onNodeWithText("This build has no server address. Your history and stats still work offline.").assertExists()
    }

    @Test fun placesShareTiesAndIdleFriendsHaveNone() {
        fun e(id: String, videos: Long, seconds: Long, active: Boolean = true) = BoardEntry(id, id, videos, seconds, active, false)
        // The input lists b before a. The expected result puts a first and ranks by fewest videos,
        // then fewest seconds.
        val ranked = rankEntries(listOf(e("d", 9, 10), e("b", 2, 60), e("idle", 0, 0, false), e("a", 2, 60), e("c", 2, 61)))
        // a and b tie at 2 videos and 60 s and share place 1. c has 61 s, so it takes place 3 and
        // place 2 is skipped. The inactive entry gets no place.
        assertEquals(listOf("a" to 1, "b" to 1, "c" to 3, "d" to 4, "idle" to null), ranked.map { it.entry.userId to it.place })
    }
}
