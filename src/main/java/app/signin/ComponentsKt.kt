/*
 * Shared Compose building blocks for the settings and stats screens: rows, buttons, cards, a tab
 * bar, a bar chart, an animated badge and a progress bar. Below them are plain helpers that start
 * system intents, check whether ScrollService is on as an accessibility service, and format
 * distances, hours and dates for the default locale. The composables take colours from app.theme
 * and text styles from TextStyles. The only state they keep is remembered animations and text
 * measurers. The Raw functions at the end are exported under the JVM names of the composables they
 * wrap, and they unpack a colour passed as a Long (and a size passed as a Float) before
 * delegating.
 */
@file:JvmName("ComponentsKt")

package app.signin

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.stats.Period as TabOption
import app.theme.AppFontFamily
import app.theme.ColorAccent
import app.theme.ColorGrey
import app.theme.ColorMuted
import app.theme.ColorNavy
import app.theme.ColorOnAccent
import app.theme.ColorTeal
import app.theme.ColorWhite
import app.ui.Icons
import app.ui.TextStyles
import com.valvaza.service.ScrollService
import java.text.NumberFormat
import java.time.LocalDate
import java.time.LocalTime
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt

val DefaultSpacing = 20f

/**
 * Grey used as the outline of OutlinedActionCard when its colour is white, and as the border of an
 * unchecked SwitchRow switch.
 */
val DefaultColor = Color(0xFF6B6B72)

/**
 * Tappable settings row with a leading icon, a title, an optional subtitle and a trailing chevron;
 * the title takes color directly.
 */
@Composable
fun SettingsItemWithIcon(
    icon: ImageVector,
    title: String,
    onClick: () -> Unit,
    subtitle: String? = null,
    color: Color = ColorWhite,
    enabled: Boolean = true
) {
    Row(
        modifier =
            Modifier.fillMaxWidth().heightIn(min = 56.dp).clickable(
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            ).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        // The default white colour is swapped for grey on the icon only, so plain rows get a grey
        // icon next to a white title, while a coloured row tints both the same.
        IconWithText(icon = icon, tint = color.let { c -> if (c == ColorWhite) ColorGrey else c })

        Spacer(Modifier.width(16.dp))

        // The weighted column takes all remaining width, which pushes the chevron to the end of
        // the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, style = TextStyles.Display.copy(color = color))
            subtitle?.let { Text(it, style = TextStyles.Caption) }
        }

        // A disabled row drops the chevron and ignores taps.
        if (enabled)
            IconWithText(
                icon = Icons.Chevron,
                tint = ColorGrey,
                size = 20.dp
            )
    }
}

/**
 * Draws one bar per entry in values, scaled against a rounded axis maximum, with a text label
 * under each bar, the bar at highlightIndex in the accent colour and an optional horizontal goal
 * line; the whole chart is exposed to accessibility only as summary.
 */
@Composable
fun drawBarChart(
    values: List<Int>,
    labels: List<String>?,
    summary: String,
    modifier: Modifier = Modifier,
    highlightIndex: Int?,
    goal: Double? = null,
    barWidth: Float = 150f
) {
    val measurer = rememberTextMeasurer()
    val labelStyle = remember { TextStyle(color = ColorGrey, fontSize = 11.sp, fontFamily = AppFontFamily) }
    val highlightStyle = remember { labelStyle.copy(color = ColorWhite, fontWeight = FontWeight.Bold) }

    // The goal counts toward the maximum so that the goal line never falls above the top of the
    // chart.
    val max = maxOf(values.maxOrNull() ?: 0, goal?.roundToInt() ?: 0)
    // Round the axis maximum up to a "nice" value
    val scale = if (max <= 4) 4 else {
        // Example: max 37 gives log10 1.57, so base is 10, and the first step with step * 10 >= 37
        // is 4.0, giving a scale of 40; max 1000 gives base 1000 and scale 1000; a max of 4 or
        // less, including 0 for empty data, uses 4, which keeps the divisor non-zero.
        val base = 10.0.pow(floor(log10(max.toDouble())))
        val step = listOf(1.0, 1.2, 1.5, 2.0, 2.5, 3.0, 4.0, 5.0, 6.0, 8.0, 10.0)
            .firstOrNull { it * base >= max } ?: 10.0
        (step * base).roundToInt()
    }

    // Height of the label band under the bars: the label font size converted to dp plus 14dp;
    // barWidth is used as the height in dp of the bar area, not as a width.
    val labelPx = with(LocalDensity.current) { labelStyle.fontSize.toDp() } + 14.dp
    Canvas(
        modifier
            .fillMaxWidth()
            .height(labelPx + barWidth.dp)
            .clearAndSetSemantics { contentDescription = summary }
    ) {
        // Returning here on empty data avoids dividing the width by zero when computing the slot.
        if (values.isEmpty()) return@Canvas
        val chartHeight = barWidth.dp.toPx()
        // Each value gets an equal horizontal slot and its bar fills the left 60% of it; for
        // example, 700px across 7 values gives 100px slots with 60px bars.
        val slot = size.width / values.size
        values.forEachIndexed { index, value ->
            val h = chartHeight * value / scale
            val style = if (index == highlightIndex) highlightStyle else labelStyle

            drawRect(
                color = if (index == highlightIndex) ColorAccent else ColorTeal,
                topLeft = Offset(slot * index, chartHeight - h),
                size = Size(slot * 0.6f, h)
            )

            // The label starts at the baseline, under its bar; a null labels list or a missing
            // index draws an empty string.
            drawText(
                textMeasurer = measurer,
                text = labels?.getOrElse(index) { "" } ?: "",
                style = style,
                topLeft = Offset(slot * index, chartHeight)
            )
        }
        goal?.let {
            // Same proportion as the bars, measured down from the top; for example, goal 30 with
            // scale 40 on 400px puts the line at y = 100.
            val y = chartHeight - chartHeight * it.toFloat() / scale
            drawLine(ColorGrey, Offset(0f, y), Offset(size.width, y))
        }
    }
}

/**
 * Teal rounded card with a 4dp strip of color down its left edge; the content is stacked in a
 * padded column with 8dp gaps.
 */
@Composable
fun SurfaceCard(
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Row(
        modifier
            .fillMaxWidth()
            .background(ColorTeal, RoundedCornerShape(4.dp))
    ) {
        Box(
            Modifier
                .width(4.dp)
                .heightIn(min = 48.dp)
                .background(color, RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp))
        )
        Column(
            Modifier.weight(1f).padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) { content() }
    }
}

/**
 * Filled accent button at least 48dp tall, with muted colours when disabled.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: ImageVector? = null
) {
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ColorAccent,
            contentColor = ColorOnAccent,
            disabledContainerColor = ColorMuted,
            disabledContentColor = ColorGrey
        ),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp)
    ) {
        if (icon != null) {
            // The icon has no content description, so screen readers announce only the text.
            Icon(icon, contentDescription = null)
            Spacer(Modifier.width(8.dp))
        }
        Text(text, style = TextStyles.Label)
    }
}

/**
 * Despite its name, this draws only an icon: text is used as the accessibility description and is
 * never shown.
 */
@Composable
fun IconWithText(
    icon: ImageVector,
    text: String? = null,
    modifier: Modifier = Modifier,
    tint: Color = ColorWhite,
    size: Dp = 24.dp
) {
    Icon(
        imageVector = icon,
        contentDescription = text,
        modifier = modifier.size(size),
        tint = tint
    )
}

@Composable
fun ListDivider(
    modifier: Modifier = Modifier
) {
    HorizontalDivider(modifier = modifier, thickness = 0.dp, color = ColorNavy)
}

// --- Helpers ---

fun openAppSettings(context: Context) {
    // Opens the system app-details screen for this app's own package; nothing is caught here, so
    // an exception from startActivity reaches the caller.
    context.startActivity(
        Intent("android.settings.APPLICATION_DETAILS_SETTINGS", android.net.Uri.parse("package:${context.packageName}"))
    )
}

fun openUrl(context: Context, url: String) {
    // Any failure, such as no app able to handle the URI, is swallowed and nothing opens;
    // FLAG_ACTIVITY_NEW_TASK allows a non-activity context.
    runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

fun shareText(context: Context, text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    // Plain-text share sheet, always titled "Invite friends".
    context.startActivity(Intent.createChooser(intent, "Invite friends"))
}

fun isAccessibilityServiceEnabled(context: Context): Boolean {
    // A live service instance counts as enabled without reading settings.
    if (ScrollService.instance != null) return true
    // The secure setting holds flattened component names separated by colons; if it is absent, no
    // service is enabled.
    val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) ?: return false
    val serviceName = ComponentName(context, ScrollService::class.java)
    // Each entry is parsed back into a ComponentName and compared with this app's ScrollService;
    // entries that fail to parse become null and never match.
    return enabled.split(':').any { ComponentName.unflattenFromString(it) == serviceName }
}

fun formatDistance(context: Context, pixels: Int): String {
    val metrics = context.resources.displayMetrics
    // The input is multiplied by the screen height in pixels, divided by ydpi (pixels per inch) to
    // give inches, then multiplied by 0.0254 to give metres; for example, 100 with a 2400px-high
    // screen at 400 ydpi gives 600 in, which is 15.24 m, shown as "15 m".
    val meters = pixels * metrics.heightPixels / metrics.ydpi * 0.0254 // in -> m
    // From 1000 m up, kilometres are shown with exactly two decimals in the default locale's
    // number format, so 1234.5 m is shown as 1.23 km.
    return if (meters >= 1000.0)
        "${NumberFormat.getNumberInstance().apply { minimumFractionDigits = 2; maximumFractionDigits = 2 }.format(meters / 1000)} km"
    else
        "${NumberFormat.getIntegerInstance().format(meters.roundToInt())} m"
}

fun formatHour(hour: Int): String {
    val locale = java.util.Locale.getDefault()
    // The "j" skeleton asks for the locale's preferred hour form, so 13 is shown with an AM/PM
    // marker in 12-hour locales and as 13 in 24-hour locales.
    val pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, "j")
    // Hours outside 0..23 are clamped rather than rejected, so 25 is shown as 23.
    return LocalTime.of(hour.coerceIn(0, 23), 0).format(java.time.format.DateTimeFormatter.ofPattern(pattern, locale))
}

/**
 * Labels today and the day before with fixed English words; any other date, including future ones,
 * gets a locale-ordered weekday, short month and day from the "EEEMMMd" skeleton.
 */
fun formatDateLabel(date: LocalDate, today: LocalDate): String =
    when (date) {
        today -> "Today"
        today.minusDays(1) -> "Yesterday"
        else -> {
            val locale = java.util.Locale.getDefault()
            date.format(java.time.format.DateTimeFormatter.ofPattern(android.text.format.DateFormat.getBestDateTimePattern(locale, "EEEMMMd"), locale))
        }
    }

/**
 * Rounded progress bar whose fill animates from 0 toward each new non-null value; a null value
 * draws only the track, and the bar is hidden from accessibility.
 */
@Composable
fun ValueSlider(value: Float?, modifier: Modifier = Modifier) {
    val progress = remember { Animatable(0f) }
    // Restarts whenever value changes, animating from the current progress rather than from zero.
    LaunchedEffect(value) { value?.let { progress.animateTo(it) } }
    Canvas(modifier.fillMaxWidth().height(20.dp).clearAndSetSemantics { }) {
        drawRoundRect(color = ColorTeal, cornerRadius = CornerRadius(size.height / 2))
        if (value != null) {
            drawRoundRect(
                color = ColorAccent,
                size = Size(size.width * progress.value.coerceIn(0f, 1f), size.height),
                cornerRadius = CornerRadius(size.height / 2)
            )
        }
    }
}

/**
 * Draws value centred horizontally and slides it from the bottom to the top of a canvas maxHeight
 * dp tall, restarting from the bottom each time value changes.
 */
@Composable
fun ValueBadge(value: Int, color: Color, modifier: Modifier = Modifier, maxHeight: Int = 150) {
    val progress = remember { Animatable(0f) }
    val visible = remember { mutableStateOf(true) }
    LaunchedEffect(value) {
        visible.value = true
        // Snapping back to 0 first is what makes every new value start its rise at the bottom.
        progress.snapTo(0f)
        progress.animateTo(1f)
        visible.value = false
    }
    val measurer = rememberTextMeasurer()
    BoxWithConstraints(modifier.fillMaxWidth()) {
        Canvas(Modifier.fillMaxWidth().height(maxHeight.dp)) {
            // Measured on every draw pass, so the layout always matches the current value and
            // colour.
            val layout = measurer.measure("$value", TextStyle(color = color))
            drawText(
                layout,
                topLeft = Offset(
                    (size.width - layout.size.width) / 2f,
                    (size.height - layout.size.height) * (1f - progress.value)
                )
            )
        }
    }
}

/**
 * Row of equal-width tabs, one per TabOption, with the tab equal to selected shown in white over
 * an accent underline.
 */
@Composable
fun SelectionList(items: List<TabOption>, selected: TabOption, onSelect: (TabOption) -> Unit) {
    Row(Modifier.fillMaxWidth()) {
        items.forEach { item ->
            val isSelected = item == selected
            Column(
                Modifier.weight(1f).heightIn(min = 48.dp).selectable(selected = isSelected, role = Role.Tab) {
                    onSelect(item)
                },
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    item.label,
                    Modifier.padding(vertical = 8.dp),
                    maxLines = 1,
                    style = TextStyles.Label.copy(color = if (isSelected) ColorWhite else ColorGrey)
                )
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(3.dp)
                        .background(if (isSelected) ColorAccent else ColorNavy, RectangleShape)
                )
            }
        }
    }
}

/**
 * Outlined button whose text, icon and border follow color; a white colour gets the DefaultColor
 * grey border instead.
 */
@Composable
fun OutlinedActionCard(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    color: Color = ColorWhite
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = 48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = color, disabledContentColor = ColorGrey),
        border = BorderStroke(1.5.dp, if (color == ColorWhite) DefaultColor else color),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp)
    ) {
        if (icon != null) {
            // The tint is passed explicitly, so the icon keeps color even when the button is
            // disabled.
            Icon(icon, contentDescription = null, tint = color)
        }
        Text(text, style = TextStyles.Label)
    }
}

// Row with a title, an optional description and trailing content
@Composable
fun SettingRow(
    title: String,
    desc: String? = null,
    trailing: @Composable () -> Unit = {}
) {
    // The weighted column fills the width, so trailing content sits at the end of the row.
    Row(
        Modifier.fillMaxWidth().padding(top = 14.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            // Marked as a heading, so screen-reader users can jump between setting titles.
            Text(title, Modifier.semantics { heading() }, style = TextStyles.Label)
            desc?.let { Text(it, style = TextStyles.Caption) }
        }
        trailing()
    }
}

@Composable
fun SectionHeader(text: String, modifier: Modifier = Modifier) =
    Row(
        modifier
            .fillMaxWidth()
            .padding(top = 28.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Accent-styled section title, marked as a heading for accessibility navigation.
        Text(text, Modifier.weight(1f).semantics { heading() }, style = TextStyles.LabelAccent)
    }

@Composable
fun ShimmerPlaceholder(modifier: Modifier) {
    // Opacity swings between 0.35 and 0.8 over 850 ms each way and reverses indefinitely; the
    // placeholder's size comes entirely from modifier.
    val alpha by rememberInfiniteTransition().animateFloat(
        initialValue = 0.35f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(tween(850), RepeatMode.Reverse)
    )
    Box(
        modifier
            .alpha(alpha)
            .background(ColorMuted, RoundedCornerShape(4.dp))
    )
}

@Composable
fun LabeledValue(
    label: String,
    value: String,
    modifier: Modifier,
    color: Color = ColorWhite
) {
    // The descendants are merged, so a screen reader reads the value and its label as one element.
    Column(modifier.semantics(mergeDescendants = true) { }) {
        Text(value, maxLines = 1, style = TextStyles.BodySmall.copy(color = color))
        Text(label, style = TextStyles.Caption)
    }
}

// Row with label on the left and switch on the right
@Composable
fun SwitchRow(
    label: String,
    checked: Boolean,
    onChange: (Boolean) -> Unit,
    description: String?
) =
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .toggleable(value = checked, role = Role.Switch, onValueChange = onChange)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f).padding(end = 12.dp)) {
            Text(label, style = TextStyles.Display)
            description?.let { Text(it, style = TextStyles.Caption) }
        }
        Switch(
            checked = checked,
            onCheckedChange = null,
            colors = SwitchDefaults.colors(
                checkedThumbColor = ColorOnAccent,
                checkedTrackColor = ColorAccent,
                checkedBorderColor = ColorAccent,
                uncheckedThumbColor = ColorGrey,
                uncheckedTrackColor = ColorTeal,
                uncheckedBorderColor = DefaultColor
            )
        )
    }

// The Java restart lambdas pass Color and Dp as raw Long and Float.
@JvmName("ValueBadge") @Composable
fun ValueBadgeRaw(value: Int, color: Long, modifier: Modifier, maxHeight: Int) = ValueBadge(value, Color(color.toULong()), modifier, maxHeight)

/**
 * The composable lambda is cast to a plain composable function type before delegating.
 */
@JvmName("SurfaceCard") @Composable
@Suppress("UNCHECKED_CAST")
fun SurfaceCardRaw(color: Long, modifier: Modifier = Modifier, content: androidx.compose.runtime.internal.ComposableLambda) =
    SurfaceCard(Color(color.toULong()), modifier, content as @Composable () -> Unit)

/**
 * The Float size is taken as a dp value.
 */
@JvmName("IconWithText") @Composable
fun IconWithTextRaw(icon: ImageVector, text: String? = null, modifier: Modifier = Modifier, tint: Long = ColorWhite.value.toLong(), size: Float = 24f) =
    IconWithText(icon, text, modifier, Color(tint.toULong()), size.dp)

/** Java restart lambdas' forms with the colour packed (MultiContent, StyledTextLambda) */
@JvmName("LabeledValue") @Composable
fun LabeledValueRaw(label: String, value: String, modifier: Modifier, color: Long = ColorWhite.value.toLong()) = LabeledValue(label, value, modifier, Color(color.toULong()))

@JvmName("OutlinedActionCard") @Composable
fun OutlinedActionCardRaw(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, icon: ImageVector? = null,
                          color: Long = ColorWhite.value.toLong()) = OutlinedActionCard(text, onClick, modifier, enabled, icon, Color(color.toULong()))

@JvmName("SettingsItemWithIcon") @Composable
fun SettingsItemWithIconRaw(icon: ImageVector, title: String, onClick: () -> Unit, subtitle: String? = null, color: Long = ColorWhite.value.toLong(),
                            enabled: Boolean = true) = SettingsItemWithIcon(icon, title, onClick, subtitle, Color(color.toULong()), enabled)
