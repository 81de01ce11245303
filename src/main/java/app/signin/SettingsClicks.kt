/*
 * Handles a settings-screen tap chosen by kind, using the stored Context. Kinds 0 and 3 both open
 * the same address through SettingsUtils.openUrl, and kind 1 and any unmatched kind open the app's
 * settings. Kind 2 opens the system accessibility settings, kind 4 shares a file and kind 5 queues
 * background work.
 */
package app.signin

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.stats.BackgroundTask
import app.stats.EventLog
import java.io.File

/** Click handlers for the settings screen's links and tools. */
class SettingsClicks(
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                SettingsUtils.openUrl(
                    context,
                    "https://app-api.example/privacy"
                )
            }

            1 -> {
                SettingsUtils.openAppSettings(context)
            }

            2 -> {
                context.startActivity(Intent("android.settings.ACCESSIBILITY_SETTINGS"))
            }

            3 -> {
                SettingsUtils.openUrl(
                    context,
                    "https://app-api.example/privacy"
                )
            }

            // Shares the local event log file, if there is one.
            4 -> {
                val file = File(context.filesDir, "events.jsonl")
                if (file.exists()) {
                    // The authority packageName + ".files" must match a FileProvider declared by
                    // the app, and events.jsonl must lie under one of that provider's configured
                    // paths, or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(context, context.packageName + ".files", file)
                    val intent = Intent("android.intent.action.SEND").setType("text/plain")
                        .putExtra("android.intent.extra.STREAM", uri).addFlags(1)
                    context.startActivity(Intent.createChooser(intent, "Share event log"))
                }
            }

            5 -> {
                // The BackgroundTask runs on EventLog.ioExecutor, not on the calling thread.
                EventLog.ioExecutor.execute(BackgroundTask(context, 0))
            }

            else -> {
                SettingsUtils.openAppSettings(context)
            }
        }
    }
}
