package j5

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkManager

// WorkManager; policies come as ordinal + 1.
object s_2 {
    @JvmStatic fun Q(context: Context): WorkManager = WorkManager.getInstance(context)
}

fun WorkManager.P(name: String, policy: Int, request: PeriodicWorkRequest): Operation =
    enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.entries[policy - 1], request)

/** WorkContinuationImpl(workManager, name, policy, work, no parents). */
fun p_2(workManager: WorkManager, name: String, policy: Int, work: List<OneTimeWorkRequest>, @Suppress("UNUSED_PARAMETER") parents: Int): WorkContinuation =
    workManager.beginUniqueWork(name, ExistingWorkPolicy.entries[policy - 1], work)


object i0_2 {
    /** awaitWithin(future, worker): the future's result, cancelled with the worker */
    @JvmStatic fun a(future: com.google.common.util.concurrent.ListenableFuture<*>, worker: androidx.work.ListenableWorker, cont: kotlin.coroutines.Continuation<Any?>) =
        Class.forName("androidx.work.impl.WorkerWrapperKt").getDeclaredMethod("awaitWithin", com.google.common.util.concurrent.ListenableFuture::class.java,
            androidx.work.ListenableWorker::class.java, kotlin.coroutines.Continuation::class.java).apply { isAccessible = true }.invoke(null, future, worker, cont)
}

/** coerceIn(value, min, max) */
object u_2 { @JvmStatic fun n(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max) }
