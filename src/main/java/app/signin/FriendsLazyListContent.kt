/*
 * Fills a lazy list in a fixed order: a history header, a summary bar chart built from items, an
 * every-day header, one row per Day in entries, and a date-range footer.
 */
package app.signin

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.dates.DateRangeContent
import app.lists.IndexedListLambda
import app.lists.KeyedIndexLambda
import com.valvaza.data.Day
import java.time.LocalDate

/**
 * items feeds only the summary chart and entries feeds only the rows; both are cast to List<Day>,
 * so every element must be a Day.
 */
@Suppress("UNCHECKED_CAST")
class FriendsLazyListContent(
    val entries: List<*>,
    val items: List<*>,
    val fromDate: LocalDate,
    val goal: Double,
    val selectedState: MutableState<*>,
    val toDate: LocalDate
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val listContent = p1 as LazyListScope
        listContent.item(content = historyHeaderItem)
        val summary = VideoBarChartItem(items as List<Day>, fromDate, goal)
        listContent.item { summary() }
        listContent.item(content = everyDayHeaderItem)
        // Day -> date, as UiLambda(7) (not joined yet)
        val keySelector: (Any?) -> Any = { (it as Day).date }
        val count = entries.size
        // One row per entry, keyed by the entry.
        val key = KeyedIndexLambda(3, keySelector, entries)
        val contentType = IndexedListLambda(2, entries)
        val rowContent = DayListItem(entries as List<Day>, fromDate, goal, selectedState as MutableState<String?>)
        listContent.items(count, key, contentType) { rowContent(it) }
        // The footer receives toDate before fromDate, the reverse of the order the chart and the
        // rows take them in.
        val footer = DateRangeContent(1, toDate, fromDate)
        listContent.item { footer() }
        return Unit
    }
}
