/*
 * Sets up app-wide state once per process start, then schedules background work. A crash handler
 * is installed and DayStore and BackendApi are initialised. Cached surface rules are loaded from
 * detectors.json into SurfaceRules, with null used when the file is absent or cannot be parsed.
 * The "overlay" preference is copied into ScrollService, and a running overlay is hidden when it
 * is off. An hourly sync and a daily rules refresh are enqueued, and any saved crash files are
 * either uploaded or deleted, depending on the "crash_reports" preference.
 */
package com.valvaza

import android.app.Application
import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.api.BackendApi
import app.api.CrashReportHandler
import app.api.FileNameComparator
import app.api.JsonFileFilter

import app.core.AppContext

import app.stats.DayStore

import app.surface.SurfaceRuleParser
import app.surface.SurfaceRules

import com.valvaza.net.CrashUploadWorker
import com.valvaza.net.DetectorRulesWorker
import com.valvaza.net.SyncWorker
import com.valvaza.service.ScrollService

import java.io.File
import java.util.concurrent.TimeUnit

open class ScrollCountApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // Set the shared context unless it has been set already
        try {
            // Reading the property throws when it has not been assigned, so this read alone
            // decides whether the catch sets it; a context assigned earlier is kept.
            AppContext.ctx
        } catch (e: UninitializedPropertyAccessException) {
            AppContext.ctx = applicationContext
        }

        // 1. Initialize basic components
        val ctx = applicationContext
        // The current default handler is read before the new one is installed, so that previous
        // handler is the one passed to CrashReportHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(ctx, Thread.getDefaultUncaughtExceptionHandler()))
        DayStore.init(this)
        BackendApi.appContext = applicationContext

        // 2. Load surface rules from the cached file
        val detectorsFile = File(filesDir, "detectors.json")
        // Both the inner try and runCatching turn failures into null, so a read error or malformed
        // JSON leaves SurfaceRules set to null instead of aborting startup.
        val cachedRules = runCatching {
            if (detectorsFile.exists()) {
                val cachedStr = detectorsFile.readText()
                try {
                    SurfaceRuleParser.parse(cachedStr)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }.getOrNull()
        SurfaceRules.setRules(cachedRules)

        // 2.1 Overlay enabled flag
        ScrollService.enabled = AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("overlay", true)
        if (!ScrollService.enabled) {
            val instance = ScrollService.instance
            if (instance != null) {
                instance.overlay?.setVisible(false)
            }
        }

        // 3. Schedule recurring background jobs
        val syncBuilder = PeriodicWorkRequest.Builder(SyncWorker::class.java, 1, TimeUnit.HOURS)
        // Only a connected network is required; the charging, idle, battery and storage flags are
        // off and no content-URI triggers are set.
        syncBuilder.setConstraints(Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, LinkedHashSet<Nothing>().toSet()))
        val syncRequest = syncBuilder.build()
        // UPDATE applies this request to an already scheduled "sync" job rather than ignoring it.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("sync", ExistingPeriodicWorkPolicy.UPDATE, syncRequest)

        val detectorsBuilder = PeriodicWorkRequest.Builder(DetectorRulesWorker::class.java, 1, TimeUnit.DAYS)
        detectorsBuilder.setConstraints(Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, LinkedHashSet<Nothing>().toSet()))
        val detectorsRequest = detectorsBuilder.build()
        // KEEP leaves an existing "detectors" schedule untouched, so each launch does not restart
        // its daily period.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("detectors", ExistingPeriodicWorkPolicy.KEEP, detectorsRequest)

        // 4. Upload pending crash reports, or delete them when reporting is off
        val crashDir = File(filesDir, "crashes")
        // A missing directory makes listFiles return null, which becomes an empty list and skips
        // the block below.
        val crashFiles = crashDir.listFiles(JsonFileFilter())?.sortedWith(FileNameComparator()) ?: emptyList()

        if (crashFiles.isNotEmpty()) {
            val crashPrefs = AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE)
            if (crashPrefs.getBoolean("crash_reports", true)) {
                val crashBuilder = OneTimeWorkRequest.Builder(CrashUploadWorker::class.java)
                crashBuilder.setConstraints(Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, LinkedHashSet<Nothing>().toSet()))
                val crashRequest = crashBuilder.build()
                // KEEP leaves a still-pending "crash-upload" job in place rather than replacing it
                // on a later launch.
                WorkManager.getInstance(this).beginUniqueWork("crash-upload", ExistingWorkPolicy.KEEP, listOf(crashRequest)).enqueue()
            } else {
                crashFiles.forEach { it.delete() }
            }
        }
    }
}
