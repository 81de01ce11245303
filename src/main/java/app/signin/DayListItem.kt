/*
 * Renders the row at a given index of the day list. Selection lives in a shared state holding one
 * date, so selecting a row moves the highlight off the row selected before.
 */
package app.signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.valvaza.data.Day
import java.time.LocalDate

internal class DayListItem(
    private val days: List<Day>,
    private val today: LocalDate,
    private val averagePerDay: Double,
    private val selectedDayState: MutableState<String?>,
) {
    @Composable
    operator fun invoke(index: Int) {
        val day = days[index]
        val selected = selectedDayState.value == day.date
        // Keyed on the day, so the same click lambda is kept until this index shows a different
        // day.
        val onClick = remember(day) {
            {
                selectedDayState.value = day.date
            }
        }
        NavigationActions.DayRow(
            day = day,
            today = today,
            averagePerDay = averagePerDay,
            selected = selected,
            onClick = onClick,
        )
    }
}
