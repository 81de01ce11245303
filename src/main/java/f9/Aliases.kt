/*
 * Static helpers: a weight font variation setting, an Int comparison, and a ListenableFuture await
 * for callers that pass a continuation.
 */
package f9

import androidx.compose.ui.text.font.FontVariation
import androidx.concurrent.futures.await

/**
 * n gives a negative, zero or positive result like compareTo; for example n(3, 5) is negative and
 * n(5, 5) is 0.
 */
object l_2 { @JvmStatic fun C(weight: Int): FontVariation.Setting = FontVariation.weight(weight)
    /** Intrinsics.compare(a, b) */
    @JvmStatic fun n(a: Int, b: Int): Int = a.compareTo(b)
}

/** ListenableFuture.await() for a caller that passes its continuation */
object d_2 {
    /**
     * g hands cont to cps together with a block that suspends on future.await().
     */
    @JvmStatic fun g(future: com.google.common.util.concurrent.ListenableFuture<*>, cont: kotlin.coroutines.Continuation<Any?>) =
        app.work.coroutines.cps(cont) { future.await() }
}
