package app.signin

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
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
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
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
    companion object {
        @BeforeClass @JvmStatic fun start() = BackendTest.startServer()
        @AfterClass @JvmStatic fun stop() = BackendTest.stopServer()
    }

    private val rule = createAndroidComposeRule<ComponentActivity>()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val backend = BackendTest()
    private val count = mutableIntStateOf(0)
    private val opened = ArrayList<String>()

    @get:Rule val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply { name = ComponentActivity::class.java.name; packageName = app.packageName })
            backend.setUp()
            DayStore.init(app)
            BackendApi.getPrefs().edit().clear().commit()
        }
    }).around(rule)

    private fun show() = rule.setContent {
        AppTheme.ThemedContent(rememberComposableLambda(3, true, @androidx.compose.runtime.Composable {
            Screens.SettingsScreen(count.intValue, { opened += "close" }, { opened += "signIn" }, { opened += "disclosure" }, currentComposer, 0)
        }), currentComposer, 0)
    }

    private fun shot(name: String) {
        rule.waitForIdle()
        val root = android.view.WindowManagerGlobal.getInstance().let { it.getRootView(it.viewRootNames.last()) }
        File(System.getProperty("screenshotDir", "target/screenshots")).apply { mkdirs() }.resolve("$name.png")
            .outputStream().use { root.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()
    private fun type(label: String, text: String) = rule.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)
    private fun waitFor(text: String) = rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    private fun gone(text: String) = rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
    private fun intent(): Intent = shadowOf(rule.activity).nextStartedActivity
    private fun server(path: String) = Json.parseToJsonElement(backend.call { BackendApi.request("GET", path) })
    private fun user(id: String) = server("/_stub/state").jsonObject["users"]!!.jsonObject[id] as JsonObject?
    private fun JsonObject.str(k: String) = this[k]?.jsonPrimitive?.content
    private fun mail(to: String) = server("/_stub/outbox").jsonArray.last { it.jsonObject.str("to") == to }.jsonObject.str("code")!!
    /** Runs one dialog: open it from its row, fill it, confirm; then its snackbar. */
    private fun dialog(row: String, confirm: String, snackbar: String, fill: () -> Unit = {}) {
        click(row); fill(); rule.onNodeWithText(confirm).performClick(); waitFor(snackbar); gone(confirm)
    }

    @Test fun togglesLinksAndTools() {
        val prefs = app.getSharedPreferences("app", Context.MODE_PRIVATE)
        prefs.edit().clear().commit()
        val crash = File(app.filesDir, "crashes").apply { mkdirs() }.resolve("1.json").apply { writeText("{}") }
        show(); shot("settings")
        click("Counter overlay")
        assertFalse(prefs.getBoolean("overlay", true) || ScrollService.enabled)
        click("Counter overlay")
        assertTrue(prefs.getBoolean("overlay", false) && ScrollService.enabled)
        click("Crash reports")
        assertFalse(prefs.getBoolean("crash_reports", true)); assertFalse(crash.exists())
        click("How counting works"); click("Sign in")
        rule.onNodeWithContentDescription("Close settings").performScrollTo().performClick()
        assertEquals(listOf("disclosure", "signIn", "close"), opened)
        click("Accessibility settings"); assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, intent().action)
        click("App settings"); assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent().action)
        click("Privacy policy"); assertTrue(intent().dataString!!.endsWith("/privacy"))
        click("Event log")
        assertTrue(EventLog.enabled.value)
        EventLog.writeLog(mapOf("test" to 1)); val log = File(app.filesDir, "events.jsonl")
        rule.waitUntil(5_000) { log.exists() }
        click("Share the event log"); assertEquals(Intent.ACTION_CHOOSER, intent().action)
        click("Delete the event log"); rule.waitUntil(5_000) { !log.exists() }
        click("Event log"); assertFalse(EventLog.enabled.value)
    }

    @Test fun everyAccountDialogOnAJoinedAccount() {
        StubGoogleProvider.register(app)
        val id = backend.call { BackendApi.register("Ann") }.profile.id
        DayStore.todayFlow.value = Day(LocalDate.now().toString(), mapOf(SocialApp.TIKTOK to AppDay(5, 60)))
        show(); waitFor("Friend code", )
        dialog("Rename", "Save", "Ann") { type("Display name", "Annie") }
        waitFor("Annie"); assertEquals("Annie", user(id)!!.str("display_name"))
        click("New recovery code"); rule.onNodeWithText("Create code").performClick(); waitFor("I've saved it")
        assertEquals(user(id)!!.str("recovery"), BackendApi.recoveryCode)
        click("I've saved it")
        // add an email: a code is mailed; a wrong one stays in the dialog with the server's message
        click("Add email login"); type("Email", "ann@example.com"); type("Password", "password1"); click("Add")
        waitFor("Verify"); shot("settings-verify")
        type("6-digit code", "000000"); click("Verify"); waitFor("That code isn't right. Check the email and try again.")
        rule.onNode(hasSetTextAction() and hasText("000000")).performTextInput(""); // keeps the dialog
        dialog("Verify", "Verify", "Email verified") { }
        assertEquals("true", user(id)!!.str("email_verified"))
        // change the password: a wrong current one keeps the dialog and shows the server's message
        click("Change password"); type("Current password", "wrong-one"); type("New password", "password2"); click("Change")
        waitFor("The current password isn't right.")
        click("Cancel"); dialog("Change password", "Change", "Password changed") { type("Current password", "password1"); type("New password", "password2") }
        assertEquals("password2", user(id)!!.str("password"))
        dialog("Link Google", "Link Google", "Google linked") { System.setProperty("stub.google.account", "g-${System.nanoTime()}:Gina") }
        dialog("Unlink Google", "Unlink", "Google unlinked")
        dialog("Remove email login", "Remove", "Email login removed")
        assertNull(user(id)!!.str("email"))
        dialog("Sign out other phones", "Sign out", "Other devices signed out")
        dialog("Delete history", "Delete", "History deleted")
        assertEquals(0, DayStore.todayFlow.value.totalVideos()); assertTrue(DayStore.prefs.all.isEmpty())
        click("Export my data"); rule.waitUntil(20_000) { shadowOf(rule.activity).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, intent().action)
        // delete: enabled only once DELETE is typed
        click("Delete account"); type("Type DELETE", "DELET"); rule.onNode(hasText("Delete") and isNotEnabled()).assertExists()
        type("Type DELETE", "E"); rule.onNodeWithText("Delete").performClick(); waitFor("Account deleted")
        assertNull(user(id)); waitFor("Sign in")
    }
}
