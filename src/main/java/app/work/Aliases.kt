@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work

import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest
import androidx.work.impl.model.WorkSpec
import java.util.concurrent.TimeUnit

// WorkManager's requests and their builders.

/** PeriodicWorkRequest.Builder; the repeat interval is one [unit]. */
fun v_2(workerClass: Class<out ListenableWorker>, unit: TimeUnit) = PeriodicWorkRequest.Builder(workerClass, 1, unit)
fun v_2(workerClass: Class<out ListenableWorker>) = OneTimeWorkRequest.Builder(workerClass)

val WorkRequest.Builder<*, *>.b: WorkSpec get() = workSpec
fun WorkRequest.Builder<*, *>.b(): WorkRequest = build()
var WorkSpec.j: Constraints
    get() = constraints
    set(value) { constraints = value }
