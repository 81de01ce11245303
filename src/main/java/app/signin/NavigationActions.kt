package app.signin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme.ColorNavy
import app.theme.ColorTeal
import app.theme.ColorWhite
import app.ui.AppTheme
import app.ui.TextStyles
import com.valvaza.data.AppDay
import com.valvaza.data.Day
import java.time.LocalDate

/** Shared pieces of the app's screens. */
object NavigationActions {

    /**
     * One day of the history list: its label, videos and time, and a bar against the average
     * (yellow at the average). Selected, it shows the apps, most videos first.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun DayRow(day: Day, today: LocalDate, averagePerDay: Double, selected: Boolean, onClick: () -> Unit) {
        val videos = day.totalVideos()
        val progress = if (averagePerDay > 0) (videos / (2 * averagePerDay)).toFloat().coerceIn(0f, 1f) else if (videos > 0) 1f else 0f
        Column(
            Modifier.fillMaxWidth().padding(vertical = 3.dp)
                .background(if (selected) ColorTeal else Color.Transparent, RoundedCornerShape(6.dp))
                .selectable(selected, role = Role.Button, onClick = onClick)
                .padding(horizontal = 10.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(formatDateLabel(day.parseDate(), today), Modifier.weight(1f), style = TextStyles.Label.copy(color = ColorWhite))
                Text("${formatNumber(videos)} videos · ${formatDuration(day.totalSeconds())}", style = TextStyles.Display)
            }
            Box(Modifier.fillMaxWidth().height(4.dp).background(ColorNavy, RoundedCornerShape(2.dp))) {
                Box(Modifier.fillMaxWidth(progress).height(4.dp)
                    .background(Color(AppTheme.colorForProgress(progress).toULong()), RoundedCornerShape(2.dp)))
            }
            if (selected) {
                if (day.apps.isEmpty()) Text("Nothing counted this day", style = TextStyles.Caption)
                day.apps.entries.sortedWith(AppDayDescendingComparator() as Comparator<Map.Entry<*, AppDay>>).forEach { (app, d) ->
                    Row(Modifier.fillMaxWidth()) {
                        Text(appName(app.toString()), Modifier.weight(1f), style = TextStyles.Caption)
                        Text("${formatNumber(d.videos)} videos · ${formatDuration(d.seconds)}", style = TextStyles.Caption)
                    }
                }
            }
        }
    }
}

/** A SocialApp's name as shown: "TIKTOK" -> "Tiktok". */
internal fun appName(name: String) = name.lowercase().replaceFirstChar { it.titlecase() }
