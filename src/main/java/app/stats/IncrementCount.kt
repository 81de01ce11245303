/*
 * Counts one more video, returning a copy of the day with hour index increased by one and the
 * app's record with videos plus one.
 */
package app.stats

import com.valvaza.data.AppDay
import com.valvaza.data.Day

/** Count one more video in hour [index] of a day. */
class IncrementCount(private val index: Int) : Function2<Day, AppDay, Pair<Day, AppDay>> {
    override fun invoke(
        p1: Day,
        p2: AppDay,
    ): Pair<Day, AppDay> {
        val videos = p2.videos
        val hours = p1.hours.toMutableList()
        // index must lie within the hours list; for example, index 14 holding 3 becomes 4.
        hours[index] = hours[index] + 1
        val newItem = p1.copy(hours = hours)
        val seconds = p2.seconds
        val videos2 = videos + 1
        return Pair(newItem, AppDay(videos2, seconds))
    }
}
