/*
 * Renders the history screen (Screens.ChartScreen) and the stats screen (Screens.TipsScreen) over
 * made-up DayStore data on a 400×800 dp window. What they show is compared with figures the test
 * computes from the same days, and each state is saved as a screenshot. store() builds 39 days
 * over 41 calendar days, or today alone. It writes only days with counts and publishes the newest
 * as today. Expected values go through the screens' own formatting helpers, so the checks follow
 * that formatting.
 */
package app.signin

import android.app.Application
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ApplicationProvider
import app.stats.DayStore
import app.stats.Period
import app.surface.SocialApp.INSTAGRAM
import app.surface.SocialApp.TIKTOK
import app.surface.SocialApp.YOUTUBE
import app.ui.AppTheme
import com.valvaza.data.AppDay
import com.valvaza.data.Day
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class, qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryStatsTest {
    private val rule = createAndroidComposeRule<ComponentActivity>()

    /** Registers ComponentActivity (the rule's host), which this app's manifest does not declare. */
    @get:Rule val chain: RuleChain = hostChain(rule)

    private val today = LocalDate.now()

    /** Stores days 40..0 days back (not 3 and 10; today alone if [weeks] is false): three apps at their own hours. Oldest first. */
    private fun store(weeks: Boolean = true): List<Day> {
        // 40 downTo 0 keeps the oldest day first, so days.last() is today.
        val days = (if (weeks) (40 downTo 0).filter { it != 3 && it != 10 } else listOf(0)).map { i ->
            val tt = 10 + i; val yt = i % 5 * 3; val ig = if (i % 2 == 0) 4 else 0
            val apps = mapOf(TIKTOK to AppDay(tt, tt * 20L), YOUTUBE to AppDay(yt, yt * 30L), INSTAGRAM to AppDay(ig, ig * 15L))
            // With weeks false, today has no apps, so the filter below stores nothing. In the
            // weeks case, hours put TikTok at 8 + i % 12, YouTube at 21 and Instagram at 13.
            if (!weeks) Day(today.toString())
            else Day(today.minusDays(i.toLong()).toString(), apps.filterValues { it.videos > 0 },
                List(24) { h -> (if (h == 8 + i % 12) tt else 0) + (if (h == 21) yt else 0) + (if (h == 13) ig else 0) })
        }
        DayStore.init(ApplicationProvider.getApplicationContext<Application>())
        // filterValues already drops apps with zero videos (YouTube when i % 5 is 0, Instagram on
        // odd i). This filter only removes the empty today-only day.
        DayStore.prefs.edit().clear().apply { days.filter { it.apps.isNotEmpty() }.forEach { putString(it.date, DayStore.json.encodeToString(Day.serializer(), it)) } }.commit()
        DayStore.todayFlow.value = days.last()
        return days
    }

    private fun show(name: String, screen: @Composable () -> Unit) {
        val body: @Composable () -> Unit = { Box(Modifier.background(Color(AppTheme.ColorBlack.toULong()))) { screen() } } // as MainScreenContent's column
        rule.setContent { AppTheme.ThemedContent(rememberComposableLambda(3, true, body), currentComposer, 0) }
        shot(name)
    }

    private fun shot(name: String) {
        rule.waitForIdle()
        val bitmap = rule.activity.window.decorView.drawToBitmap()
        // The screenshotDir property can redirect the output; target/screenshots is the default.
        File(System.getProperty("screenshotDir", "target/screenshots")).apply { mkdirs() }.resolve("$name.png")
            .outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Matches one node carrying both the label and the value, as a merged pair.
     */
    private fun value(label: String, value: String) = rule.onNode(hasText(label) and hasText(value)).assertExists()

    @Test
    fun historyChartsDaysAndShowsTheSelectedDay() {
        val days = store()
        show("history") { Screens.ChartScreen(0, currentComposer) }
        val past = days.dropLast(1)
        // The average leaves out today: the 38 earlier days' videos divided by 38, in integer
        // division.
        rule.onNodeWithText("Dashed line: your average, ${past.sumOf { it.totalVideos() } / past.size} a day").assertExists()
        // Yesterday: TikTok 11 videos in 220 s, YouTube 3 in 90 s, no Instagram
        rule.onNode(hasScrollAction()).performScrollToIndex(4)
        rule.onNodeWithText("Yesterday").assertExists()
        // 11 + 3 = 14 videos, and 220 + 90 = 310 s, shown as 5m.
        rule.onNodeWithText("14 videos · 5m").assertExists()
        // Per-app rows appear only once the day is selected.
        rule.onNodeWithText("Tiktok").assertDoesNotExist()
        rule.onNodeWithText("Yesterday").performClick()
        val tiktok = rule.onNodeWithText("Tiktok", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.top
        assertTrue(tiktok < rule.onNodeWithText("Youtube", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.top)
        // 220 s shows as 3m and 90 s as 1m.
        rule.onNodeWithText("11 videos · 3m").assertExists(); rule.onNodeWithText("3 videos · 1m").assertExists()
        rule.onNodeWithText("Instagram").assertDoesNotExist()
        shot("history-selected")
        // newest first down to the first stored day, then the footer
        rule.onNode(hasScrollAction()).performScrollToIndex(3 + days.size)
        // The span runs from the oldest stored day, 40 days back, counted inclusively: 41 days,
        // though only 39 have data.
        rule.onNodeWithText("Counting since ${formatDateLabel(today.minusDays(40), today)} (41 days)").assertExists()
    }

    @Test
    fun statsFollowThePeriod() {
        val days = store()
        show("stats") { Screens.TipsScreen(0, currentComposer) }
        // Spans in days. ALL is 41 because the oldest day is 40 days back.
        for ((period, span) in listOf(Period.TODAY to 1, Period.WEEK to 7, Period.MONTH to 30, Period.ALL to 41)) {
            rule.onNodeWithText(period.label).performClick()
            // A day counts if it is not before today minus (span - 1). WEEK covers days 0..6
            // without day 3, which is 6 stored days. MONTH covers 0..29 without 3 and 10, which is
            // 28.
            val window = days.filter { !LocalDate.parse(it.date).isBefore(today.minusDays(span - 1L)) }
            val videos = window.sumOf { it.totalVideos() }
            value("videos", formatNumber(videos))
            value("time", formatDuration(window.sumOf { it.totalSeconds() }))
            // The average divides by the stored days in the window, not by the span: 6 for WEEK.
            value("average per day", formatNumber(videos / window.size))
            val hours = IntArray(24).also { h -> window.forEach { d -> d.hours.forEachIndexed { i, n -> h[i] += n } } }
            // maxBy returns the first hour on ties, matching an earliest-hour peak.
            value("peak hour", formatHour(hours.indices.maxBy { hours[it] }))
            val low = window.minBy { it.totalVideos() }; val high = window.maxBy { it.totalVideos() }
            value("lowest day", "${formatDateLabel(LocalDate.parse(low.date), today)}: ${low.totalVideos()}")
            value("highest day", "${formatDateLabel(LocalDate.parse(high.date), today)}: ${high.totalVideos()}")
            val tt = window.sumOf { it.apps[TIKTOK]?.videos ?: 0 }
            // TikTok has 20 s per video in store(), so its time is tt × 20.
            value("${formatNumber(tt)} videos", formatDuration(tt * 20L))
        }
        rule.onNode(hasScrollAction()).performScrollToNode(hasContentDescription("Videos by hour", substring = true))
        shot("stats-all")
    }

    @Test
    fun emptyHistoryWithOnlyToday() {
        store(weeks = false)
        show("history-empty-top") { Screens.ChartScreen(0, currentComposer) }
        // With nothing stored, the average is 0 and today's row still shows 0 videos · 0s.
        rule.onNodeWithText("Dashed line: your average, 0 a day").assertExists()
        rule.onNodeWithText("0 videos · 0s").assertExists()
        rule.onNode(hasScrollAction()).performScrollToIndex(4)
        // The footer counts today alone: 1 day.
        rule.onNodeWithText("Counting since Today (1 day)").assertExists()
        shot("history-empty")
    }

    @Test
    fun emptyStatsWithOnlyToday() {
        store(weeks = false)
        show("stats-empty") { Screens.TipsScreen(0, currentComposer) }
        // With no counts, the peak hour shows a dash instead of an hour.
        value("videos", "0"); value("peak hour", "–"); value("lowest day", "Today: 0")
        rule.onNodeWithText("Nothing counted yet").assertExists()
    }
}
