package com.valvaza.net

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.api.ApiException
import app.api.BackendApi
import app.api.SyncModeFlagged as NetworkException
import app.core.AppContext
import java.io.File

/**
 * Uploads queued crash files one at a time. On a [NetworkException] or a
 * 429 / 5xx response the file stays in `crashes/` so the next run
 * retries. Any other API error deletes the file so it can't block the
 * queue.
 *
 * Honors the "Crash reports" opt-in (default on): when disabled, any
 * queued crash files are simply deleted unsent.
 */
class CrashUploadWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val ctx = AppContext.ctx
        val enabled = ctx.getSharedPreferences("app", Context.MODE_PRIVATE)
            .getBoolean("crash_reports", true)

        val dir = File(applicationContext.filesDir, "crashes")
        // Sorted by name so uploads follow a stable order. A missing directory gives an empty
        // list, and the run succeeds.
        val files = (dir.listFiles { f -> f.extension == "json" }?.sortedBy { it.name } ?: emptyList())

        if (!enabled) {
            files.forEach { it.delete() }
            return Result.success()
        }

        for (f in files) {
            try {
                BackendApi.reportCrash(f.readText())
                // Deleted only after the call returns, so a throwing upload leaves the file
                // queued.
                f.delete()
            } catch (e: NetworkException) {
                // Stops at the first network error. Files not yet sent wait for the retry.
                return Result.retry()
            } catch (e: ApiException) {
                if (e.code == 429 || e.code >= 500) return Result.retry()
                f.delete() // unrecoverable; drop it
            }
        }
        return Result.success()
    }
}
