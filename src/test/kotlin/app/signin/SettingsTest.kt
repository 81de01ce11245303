/*
 * Drives the Settings screen under Robolectric with a compose rule, against a stub backend process
 * that is started once for the whole class. Before each test the rule chain registers the host
 * activity, resets the backend helper and the day store, and clears the backend prefs; only then
 * does a test set content. Small helpers find and click nodes, wait up to 20 s for text to appear
 * or vanish, read the stub server's state and outbox as JSON, and save PNG screenshots of the
 * topmost window. The tests cover the toggles and outside links, each confirm dialog of a
 * signed-in account checked against server state, and the form dialogs' tasks run directly on
 * hand-made Compose state.
 */
package app.signin

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ApplicationProvider
import app.api.BackendApi
import app.api.BackendTest
import app.core.AppContext
import app.stats.DayStore
import app.stats.EventLog
import app.ui.AppTheme
import app.surface.SocialApp
import com.valvaza.data.AppDay
import com.valvaza.data.Day
import com.valvaza.service.ScrollService
import java.io.File
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubGoogleProvider

/** The Settings screen and its account dialogs, by taps, against stubs/StubServer.java and the Google stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class, qualifiers = "w400dp-h820dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    /**
     * One server process serves every test in the class; confirmDialogsOnAJoinedAccount stops it
     * and restarts it in a finally block, so the tests after it and the AfterClass stop still find
     * it running.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = BackendTest.startServer()
        @AfterClass @JvmStatic fun stop() = BackendTest.stopServer()
    }

    /**
     * Not annotated as a rule itself: it runs inside the chain, so ComponentActivity is registered
     * with the package manager before this rule launches its activity, which would otherwise fail
     * to resolve.
     */
    private val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * A getter, not a stored value, so each access reads the Application that Robolectric creates
     * for the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendTest()
    /**
     * Passed as the screen's first argument and read through intValue inside setContent, so a
     * change would recompose the screen; no test here changes it.
     */
    private val count = mutableIntStateOf(0)
    /**
     * Collects the screen's navigation callbacks in call order; togglesLinksAndTools expects
     * exactly disclosure, signIn, close.
     */
    private val opened = ArrayList<String>()

    /**
     * These run after the activity is registered and before the compose rule starts. commit()
     * writes synchronously, so the screen built later finds the backend prefs already empty.
     */
    @get:Rule val chain: RuleChain = hostChain(rule) {
        backend.setUp()
        DayStore.init(app)
        BackendApi.getPrefs().edit().clear().commit()
    }

    /**
     * The screen's three callbacks only append a tag to opened, so a test can check which way out
     * was taken and in what order.
     */
    private fun show() = rule.setContent {
        AppTheme.ThemedContent(rememberComposableLambda(3, true, @androidx.compose.runtime.Composable {
            Screens.SettingsScreen(count.intValue, { opened += "close" }, { opened += "signIn" }, { opened += "disclosure" }, currentComposer, 0)
        }), currentComposer, 0)
    }

    /**
     * waitForIdle first, so pending recomposition is drawn. The last root view name is the window
     * added most recently, so an open dialog is captured instead of the activity behind it. The
     * PNG quality argument has no effect on PNG output.
     */
    private fun shot(name: String) {
        rule.waitForIdle()
        val root = android.view.WindowManagerGlobal.getInstance().let { it.getRootView(it.viewRootNames.last()) }
        File(System.getProperty("screenshotDir", "target/screenshots")).apply { mkdirs() }.resolve("$name.png")
            .outputStream().use { root.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * performScrollTo throws when the node has no scrollable parent (a dialog button, for
     * instance); runCatching drops that failure and the click still happens.
     */
    private fun click(text: String) = rule.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()
    /**
     * Matches an editable node whose semantics text contains the label, which is how a text field
     * is found by the label shown on it.
     */
    private fun type(label: String, text: String) = rule.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)
    /**
     * waitFor matches substrings and gone matches whole text; both throw if the condition does not
     * hold within 20 s, which fails the test.
     */
    private fun waitFor(text: String) = rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    private fun gone(text: String) = rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
    /**
     * Each call takes the next started activity from Robolectric's queue, so successive calls
     * return successive intents, not the same one again.
     */
    private fun intent(): Intent = shadowOf(rule.activity).nextStartedActivity
    /**
     * Sends a GET to the stub server through the app's own client and parses the body as JSON.
     */
    private fun server(path: String) = Json.parseToJsonElement(backend.call { BackendApi.request("GET", path) })
    /**
     * The cast of a missing entry gives null rather than throwing, so assertNull(user(id)) can
     * confirm that an account was deleted.
     */
    private fun user(id: String) = server("/_stub/state").jsonObject["users"]!!.jsonObject[id] as JsonObject?
    private fun JsonObject.str(k: String) = this[k]?.jsonPrimitive?.contentOrNull
    /**
     * last picks the newest message to that address, so after several sends the newest code wins;
     * !! fails the test if that message has no code.
     */
    private fun mail(to: String) = server("/_stub/outbox").jsonArray.last { it.jsonObject.str("to") == to }.jsonObject.str("code")!!
    /** Runs one dialog: open it from its row, fill it, confirm; then its snackbar. */
    private fun dialog(row: String, confirm: String, snackbar: String, fill: () -> Unit = {}) {
        // The confirm button is clicked without scrolling because it sits in the dialog window.
        // Waiting for the confirm text to go, and then the snackbar, keeps the next call from
        // matching a lingering node from this one.
        click(row); fill(); rule.onNodeWithText(confirm).performClick(); waitFor(snackbar); gone(confirm); gone(snackbar) // busy until then
    }

    /**
     * Starts from empty "app" prefs, so every toggle begins at its default.
     */
    @Test fun togglesLinksAndTools() {
        val prefs = app.getSharedPreferences("app", Context.MODE_PRIVATE)
        prefs.edit().clear().commit()
        // An existing crash report, so the test can check that turning reports off also removes
        // files already on disk.
        val crash = File(app.filesDir, "crashes").apply { mkdirs() }.resolve("1.json").apply { writeText("{}") }
        show(); shot("settings")
        click("Counter overlay")
        // The first tap turns the overlay off: assertFalse(a || b) requires both the pref and the
        // service flag to be false; the second tap must set both back to true.
        assertFalse(prefs.getBoolean("overlay", true) || ScrollService.enabled)
        click("Counter overlay")
        assertTrue(prefs.getBoolean("overlay", false) && ScrollService.enabled)
        click("Crash reports")
        assertFalse(prefs.getBoolean("crash_reports", true)); assertFalse(crash.exists())
        // The three clicks are made in the same order as the expected list, and the close button
        // is found by its content description because it has no text.
        click("How counting works"); click("Sign in")
        rule.onNodeWithContentDescription("Close settings").performScrollTo().performClick()
        assertEquals(listOf("disclosure", "signIn", "close"), opened)
        // Each outside link is checked through the action or data of the intent it started.
        click("Accessibility settings"); assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, intent().action)
        click("App settings"); assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent().action)
        click("Privacy policy"); assertTrue(intent().dataString!!.endsWith("/privacy"))
        // The first tap turns logging on; the test then waits up to 5 s for the file rather than
        // expecting it to exist at once.
        click("Event log")
        assertTrue(EventLog.enabled.value)
        EventLog.writeLog(mapOf("test" to 1)); val log = File(app.filesDir, "events.jsonl")
        rule.waitUntil(5_000) { log.exists() }
        click("Share the event log"); assertEquals(Intent.ACTION_CHOOSER, intent().action)
        click("Delete the event log"); rule.waitUntil(5_000) { !log.exists() }
        // A second tap on the same row turns logging off again.
        click("Event log"); assertFalse(EventLog.enabled.value)
    }

    /** The stub server's process (a child of this JVM): SIGSTOP holds its answers, SIGCONT lets them go. */
    private fun serverSignal(sig: String) = ProcessHandle.current().children().filter { it.info().commandLine().orElse("").contains("StubServer") }
        .forEach { ProcessBuilder("kill", "-$sig", it.pid().toString()).start().waitFor() }

    /**
     * The account gets an email login, and today gets 5 videos for one app, so removing email and
     * deleting history both have something to act on.
     */
    @Test fun confirmDialogsOnAJoinedAccount() {
        StubGoogleProvider.register(app)
        val id = backend.call { BackendApi.register("Ann") }.profile.id
        backend.call { BackendApi.attachEmail("ann@example.com", "password1") }
        DayStore.todayFlow.value = Day(LocalDate.now().toString(), mapOf(SocialApp.TIKTOK to AppDay(5, 60)))
        show(); waitFor("Friend code")
        // The code shown on screen must match the copy on the server and the one the client keeps.
        click("New recovery code"); rule.onNodeWithText("Create code").performClick(); waitFor("I've saved it")
        assertEquals(user(id)!!.str("recovery"), BackendApi.recoveryCode)
        rule.onNodeWithText(BackendApi.recoveryCode!!).assertExists(); shot("settings-recovery-code")
        click("I've saved it")
        // The Google provider reads this property; nanoTime makes the account id new on each run,
        // in the id:name form.
        System.setProperty("stub.google.account", "g-${System.nanoTime()}:Gina")
        // Waits for the snackbar, then for the row's Linked label, then for the snackbar to leave,
        // before unlinking.
        click("Link Google"); waitFor("Google linked"); waitFor("Linked"); gone("Google linked")
        assertTrue(user(id)!!.str("google")!!.startsWith("g-"))
        dialog("Unlink Google", "Unlink", "Google unlinked")
        assertNull(user(id)!!.str("google"))
        dialog("Remove email login", "Remove", "Email login removed")
        assertNull(user(id)!!.str("email"))
        dialog("Sign out other phones", "Sign out", "Other devices signed out")
        // The profile call still succeeds, so this phone's token survived the sign-out of other
        // devices.
        assertEquals("Ann", backend.call { BackendApi.refreshProfile() }!!.displayName) // this phone stays signed in
        // while the server holds its answer: "Working...", and back does not close the dialog
        serverSignal("STOP")
        // With the server process stopped, Delete shows its working state and cannot finish until
        // CONT.
        click("Delete history"); rule.onNodeWithText("Delete").performClick(); waitFor("Working...")
        androidx.test.espresso.Espresso.pressBack(); rule.onNodeWithText("Working...").assertExists()
        // Once the answer arrives, today's total must be 0 and the day store's prefs empty, so
        // both the live day and the stored days were cleared.
        serverSignal("CONT"); waitFor("History deleted"); gone("History deleted")
        assertEquals(0, DayStore.todayFlow.value.totalVideos()); assertTrue(DayStore.prefs.all.isEmpty())
        // the server gone: its failure stays in the dialog
        BackendTest.stopServer()
        try {
            click("Sign out other phones"); rule.onNodeWithText("Sign out").performClick(); gone("Working...")
            // Two nodes carry this text, the settings row and the dialog's title, and a Cancel
            // button is present, so the failed request left the dialog open.
            assertEquals(2, rule.onAllNodesWithText("Sign out other phones").fetchSemanticsNodes().size); rule.onNodeWithText("Cancel").assertExists() // the row and the open dialog
            assertTrue(rule.onAllNodesWithText("Sign out").fetchSemanticsNodes().isNotEmpty())
            shot("settings-server-gone")
        } finally { BackendTest.startServer() }
    }

    /** The form dialogs' tasks (their fields are typed into by the user), through the same classes, on the dialog's states. */
    @Test fun formDialogTasks() {
        // Runs each form task class directly, with plain Compose state standing in for what the
        // dialogs hold.
        val id = backend.call { BackendApi.register("Ann") }.profile.id
        val mode = mutableStateOf<String?>("rename"); val error = mutableStateOf<String?>(null); val input = mutableStateOf("Annie")
        val snackbar = SnackbarHostState(); val busy = mutableStateOf(false)
        // Dispatchers.Main posts to the main Looper, which Robolectric only runs when it is idled,
        // so until() idles it in a loop for up to 20 s.
        fun run(task: suspend () -> Unit) {
            NavigationActions.launchWithSnackbar(CoroutineScope(Dispatchers.Main), busy, error, snackbar, true, task)
            fun until(done: () -> Boolean) { val end = System.currentTimeMillis() + 20_000
                while (!done() && System.currentTimeMillis() < end) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(2) } }
            // Stops when the task has finished or a snackbar is showing; the snackbar is then
            // dismissed so a task waiting on it can end, and the wait continues until busy is
            // false.
            until { !busy.value || snackbar.currentSnackbarData != null }
            snackbar.currentSnackbarData?.dismiss(); until { !busy.value }
        }
        // A rename is expected to close the dialog: mode and error become null and input becomes
        // empty.
        run(LinkAccountCoroutine("Annie", mode, error, input, 0))
        assertEquals("Annie", user(id)!!.str("display_name")); assertEquals(listOf(null, null, ""), listOf(mode.value, error.value, input.value))
        mode.value = "addEmail"
        // Adding an email moves the dialog to the verify step.
        run(AddEmailAction("ann@example.com", "password1", backend.call { BackendApi.fetchConfig() }, snackbar, mode as MutableState<String>, error as MutableState<String>, input))
        assertEquals("verify", mode.value)
        // A wrong code keeps the verify step and sets its error text.
        run(AuthActionCoroutine("000000", snackbar, mode, error, input, 0))
        assertEquals("That code isn't right. Check the email and try again.", error.value); assertEquals("verify", mode.value)
        // The newest code mailed to the address completes verification and closes the dialog.
        run(AuthActionCoroutine(mail("ann@example.com"), snackbar, mode, error, input, 0))
        assertNull(mode.value); assertEquals("true", user(id)!!.str("email_verified"))
        mode.value = "password"
        // A wrong current password leaves the dialog on the password step with its error.
        run(ChangePasswordAction("wrong-one", "password2", snackbar, mode, error, input as MutableState<String?>))
        assertEquals("The current password isn't right.", error.value); assertEquals("password", mode.value)
        run(ChangePasswordAction("password1", "password2", snackbar, mode, error, input))
        assertNull(mode.value); assertEquals("password2", user(id)!!.str("password"))
        // delete: only DELETE is accepted
        assertEquals(listOf(false, true), listOf(UiLambda(15)("DELET"), UiLambda(15)("DELETE")))
        // After the account is deleted, the server no longer has the user and the client has no
        // token.
        run(AccountActions(snackbar, mode, error as MutableState<Boolean>, input as MutableState<String?>, 3))
        assertNull(user(id)); assertNull(BackendApi.token)
    }
}
