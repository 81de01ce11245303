package app.signin

import com.valvaza.data.Day
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt

object ScrollUtils {
    /** A round chart top at or above the busiest day's videos, at least 4 (37 -> 40, 130 -> 150). */
    @JvmStatic
    fun maxValue(days: List<Day>): Int {
        val max = days.maxOfOrNull { it.totalVideos() } ?: 0
        if (max <= 4) return 4
        val base = 10.0.pow(floor(log10(max.toDouble())))
        return (listOf(1.0, 1.2, 1.5, 2.0, 2.5, 3.0, 4.0, 5.0, 6.0, 8.0, 10.0).first { it * base >= max } * base).roundToInt()
    }
}
