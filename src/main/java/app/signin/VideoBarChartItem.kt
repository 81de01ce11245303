/*
 * Renders a chart section for a list of days: a heading, a bar chart of each day's total videos
 * with a spoken description, and a caption giving the daily average. Bar labels and the spoken
 * description use the same per-day text: "Today" for the current date and the locale's narrow
 * weekday name otherwise.
 */
package app.signin

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.TextStyles
import com.valvaza.data.Day
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

internal class VideoBarChartItem(
    private val days: List<Day>,
    private val today: LocalDate,
    private val averagePerDay: Double,
) {
    @Composable
    operator fun invoke() {
        SettingsUtils.SectionLabel(
            text = "Last 14 days",
            modifier = Modifier.padding(top = 4.dp),
        )

        // One bar per day in list order, so values and labels line up by index.
        val chartVideoCounts = days.map { it.totalVideos() }
        val chartDayLabels: List<String> = days.map {
            if (it.parseDate() == today) {
                "Today"
            } else {
                it.parseDate().dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault())
            }
        }
        // Plain-text description of the days for screen readers
        val describeDay = remember(today) {
            { day: Day ->
                if (day.parseDate() == today) {
                    "Today"
                } else {
                    day.parseDate().dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault())
                }
            }
        }
        // For example, three days ending today give "M. T. Today" in an English locale; the
        // description then adds a period before the sentence about the average.
        val chartDescription = days.joinToString(separator = ". ", transform = describeDay)
        // toInt truncates, so an average of 12.7 reads as 12. The integer format adds the locale's
        // grouping, for example 1,234.
        val averagePerDayFormatted = NumberFormat.getIntegerInstance().format(averagePerDay.toInt())

        SettingsUtils.BarChart(
            columnValues = chartVideoCounts,
            columnLabels = chartDayLabels,
            contentDescription = "Bar chart of videos per day for the last 14 days. " +
                    "$chartDescription. " +
                    "Dashed line is your average, $averagePerDayFormatted a day.",
            maxValue = ScrollUtils.maxValue(days),
            typicalHorizontalAxisValue = averagePerDay,
        )

        // Explain the meaning of the dashed line on the chart
        Text(
            text = "Dashed line: your average, " +
                    "${NumberFormat.getIntegerInstance().format(averagePerDay.toInt())} a day",
            modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
            style = TextStyles.Caption,
        )
    }
}
