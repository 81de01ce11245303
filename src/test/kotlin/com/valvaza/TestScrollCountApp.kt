package com.valvaza

import android.content.Context
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.core.AppContext
import app.stats.DayStore
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The app as Robolectric starts it (it takes Test<App> over the manifest's app): WorkManager in its test mode, which
 * on a device the startup provider sets up before the app's onCreate, then ScrollCountApp.onCreate as in a new process.
 */
class TestScrollCountApp : ScrollCountApp() {
    override fun onCreate() {
        newProcess(this)
        WorkManagerTestInitHelper.initializeTestWorkManager(this, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        super.onCreate()
    }

    companion object {
        private val jvmHandler = Thread.getDefaultUncaughtExceptionHandler()

        /** Robolectric keeps singletons between tests; a new process starts without them. */
        fun newProcess(app: Context) {
            Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
            AppContext.ctx = app
            ReflectionHelpers.setField(DayStore, "appContext", null)
        }

        /** Starts the app again in a new process over the same files, prefs and WorkManager database. */
        fun restart(app: Context) = ScrollCountApp().also {
            newProcess(app)
            ReflectionHelpers.callInstanceMethod<Any>(it, "attach", ClassParameter.from(Context::class.java, app))
            it.onCreate()
        }
    }
}
