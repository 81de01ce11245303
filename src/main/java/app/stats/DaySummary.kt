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
