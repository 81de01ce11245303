/*
 * Calls ConstraintTrackingWorker's private suspend helper awaitConstraintsNotMet by reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package u5

/** ConstraintTrackingWorker's awaitConstraintsNotMet (private) for a caller that passes its continuation */
object f_2 {
    /**
     * The continuation is passed as the last argument, so the result may be the suspended marker
     * rather than a value.
     */
    @JvmStatic fun a(tracker: androidx.work.impl.constraints.WorkConstraintsTracker, spec: androidx.work.impl.model.WorkSpec, cont: kotlin.coroutines.Continuation<Any?>) =
        Class.forName("androidx.work.impl.workers.ConstraintTrackingWorkerKt").getDeclaredMethod("awaitConstraintsNotMet", tracker.javaClass, spec.javaClass,
            kotlin.coroutines.Continuation::class.java).apply { isAccessible = true }.invoke(null, tracker, spec, cont)
}
