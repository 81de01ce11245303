/*
 * Compares by kind: 0 orders BoardEntry by lowercased display name, 1 orders Day by date, others
 * by map-entry key.
 */
package app.stats

import com.valvaza.data.BoardEntry
import com.valvaza.data.Day
import java.util.Locale

class SortComparator(private val kind: Int) : Comparator<Any> {

    override fun compare(other: Any, thatObject: Any): Int = when (kind) {
        0 -> (other as BoardEntry).displayName.lowercase(Locale.ROOT)
            .compareTo((thatObject as BoardEntry).displayName.lowercase(Locale.ROOT))
        // DayStore stores dates as LocalDate.toString, so text order is date order; loadAllDays
        // sorts with kind 1.
        1 -> ((other as Day).date).compareTo((thatObject as Day).date)
        else -> ((other as Map.Entry<Comparable<Any>, Any>).key)
            .compareTo((thatObject as Map.Entry<Comparable<Any>, Any>).key)
    }
}
