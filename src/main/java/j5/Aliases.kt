package j5

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkManager

// WorkManager under the shrunk names; policies come as ordinal + 1 (the shrunk build's enum form).
object s_2 {
    @JvmStatic fun Q(context: Context): WorkManager = WorkManager.getInstance(context)
}

fun WorkManager.P(name: String, policy: Int, request: PeriodicWorkRequest): Operation =
    enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.entries[policy - 1], request)

/** WorkContinuationImpl(workManager, name, policy, work, no parents). */
fun p_2(workManager: WorkManager, name: String, policy: Int, work: List<OneTimeWorkRequest>, @Suppress("UNUSED_PARAMETER") parents: Int): WorkContinuation =
    workManager.beginUniqueWork(name, ExistingWorkPolicy.entries[policy - 1], work)

fun WorkContinuation.u0(): Operation = enqueue()

/** coerceIn(value, min, max) */
object u_2 { @JvmStatic fun n(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max) }
