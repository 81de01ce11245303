/*
 * Checks that summarize keeps only the stored days inside a Period's window ending on a fixed
 * today, and derives every figure from those days alone: the totals, a per-app map ordered by
 * videos, the 24-hour histogram, the peak hour, and the lowest and highest day. Each fixture day
 * puts all its videos into one chosen hour, so the hour totals can be read straight off the list.
 */
package app.stats

import app.surface.SocialApp.INSTAGRAM
import app.surface.SocialApp.TIKTOK
import app.surface.SocialApp.YOUTUBE
import com.valvaza.data.AppDay
import com.valvaza.data.Day
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DaySummaryTest {
    private val today = LocalDate.of(2026, 3, 31)
    /**
     * Flips each AppDay-to-app pair into the map and fills only the slot named by hour, with the
     * sum of the day's videos; day(29, …) gets 2 + 7 = 9 at hour 3.
     */
    private fun day(ago: Long, vararg apps: Pair<AppDay, app.surface.SocialApp>, hour: Int = 0) =
        Day(today.minusDays(ago).toString(), apps.associate { it.second to it.first }, List(24) { if (it == hour) apps.sumOf { a -> a.first.videos } else 0 })

    // Oldest first, as DayStore.loadAllDays gives them
    private val days = listOf(
        day(45, AppDay(9, 90) to TIKTOK, hour = 1),
        day(30, AppDay(5, 50) to YOUTUBE, hour = 2),
        day(29, AppDay(2, 20) to TIKTOK, AppDay(7, 70) to INSTAGRAM, hour = 3),
        day(7, AppDay(4, 40) to TIKTOK, hour = 4),
        day(6, AppDay(1, 10) to YOUTUBE, hour = 5),
        day(0, AppDay(3, 30) to TIKTOK, AppDay(5, 60) to YOUTUBE, hour = 5),
    )

    @Test
    fun periodRangesEndOnTodayAndIncludeTheirFirstDay() {
        val week = summarize(days, Period.WEEK, today) // 6 days ago is in, 7 is out
        assertEquals(listOf(days[4], days[5]), week.days)
        // Videos are 1 + 3 + 5 = 9 and seconds 10 + 30 + 60 = 100; the average divides by the 2
        // days present, not by 7.
        assertEquals(9, week.videos); assertEquals(100L, week.seconds); assertEquals(4.5, week.averageVideosPerDay, 0.0)
        // YOUTUBE sums to 6 videos and 70 seconds while TIKTOK has 3 and 30, so YOUTUBE comes
        // first.
        assertEquals(listOf(YOUTUBE to AppDay(6, 70), TIKTOK to AppDay(3, 30)), week.perApp.toList())
        assertEquals(5, week.peakHour); assertEquals(days[4], week.lowest); assertEquals(days[5], week.highest)
        val month = summarize(days, Period.MONTH, today) // 29 days ago is in, 30 is out
        assertEquals(days.subList(2, 6), month.days)
        assertEquals(listOf(TIKTOK, INSTAGRAM, YOUTUBE), month.perApp.keys.toList()) // 9, 7, 6 videos
        assertEquals(listOf(days[5]), summarize(days, Period.TODAY, today).days)
    }

    @Test
    fun allStartsAtTheFirstStoredDay() {
        val all = summarize(days, Period.ALL, today)
        assertEquals(days, all.days)
        assertEquals(36, all.videos)
        // Hour 3 holds 2 + 7 and hour 5 holds 1 + 8, so both reach 9, as hour 1 does.
        assertEquals(listOf(0, 9, 5, 9, 4, 9) + List(18) { 0 }, all.hours)
        assertEquals(1, all.peakHour) // hours 1, 3 and 5 tie: the earliest
        assertEquals(days[0], all.highest) // ties with days[2]: the older
    }

    @Test
    fun emptyWindowGivesZerosAndNoDays() {
        val none = summarize(days.subList(0, 2), Period.MONTH, today)
        assertEquals(0, none.days.size); assertEquals(0, none.videos); assertEquals(0.0, none.averageVideosPerDay, 0.0)
        assertNull(none.peakHour); assertNull(none.lowest); assertNull(none.highest)
        assertEquals(0, none.perApp.size)
        assertEquals(0, summarize(emptyList(), Period.ALL, today).days.size)
    }
}
