package app.stats

import java.time.LocalDate

/** Time window that statistics are aggregated over. */
enum class Period(val label: String) {
    TODAY("Today"),
    WEEK("7 days"),
    MONTH("30 days"),
    ALL("All time"),
    ;

    /** Inclusive date range this period covers, ending on [today]; ALL starts at [firstDay], or at
     *  [today] if that is earlier. */
    fun range(
        today: LocalDate,
        firstDay: LocalDate,
    ): ClosedRange<LocalDate> =
        when (this) {
        TODAY -> today..today
        // Seven days inclusive: if today is the 10th, the range is the 4th to the 10th.
        WEEK -> today.minusDays(6)..today
        MONTH -> today.minusDays(29)..today
        // minOf keeps the range non-empty when firstDay lies after today.
        ALL -> minOf(firstDay, today)..today
        }
}
