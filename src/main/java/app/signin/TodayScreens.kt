/*
 * Holds four top-level screens: a four-step onboarding (Intro), today's count (Home), the
 * accessibility disclosure, and a notice dialog. Intro moves through its steps with one int state,
 * and the service check runs again when count or the consent answer changes. Home reads today's
 * record from DayStore.currentFlow and compares it with the average of earlier stored days. From
 * that it derives a progress fraction that sets the meter, the count colour and the animated count
 * text. Colours come from AppTheme as Long values and are turned into Compose colours by c.
 */
@file:Suppress("UNCHECKED_CAST")

package app.signin

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.animateFloatAsState
import app.credentials.actions.DispatchFunction
import app.stats.DayStore
import app.stats.DefaultValues
import app.ui.AppTheme
import app.ui.Icons
import app.ui.TextStyles

/**
 * The AppTheme colours are packed Long values. Converting through toULong keeps their bits, so
 * Color(ULong) reads them as a packed colour.
 */
private fun c(color: Long) = Color(color.toULong())

@Composable
private fun Title(text: String) = SettingsUtils.SectionTitle(text)

/** Onboarding: what the app does, consent to tracking, the accessibility service, done. */
@Composable
internal fun Intro(count: Int, onFinished: () -> Unit) {
    val context = LocalContext.current
    // The step index runs 0 to 3. The when below shows step 3 and above through its else branch.
    val step = remember { DefaultValues(27)() as MutableIntState }
    // Consent as stored (tracking_consent_at > 0); refresh is bumped by each answer.
    val consent = remember { DefaultValues(29)() as MutableState<Boolean> }
    // Answering consent bumps refresh, which is a key of the serviceOn remember and forces the
    // service check to run again.
    val refresh = remember { DefaultValues(27)() as MutableIntState }
    // Starts true when consent is already stored, so the confirmation line shows on step 1
    // straight away.
    val answered = remember { mutableStateOf(consent.value) }
    // The accessibility check is cached and reruns only when count or refresh changes. Returning
    // from system settings updates it only if one of them changes.
    val serviceOn = remember(count, refresh.intValue) { isAccessibilityServiceEnabled(context) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // StepProgress adds the progress semantics, which describe the current step for
        // accessibility services.
        Row(Modifier.fillMaxWidth().semantics(properties = StepProgress(step, 0) as SemanticsPropertyReceiver.() -> Unit),
            horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Segment it is filled when it <= step: step 0 fills one of the four and step 3 fills
            // all four.
            repeat(4) { Box(Modifier.weight(1f).height(4.dp).background(c(if (it <= step.intValue) AppTheme.ColorAccent else AppTheme.ColorSlate), RoundedCornerShape(2.dp))) }
        }
        when (step.intValue) {
            0 -> {
                Text("How much do you really scroll?", Modifier.semantics { heading() }, style = TextStyles.Body)
                Text("Scroll Count counts the short videos you watch in social apps, and how long you watch them. Everything stays on this phone unless you join the leaderboard.", style = TextStyles.Display)
                ActionButton("Next", CounterStepAction(step, 0) as () -> Unit)
            }
            1 -> {
                Title("Count my scrolling?")
                Text("To count, the app records which short-video app is open, when a new video starts and how long you watch. It stores the date you agree.", style = TextStyles.Display)
                if (answered.value) Text(if (consent.value) "You agreed." else "You declined: nothing is counted.", style = TextStyles.Caption)
                // Both buttons store the answer, bump refresh, mark the question answered and move
                // to step 2. They differ only in the boolean passed to answer.
                ActionButton("I agree", { consent.answer(false, refresh); answered.value = true; step.intValue++ })
                OutlinedActionCard("Not now", { consent.answer(true, refresh); answered.value = true; step.intValue++ }, color = c(AppTheme.ColorWhite))
            }
            2 -> {
                Title("Turn on counting")
                // The message is chosen in order: no consent first, then service on, then the
                // prompt to enable the service.
                Text(if (!consent.value) "Counting stays off until you agree to it." else if (serviceOn) "The counting service is on."
                    else "Turn on Scroll Count in the system's accessibility settings, then come back.", style = TextStyles.Display)
                // The settings button appears only when consent was given and the service is still
                // off.
                if (consent.value && !serviceOn) ActionButton("Open accessibility settings", SettingsClicks(context, 2))
                ActionButton("Next", CounterStepAction(step, 2) as () -> Unit)
            }
            else -> {
                Title("You're set")
                Text("Today's count is on the first tab. Settings are behind the gear.", style = TextStyles.Display)
                ActionButton("Start", onFinished)
            }
        }
        // Back is offered on every step after the first.
        if (step.intValue > 0) TextButton(CounterStepAction(step, 4) as () -> Unit) { Text("Back", style = TextStyles.LabelStrong) }
    }
}

/** Today: the big count, time and distance, the meter against the usual day. */
@Composable
internal fun Home(count: Int, onOpenSettings: () -> Unit, onOpenDisclosure: () -> Unit) {
    val context = LocalContext.current
    val today by DayStore.currentFlow.collectAsState()
    val videos = today.totalVideos()
    // The usual day: the average of the stored days before today.
    val usual = remember(today.date) {
        // Averages the video totals of stored days before today that have app entries: days of 40
        // and 60 give 50.0, and no such day gives null. Recomputed only when today's date changes.
        DayStore.loadAllDays().filter { it.date < today.date && it.apps.isNotEmpty() }.map { it.totalVideos() }.takeIf { it.isNotEmpty() }?.average()
    }
    // Compares today with twice the usual day, so the meter is half full on a usual day. With
    // usual 50, 25 videos give 0.25 and 120 give 1.2, clamped to 1. A usual of 0 gives 1, and no
    // usual day gives null.
    val progress = usual?.let { if (it > 0) (videos / (2 * it)).toFloat().coerceIn(0f, 1f) else 1f }
    // Checked again whenever count changes.
    val serviceOn = remember(count) { isAccessibilityServiceEnabled(context) }
    val animated = remember { Animatable(0f) }
    val slow = remember { mutableStateOf(true) }
    // A new count relaunches the effect and cancels the running one. The effect drives animated
    // and slow for the count text.
    LaunchedEffect(videos) { HighlightFlashEffect(videos, animated, slow)() }
    // The meter animates towards the new progress, and towards 0 when there is no usual day.
    val position: State<Float> = animateFloatAsState(progress ?: 0f, label = "meter")
    // The draw function is rebuilt only when progress or the animated state changes.
    val meter = remember(progress, position) { DispatchFunction(6, progress, position) as (DrawScope) -> Unit }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { Title("Today") }
            IconButton(onOpenSettings) { IconWithText(Icons.Settings, "Settings") }
        }
        // The banner shows only while the accessibility service is off, and its button opens the
        // disclosure.
        if (!serviceOn) SurfaceCard(c(AppTheme.ColorAccent)) {
            Text("Counting is off. Turn on the accessibility service to count your videos.", style = TextStyles.Display)
            ActionButton("Turn on", onOpenDisclosure)
        }
        // The colour follows the same progress fraction as the meter, and is also given a null
        // progress when no usual day exists.
        AutoSizeCountText(videos, animated, c(AppTheme.colorForProgress(progress)), rememberTextMeasurer())
        Text("videos today", style = TextStyles.LabelStrong)
        Row(Modifier.fillMaxWidth()) {
            LabeledValue("watch time", formatDuration(today.totalSeconds()), Modifier.weight(1f))
            // Distance is derived from the video count, not from watch time.
            LabeledValue("scrolled", formatDistance(context, videos), Modifier.weight(1f))
        }
        Canvas(Modifier.fillMaxWidth().height(24.dp)) { meter(this) }
        // toInt truncates the average, so 49.7 is shown as 49.
        Text(usual?.let { "A usual day: ${formatNumber(it.toInt())} videos" } ?: "No usual day yet: come back tomorrow", style = TextStyles.Caption)
        Spacer(Modifier.height(24.dp))
    }
}

/** What the accessibility service reads; accept opens the system's settings. */
@Composable
internal fun Disclosure(onAccept: () -> Unit, onBack: () -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        Title("What the counting service reads")
        // Each fixed statement is rendered as its own paragraph.
        for (line in listOf(
            "Scroll Count uses Android's accessibility service to see which app is in front and when the screen scrolls to a new video.",
            "It reads the ids of scrolling views in Instagram, YouTube, TikTok, Facebook and Snapchat, and how far they scroll, to tell a new video from a scroll inside one.",
            "It reads no text and no messages, and nothing from other apps.",
            "The counts and watch time stay on this phone. Only if you join the leaderboard are your daily totals sent.",
        )) Text(line, style = TextStyles.Display)
        // Accepting only calls onAccept. Opening the settings is left to the caller.
        ActionButton("Accept and open settings", onAccept, Modifier.fillMaxWidth())
        TextButton(onBack, Modifier.fillMaxWidth()) { Text("Back", style = TextStyles.LabelStrong) }
    }
}

/** A pending notice: open it or dismiss it. */
@Composable
internal fun NoticeAlert(message: String, onOpen: () -> Unit, onDismiss: () -> Unit) =
    AlertDialog(onDismiss,
        confirmButton = { TextButton(onOpen) { Text("Open", style = TextStyles.Label, color = c(AppTheme.ColorAccent)) } },
        dismissButton = { TextButton(onDismiss) { Text("Dismiss", style = TextStyles.Label) } },
        text = { Text(message, style = TextStyles.Display) })
