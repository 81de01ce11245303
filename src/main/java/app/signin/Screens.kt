@file:Suppress("UNCHECKED_CAST")

package app.signin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coroutines.SettingsStateSetter
import app.stats.DayStore
import app.stats.DefaultValues
import app.stats.Period
import app.stats.summarize
import app.ui.TextStyles
import com.valvaza.data.Day
import v0.callComposable

/** The app's screens, called by MainScreenContent / ScreenTransitionContent with their composer. */
object Screens {
    /** History tab: the last 14 days as a chart, then every stored day, newest first. */
    @JvmStatic
    fun ChartScreen(changed: Int, composer: Composer) = composer.callComposable { History() }

    /** Stats tab: totals, averages, peak hour, apps and hours over a chosen period. */
    @JvmStatic
    fun TipsScreen(changed: Int, composer: Composer) = composer.callComposable { Stats() }

    /** Onboarding in four steps; [onFinished] at the end. [count] re-checks the accessibility service. */
    @JvmStatic
    fun IntroScreen(count: Int, onFinished: () -> Unit, composer: Composer, changed: Int) = composer.callComposable { Intro(count, onFinished) }

    /** Today tab: the count, time, distance and the meter; the gear opens Settings, a card the disclosure while the service is off. */
    @JvmStatic
    fun HomeScreen(count: Int, onOpenSettings: () -> Unit, onOpenDisclosure: () -> Unit, composer: Composer, changed: Int) =
        composer.callComposable { Home(count, onOpenSettings, onOpenDisclosure) }

    /** What the accessibility service reads: accept or back. */
    @JvmStatic
    fun DisclosureScreen(onAccept: () -> Unit, onBack: () -> Unit, composer: Composer, changed: Int) = composer.callComposable { Disclosure(onAccept, onBack) }

    /** A pending notice as a dialog: open or dismiss. */
    @JvmStatic
    fun NoticeDialog(message: String, onOpen: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.callComposable { NoticeAlert(message, onOpen, onDismiss) }

    /** Settings: close, counting, privacy and data, the event log, the account and its dialogs. */
    @JvmStatic
    fun SettingsScreen(count: Int, onClose: () -> Unit, onOpenSignIn: () -> Unit, onOpenDisclosure: () -> Unit, composer: Composer, changed: Int) =
        composer.callComposable { Settings(count, onClose, onOpenSignIn, onOpenDisclosure) }

    /** Sign in: email and password, forgot password (email, then code and new password), Google, a recovery code. */
    @JvmStatic
    fun SignInScreen(onBack: () -> Unit, onSignedIn: (Any?) -> Any?, composer: Composer, changed: Int) = composer.callComposable { SignIn(onBack, onSignedIn) }

    /** [NavigationActions.setSignInStep] with the step state third. */
    @JvmStatic
    fun showAuthStep(error: MutableState<*>, info: MutableState<*>, step: MutableState<*>, newStep: SignInStep) =
        NavigationActions.setSignInStep(step as MutableState<SignInStep>, error as MutableState<String?>, info as MutableState<String?>, newStep)

    /** After an account change: the dialog closes with its message and input cleared (BackendApi holds the new profile). */
    @JvmStatic
    fun refreshAccount(mode: MutableState<*>, error: MutableState<*>, input: MutableState<*>) = NavigationActions.closeDialog(mode, error, input)

    /** Friends tab: join or sign in, the friend code, adding friends, the leaderboard; the gear opens Settings. */
    @JvmStatic
    fun LimitScreen(count: Int, onOpenSettings: () -> Unit, onOpenSignIn: () -> Unit, composer: Composer, changed: Int) =
        composer.callComposable { Friends(count, onOpenSettings, onOpenSignIn) }
}

@Composable
private fun History() {
    val todayDay by DayStore.currentFlow.collectAsState()
    val today = todayDay.parseDate()
    val days = remember(todayDay) { DayStore.loadAllDays().reversed() }
    val byDate = days.associateBy { it.date }
    val last14 = (13L downTo 0L).map { today.minusDays(it).toString().let { d -> byDate[d] ?: Day(d) } }
    // The average of the finished days; today still counts up.
    val past = days.filter { it.date != todayDay.date }
    val average = if (past.isEmpty()) 0.0 else past.sumOf { it.totalVideos() }.toDouble() / past.size
    val selected = rememberSaveable { mutableStateOf<String?>(null) }
    val content = FriendsLazyListContent(days, last14, today, average, selected, days.last().parseDate())
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 20.dp)) { content(this) }
}

@Composable
private fun Stats() {
    val todayDay by DayStore.currentFlow.collectAsState()
    val today = todayDay.parseDate()
    val period = rememberSaveable(init = DefaultValues(19) as () -> MutableState<Period>)
    val summary = remember(todayDay, period.value) { summarize(DayStore.loadAllDays(), period.value, today) }
    val none = "–"
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp)) {
        SettingsUtils.SectionTitle("Stats")
        SelectionList(Period.entries, period.value, SettingsStateSetter(period as MutableState<Any?>, 6) as (Period) -> Unit)
        SettingsUtils.SectionLabel("Totals")
        val gap = Modifier.padding(top = 10.dp)
        Row(Modifier.fillMaxWidth()) {
            LabeledValue("videos", formatNumber(summary.videos), Modifier.weight(1f))
            LabeledValue("time", formatDuration(summary.seconds), Modifier.weight(1f))
        }
        Row(gap.fillMaxWidth()) {
            LabeledValue("average per day", formatNumber(summary.averageVideosPerDay.toInt()), Modifier.weight(1f))
            LabeledValue("peak hour", summary.peakHour?.let(::formatHour) ?: none, Modifier.weight(1f))
        }
        val dayText = { d: Day? -> d?.let { "${formatDateLabel(it.parseDate(), today)}: ${formatNumber(it.totalVideos())}" } ?: none }
        LabeledValue("lowest day", dayText(summary.lowest), gap)
        LabeledValue("highest day", dayText(summary.highest), gap)
        SettingsUtils.SectionLabel("Apps")
        if (summary.perApp.isEmpty()) Text("Nothing counted yet", style = TextStyles.Caption)
        summary.perApp.forEach { (app, d) ->
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Text(appName(app.name), Modifier.weight(1f), style = TextStyles.Display)
                LabeledValue("${formatNumber(d.videos)} videos", formatDuration(d.seconds), Modifier)
            }
        }
        SettingsUtils.SectionLabel("By hour")
        val peak = summary.peakHour
        drawBarChart(
            summary.hours, List(24) { if (it % 6 == 0) formatHour(it) else "" },
            "Videos by hour of day" + (peak?.let { ", most at ${formatHour(it)}" } ?: ""),
            Modifier.padding(bottom = 24.dp), peak, barWidth = 120f,
        )
    }
}
