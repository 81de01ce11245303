@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package dialogs

import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.Composer

/** material3 pull-to-refresh's CircularArrowProgressIndicator(progress, color) in its lowered form (a library restart); the function is private */
object ProgressDialog {
    @JvmStatic fun show(progress: FloatProducer, color: Long, composer: Composer, changed: Int) =
        Class.forName("androidx.compose.material3.pulltorefresh.PullToRefreshKt").getDeclaredMethod("CircularArrowProgressIndicator-RPmYEkk",
            FloatProducer::class.java, Long::class.javaPrimitiveType, Composer::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, progress, color, composer, changed)
}
