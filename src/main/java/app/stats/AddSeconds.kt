/*
 * Returns the day unchanged and a new AppDay whose seconds grow by the constructor's amount while
 * the video count is kept, in the shape DayStore.updateAppDay takes.
 */
package app.stats

import com.valvaza.data.AppDay
import com.valvaza.data.Day

/** Add watch time to a day's app stats. */
class AddSeconds(private val seconds: Long) : Function2<Day, AppDay, Pair<Day, AppDay>> {

    override fun invoke(p1: Day, p2: AppDay): Pair<Day, AppDay> {
        val durationSeconds = p2.seconds
        val videos = p2.videos
        val durationSeconds2 = durationSeconds + seconds
        return Pair(p1, AppDay(videos, durationSeconds2))
    }
}
