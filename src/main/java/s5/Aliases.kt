@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s5

import androidx.work.impl.utils.NetworkRequestCompat

internal fun d_2(request: Any?) = NetworkRequestCompat(request)

typealias l_2 = androidx.work.impl.utils.WorkForegroundUpdater
/** WorkForeground's log tag */
object k_2 { @JvmField val a: String = androidx.work.Logger.tagWithPrefix("WorkForegroundRunnable") }

/** WorkForegroundUpdater's package-private WorkSpec DAO (c) and foreground processor (b): AuthActionLambda's setForegroundAsync body */
object ForegroundUpdaterFields {
    @JvmStatic fun c(updater: l_2) = field<androidx.work.impl.model.WorkSpecDao>(updater, "mWorkSpecDao")
    @JvmStatic fun b(updater: l_2) = field<androidx.work.impl.foreground.ForegroundProcessor>(updater, "mForegroundProcessor")
    @Suppress("UNCHECKED_CAST")
    private fun <T> field(updater: l_2, name: String) = l_2::class.java.getDeclaredField(name).apply { isAccessible = true }.get(updater) as T
}
