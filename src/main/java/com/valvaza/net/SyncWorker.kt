package com.valvaza.net

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.api.BackendApi
import app.sync.CardComponent

/**
 * Runs a sync whenever a backend URL is configured and a user exists;
 * any failure returns retry.
 */
class SyncWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // A blank URL or no stored user_id ends as success, not retry, so no retry is scheduled.
        if (BackendApi.baseUrl.isBlank()) return Result.success()
        BackendApi.getPrefs().getString("user_id", null)
            ?: return Result.success()
        return try {
            CardComponent.sync(applicationContext)
            Result.success()
        } catch (e: Throwable) {
            Result.retry()
        }
    }
}
