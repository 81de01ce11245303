/*
 * Turns a seconds count into locale-formatted text: 7500 gives 2h 5m, 300 gives 5m, 42 gives 42s,
 * and negative counts give 0s.
 */
package app.signin

import java.text.NumberFormat

fun formatDuration(totalSeconds: Long): String {
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds
    return when {
        hours > 0 -> "${formatNumber(hours)}h ${formatNumber(minutes)}m"
        minutes > 0 -> "${formatNumber(minutes)}m"
        else -> "${formatNumber(if (seconds < 0) 0L else seconds)}s"
    }
}

fun formatNumber(value: Number): String {
    return NumberFormat.getIntegerInstance().format(value)
}
