package app.signin

import androidx.compose.runtime.MutableState
import app.dates.DateRangeContent
import app.lists.IndexedListLambda
import app.lists.KeyedIndexLambda
import java.time.LocalDate

class FriendsLazyListContent(
    val entries: List<*>,
    val items: List<*>,
    val fromDate: LocalDate,
    val goal: Double,
    val selectedState: MutableState<*>,
    val toDate: LocalDate
) : (Any?) -> Any? {

    /**
     * Items are added in screen order: header, summary, section header, one row per entry, then
     * the date-range footer.
     */
    override fun invoke(p1: Any?): Any? {
        val listContent = p1 as z.f_2
        z.f_2.a(listContent, SettingsUtils.headerItem)
        val summary = SummaryItemContent(items, fromDate, goal)
        // The summary is built from items, not entries.
        z.f_2.a(listContent, d1.f_2(-460207117, summary, true))
        z.f_2.a(listContent, SettingsUtils.sectionHeaderItem)
        val keySelector = ItemKeyLambda(7)
        val count = entries.size
        // One row per entry, keyed by the entry.
        val key = KeyedIndexLambda(3, keySelector, entries)
        val contentType = IndexedListLambda(2, entries)
        val rowContent = EntryRowContent(entries, fromDate, goal, selectedState)
        val row = d1.f_2(802480018, rowContent, true)
        listContent.a.a(count, r5.s_2(key, contentType, row, 10))
        val footer = DateRangeContent(1, toDate, fromDate)
        z.f_2.a(listContent, d1.f_2(-1044978767, footer, true))
        return Unit
    }
}
