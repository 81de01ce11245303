package com.valvaza

import android.app.Application
import android.content.Context

import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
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

import app.work.b
import app.work.j
import app.work.v_2
import j5.P
import j5.p_2
import j5.s_2
import java.io.File
import java.util.concurrent.TimeUnit

open class ScrollCountApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // Set the shared context unless it has been set already
        try {
            // Reading an uninitialized lateinit property throws, so this read only probes; a
            // context set earlier is kept as it is.
            AppContext.ctx
        } catch (e: UninitializedPropertyAccessException) {
            AppContext.ctx = applicationContext
        }

        // 1. Initialize basic components
        val ctx = applicationContext
        // Installed before the later startup steps so that uncaught exceptions from them reach
        // CrashReportHandler; the previous default handler is passed to it.
        Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(ctx, Thread.getDefaultUncaughtExceptionHandler()))
        DayStore.init(this)
        BackendApi.appContext = applicationContext

        // 2. Load surface rules from the cached file
        val detectorsFile = File(filesDir, "detectors.json")
        // A missing file, a read failure or unparsable content all give null, and setRules is
        // still called with that null.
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
        val syncBuilder = v_2(SyncWorker::class.java, TimeUnit.HOURS)
        syncBuilder.b.j = i5.d_2(s5.d_2(null), 2, false, false, false, false, -1L, -1L, LinkedHashSet<Nothing>().toSet())
        val syncRequest = syncBuilder.b() as PeriodicWorkRequest
        s_2.Q(this).P("sync", 3, syncRequest)

        val detectorsBuilder = v_2(DetectorRulesWorker::class.java, TimeUnit.DAYS)
        detectorsBuilder.b.j = i5.d_2(s5.d_2(null), 2, false, false, false, false, -1L, -1L, LinkedHashSet<Nothing>().toSet())
        val detectorsRequest = detectorsBuilder.b() as PeriodicWorkRequest
        s_2.Q(this).P("detectors", 2, detectorsRequest)

        // 4. Upload pending crash reports, or delete them when reporting is off
        val crashDir = File(filesDir, "crashes")
        // listFiles returns null when the directory is missing or unreadable, which becomes an
        // empty list.
        val crashFiles = crashDir.listFiles(JsonFileFilter())?.sortedWith(FileNameComparator()) ?: emptyList()

        // No upload work is enqueued when there are no pending reports.
        if (crashFiles.isNotEmpty()) {
            val crashPrefs = AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE)
            if (crashPrefs.getBoolean("crash_reports", true)) {
                val crashBuilder = v_2(CrashUploadWorker::class.java)
                crashBuilder.b.j = i5.d_2(s5.d_2(null), 2, false, false, false, false, -1L, -1L, LinkedHashSet<Nothing>().toSet())
                val crashRequest = crashBuilder.b() as OneTimeWorkRequest
                p_2(s_2.Q(this), "crash-upload", 2, listOf(crashRequest), 0).enqueue()
            } else {
                // The boolean result of delete is ignored.
                crashFiles.forEach { it.delete() }
            }
        }
    }
}
