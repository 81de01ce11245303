/*
 * Calls WorkManager's internal awaitWithin by reflection, and wraps Float.coerceIn, which throws
 * IllegalArgumentException when min exceeds max.
 */
package j5

/**
 * The method is looked up by name and exact parameter types on each call. invoke returns
 * awaitWithin's own return, which can be the suspension marker, and wraps any exception it throws
 * in InvocationTargetException.
 */
object i0_2 {
    /** awaitWithin(future, worker): the future's result, cancelled with the worker */
    @JvmStatic fun a(future: com.google.common.util.concurrent.ListenableFuture<*>, worker: androidx.work.ListenableWorker, cont: kotlin.coroutines.Continuation<Any?>) =
        Class.forName("androidx.work.impl.WorkerWrapperKt").getDeclaredMethod("awaitWithin", com.google.common.util.concurrent.ListenableFuture::class.java,
            androidx.work.ListenableWorker::class.java, kotlin.coroutines.Continuation::class.java).apply { isAccessible = true }.invoke(null, future, worker, cont)
}

/** coerceIn(value, min, max) */
object u_2 { @JvmStatic fun n(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max) }
