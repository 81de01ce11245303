/*
 * Shows a caption naming the first counted day and how many days run from it to today, counting
 * both ends.
 */
package app.dates

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.signin.formatDateLabel
import app.ui.TextStyles
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** Footer of the day list: since when days are counted, and over how many days. */
class DateRangeContent(private val kind: Int, private val firstDay: LocalDate, private val today: LocalDate) {
    @Composable
    operator fun invoke() {
        // Both ends are counted: firstDay equal to today gives 1 ("1 day"), and firstDay three
        // days earlier gives 4.
        val days = ChronoUnit.DAYS.between(firstDay, today) + 1
        Text(
            "Counting since ${formatDateLabel(firstDay, today)} ($days ${if (days == 1L) "day" else "days"})",
            Modifier.padding(top = 16.dp, bottom = 24.dp),
            style = TextStyles.Caption,
        )
    }
}
