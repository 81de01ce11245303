/*
 * WorkManager job that refreshes the detector rules through AuthRepository, then reports success
 * or asks for a retry.
 */
package com.valvaza.net

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.api.AuthRepository

/**
 * Refreshes the detector rules; any failure returns retry.
 */
class DetectorRulesWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    /**
     * Any exception thrown by the refresh becomes Result.retry, never Result.failure.
     */
    override suspend fun doWork(): Result = runCatching {
        AuthRepository.refreshDetectors(applicationContext)
        Result.success()
    }.getOrElse { Result.retry() }
}
