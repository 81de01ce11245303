package app.api

import android.content.Context
import app.core.AppContext

/** last-resort crash handler that writes a local report when crash reports are
 * enabled, then hands the crash to whatever handler was installed before us.
 * any failure while writing the report is ignored. */
class CrashReportHandler(
    private val context: Context,
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Any failure while reading prefs or recording is swallowed, so the previous handler
        // always still runs.
        runCatching {
            val prefs = AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE)
            // Reports are on unless the user has turned them off.
            if (prefs.getBoolean("crash_reports", true)) {
                AppContext.recordCrash(context, throwable)
            }
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
