package app.stats

import app.surface.SocialApp
import com.valvaza.data.AppDay
import com.valvaza.data.Day

/** Aggregates over a set of day records for a period. */
data class DaySummary(
    val days: ArrayList<Day>,
    val videos: Int,
    val seconds: Long,
    val perApp: LinkedHashMap<SocialApp, AppDay>,
    val hours: ArrayList<Int>,
    val lowest: Day?,
    val highest: Day?,
) {
    /**
     * An empty window gives 0.0 instead of dividing by zero; 90 videos over 3 days gives 30.0.
     */
    val averageVideosPerDay: Double get() = if (days.isEmpty()) 0.0 else videos.toDouble() / days.size
    /** Hour of day (0-23) with the most videos across the window, or null if nothing. */
    val peakHour: Int? get() = hours.indices.maxByOrNull { hours[it] }?.takeIf { hours[it] > 0 }

    override fun toString(): String =
        "Summary(days=$days, videos=$videos, seconds=$seconds, perApp=$perApp, hours=$hours, lowest=$lowest, highest=$highest)"
}

/**
 * Sums the stored [allDays] whose dates fall in [period]'s range ending on [today] (ALL starts at the
 * first stored day). Per-app totals come most videos first; hours are summed hour by hour.
 */
@Suppress("UNCHECKED_CAST")
fun summarize(allDays: List<Day>, period: Period, today: java.time.LocalDate): DaySummary {
    val range = period.range(today, allDays.minOfOrNull { it.parseDate() } ?: today)
    val days = allDays.filterTo(ArrayList()) { it.parseDate() in range }
    val apps = HashMap<SocialApp, AppDay>()
    val hours = ArrayList(List(24) { 0 })
    for (day in days) {
        day.apps.forEach { (app, d) -> val sum = apps[app] ?: AppDay(); apps[app] = AppDay(sum.videos + d.videos, sum.seconds + d.seconds) }
        day.hours.take(24).forEachIndexed { hour, n -> hours[hour] += n }
    }
    val perApp = LinkedHashMap<SocialApp, AppDay>()
    apps.entries.sortedWith(app.signin.AppDayDescendingComparator() as Comparator<Map.Entry<SocialApp, AppDay>>).forEach { perApp[it.key] = it.value }
    return DaySummary(days, days.sumOf { it.totalVideos() }, days.sumOf { it.totalSeconds() }, perApp, hours,
        days.minByOrNull { it.totalVideos() }, days.maxByOrNull { it.totalVideos() })
}
