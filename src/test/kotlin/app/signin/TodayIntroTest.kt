/*
 * Tests the intro, Today, disclosure and notice screens under Robolectric without a backend, each
 * screen set directly as content inside the app theme. Helpers flip the accessibility-service
 * setting, fill the day store with today and past days, click nodes, and save screenshots of the
 * topmost window. Each test sets content through show(), which also captures a screenshot, then
 * taps and checks prefs, Compose state and the intents the screen starts.
 */
package app.signin

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ApplicationProvider
import app.core.AppContext
import app.credentials.actions.StateAction
import app.scrollcount.UpdateInfo
import app.stats.DayStore
import app.surface.SocialApp.TIKTOK
import app.surface.SocialApp.YOUTUBE
import app.ui.AppTheme
import com.valvaza.data.AppDay
import com.valvaza.data.Day
import com.valvaza.service.ScrollService
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Covers the casts of the action objects to () -> Unit that are passed to the screens.
 */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class, qualifiers = "w400dp-h820dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TodayIntroTest {
    /**
     * Runs inside the chain below, so ComponentActivity is registered before this rule launches
     * it.
     */
    private val rule = createAndroidComposeRule<ComponentActivity>()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so it always uses the current test's Application.
     */
    private val prefs get() = app.getSharedPreferences("app", Context.MODE_PRIVATE)

    /** Registers ComponentActivity (the rule's host), which this app's manifest does not declare. */
    @get:Rule val chain: RuleChain = hostChain(rule) {
        // Set before the compose rule starts the activity, so the screens shown later have it.
        AppContext.ctx = app
    }

    /**
     * Every screen shown is also captured right away under the given name.
     */
    private fun show(name: String, screen: @Composable () -> Unit) {
        rule.setContent { AppTheme.ThemedContent(rememberComposableLambda(3, true, screen), currentComposer, 0) }
        shot(name)
    }

    private fun shot(name: String) {
        rule.waitForIdle()
        File(System.getProperty("screenshotDir", "target/screenshots")).apply { mkdirs() }.resolve("$name.png")
            .outputStream().use { topView().drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The topmost window's view (a dialog's, when one shows). */
    private fun topView(): android.view.View = android.view.WindowManagerGlobal.getInstance().let { it.getRootView(it.viewRootNames.last()) }
    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()
    /**
     * The step indicator is found by its content description, in the form Step 2 of 4.
     */
    private fun step(n: Int) = rule.onNode(hasContentDescription("Step $n of 4")).assertExists()
    /**
     * On writes this app's service as a package/class component into the secure setting; off
     * writes an empty list.
     */
    private fun service(on: Boolean) = Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
        if (on) "${app.packageName}/${ScrollService::class.java.name}" else "")
    /**
     * Takes the next started intent from Robolectric's queue and returns its action, or null if
     * nothing was started.
     */
    private fun lastIntent() = shadowOf(rule.activity).nextStartedActivity?.action

    /** Today with TikTok and YouTube counts; [pastDays] stored days before it at 20 videos each. */
    private fun store(today: Day, pastDays: Int) {
        // Clears the stored days, then stores pastDays days before today, each keyed by its ISO
        // date with 20 videos for one app; with 3, that is the three dates before today.
        DayStore.init(app)
        val now = LocalDate.now()
        DayStore.prefs.edit().clear().apply {
            for (i in 1..pastDays) putString(now.minusDays(i.toLong()).toString(),
                DayStore.json.encodeToString(Day.serializer(), Day(now.minusDays(i.toLong()).toString(), mapOf(TIKTOK to AppDay(20, 600)))))
        }.commit()
        // Today is set on the live flow, not stored with the past days.
        DayStore.todayFlow.value = today
    }

    @Test
    fun onboardingStepsConsentServiceAndFinish() {
        service(false)
        // The test expects this to be true after Start.
        val introDone = mutableStateOf<Any?>(false)
        val count = mutableIntStateOf(0)
        show("intro-1") { Screens.IntroScreen(count.intValue, StateAction(introDone, 11) as () -> Unit, currentComposer, 0) }
        step(1); rule.onNodeWithText("How much do you really scroll?").assertExists()
        // Next and Back move between steps 1 and 2, checked through the step indicator.
        click("Next"); step(2); click("Back"); step(1); click("Next")
        shot("intro-2")
        // Agreeing moves to step 3 and stores a consent timestamp greater than zero.
        click("I agree"); step(3)
        assertTrue(prefs.getLong("tracking_consent_at", 0) > 0)
        // service off: the step offers the system's settings
        click("Open accessibility settings")
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, lastIntent())
        shot("intro-3")
        // back from the settings (MainActivity bumps the count): checked again
        service(true); count.intValue++
        rule.onNodeWithText("The counting service is on.").assertExists()
        // Start ends the intro and stores the onboarded flag.
        click("Next"); step(4); click("Start")
        assertEquals(true, introDone.value)
        assertTrue(prefs.getBoolean("onboarded", false))
    }

    @Test
    fun consentDeclinedStoresNothingAndServiceOnNeedsNoSettings() {
        // With prefs cleared and the service already on, declining must store no timestamp.
        prefs.edit().clear().commit()
        service(true)
        show("intro-declined") { Screens.IntroScreen(0, {}, currentComposer, 0) }
        // Declining still goes on to step 3, which explains that counting stays off and offers no
        // settings button.
        click("Next"); click("Not now"); step(3)
        assertEquals(0L, prefs.getLong("tracking_consent_at", 0))
        rule.onNodeWithText("Counting stays off until you agree to it.").assertExists()
        rule.onNodeWithText("Open accessibility settings").assertDoesNotExist()
        // Back to step 2 now shows the declined state; agreeing there with the service on skips
        // straight to the service-on message.
        click("Back"); rule.onNodeWithText("You declined: nothing is counted.").assertExists()
        click("I agree"); rule.onNodeWithText("The counting service is on.").assertExists()
    }

    @Test
    fun todayShowsCountTimeDistanceAndMeter() {
        service(false)
        // Today holds 23 + 7 = 30 videos and 700 + 300 = 1000 in the second values, which the
        // screen shows as 16m; three past days at 20 each give a usual day of 20.
        store(Day(LocalDate.now().toString(), mapOf(TIKTOK to AppDay(23, 700), YOUTUBE to AppDay(7, 300))), 3)
        var settings = 0; var disclosure = 0
        show("today") { Screens.HomeScreen(0, { settings++ }, { disclosure++ }, currentComposer, 0) }
        rule.onNodeWithContentDescription("30").assertExists()
        rule.onNodeWithText("16m").assertExists()
        // The expected distance comes from formatDistance itself, so it follows that function's
        // format for 30 videos.
        rule.onNodeWithText(formatDistance(app, 30)).assertExists()
        rule.onNodeWithText("A usual day: 20 videos").assertExists()
        rule.onNodeWithContentDescription("Settings").performClick(); assertEquals(1, settings)
        // service off: a way to the disclosure
        click("Turn on"); assertEquals(1, disclosure)
    }

    @Test
    fun todayEmptyAndServiceOn() {
        // No stored past days, so no usual day yet; the service is on, so Turn on must be absent.
        service(true)
        store(Day(LocalDate.now().toString()), 0)
        show("today-empty") { Screens.HomeScreen(0, {}, {}, currentComposer, 0) }
        rule.onNodeWithContentDescription("0").assertExists()
        rule.onNodeWithText("0s").assertExists()
        rule.onNodeWithText("No usual day yet: come back tomorrow").assertExists()
        rule.onNodeWithText("Turn on").assertDoesNotExist()
    }

    @Test
    fun disclosureAcceptOpensSettingsAndReturns() {
        // previous starts on FRIENDS and current on TODAY.
        val previous = mutableStateOf<MainTab>(MainTab.FRIENDS); val current = mutableStateOf(MainTab.TODAY)
        TabAction(previous, current, 1)() // Today's way to the disclosure
        assertEquals(MainTab.DISCLOSURE, current.value)
        show("disclosure") { Screens.DisclosureScreen(b0.ClickActions(rule.activity, previous, current, 6), TabAction(previous, current, 0) as () -> Unit, currentComposer, 0) }
        // Back is expected to return to TODAY; current is then put back on DISCLOSURE so the
        // accept path starts from the same screen.
        click("Back"); assertEquals(MainTab.TODAY, current.value)
        current.value = MainTab.DISCLOSURE
        click("Accept and open settings")
        // Accepting is expected to open the accessibility settings and leave current on TODAY.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, lastIntent())
        assertEquals(MainTab.TODAY, current.value)
    }

    @Test
    fun noticeOpenAndDismiss() {
        // An update of code 9 is stored, with update_checked_at set to now; the URL is only
        // compared with the started intent's data and is never fetched.
        prefs.edit().clear().putInt("update_code", 9).putString("update_name", "1.0.9").putString("update_url", "http://127.0.0.1:1/download")
            .putLong("update_checked_at", System.currentTimeMillis()).commit()
        // the loader: the update check once the intro is done
        val notice = mutableStateOf<Notice?>(null)
        // The first check, with false, leaves notice null; the second, with true, sets one.
        runBlocking { e0.s1_2(mutableStateOf(false), notice, null)(this) }; assertNull(notice.value)
        runBlocking { e0.s1_2(mutableStateOf(true), notice, null)(this) }
        val pending = notice.value!!
        show("notice") { Screens.NoticeDialog(pending.message, NoticeActions(25, rule.activity, pending), NoticeActions(26, pending, notice), currentComposer, 0) }
        rule.onNodeWithText("Version 1.0.9 is ready to download.").assertExists()
        rule.onNodeWithText("Open").performClick()
        assertEquals("http://127.0.0.1:1/download", shadowOf(rule.activity).nextStartedActivity.dataString)
        rule.onNodeWithText("Dismiss").performClick()
        // Dismissing clears the notice and stores 9 as update_dismissed; the following check with
        // the same stored code is expected to leave notice null.
        assertNull(notice.value); assertEquals(9, prefs.getInt("update_dismissed", 0))
        runBlocking { e0.s1_2(mutableStateOf(true), notice, null)(this) }; assertNull(notice.value)
    }
}
