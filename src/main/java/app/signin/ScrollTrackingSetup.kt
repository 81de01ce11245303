package app.signin

import android.content.Context
import app.stats.EventLog
import com.valvaza.service.ScrollService
import java.io.File

fun shareCode(context: Context, code: String) {
    shareText(context, codeMessage(code))
}

/**
 * Turns scroll tracking on or off: points the event log at its file, publishes the new
 * state, and lets a running service pick it up.
 */
fun setScrollTrackingEnabled(context: Context, enabled: Boolean) {
    // The log file is assigned before the enabled flag changes, so anything reacting to the flag
    // already finds the file set.
    EventLog.logFile = File(context.filesDir, "events.jsonl")
    EventLog.enabledFlow.value = enabled
    // Does nothing when no service instance exists.
    ScrollService.instance?.updateEventTypes()
}
