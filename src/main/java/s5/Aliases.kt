/*
 * Reaches into WorkManager's foreground support: it supplies the log tag, plus the WorkSpec DAO
 * and foreground processor held in a WorkForegroundUpdater's fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s5

import androidx.work.impl.foreground.ForegroundProcessor
import androidx.work.impl.model.WorkSpecDao

/** WorkForeground's log tag */
object k_2 { @JvmField val a: String = androidx.work.Logger.tagWithPrefix("WorkForegroundRunnable") }

/** WorkForegroundUpdater's package-private WorkSpec DAO (c) and foreground processor (b): AuthActionLambda's setForegroundAsync body */
object ForegroundUpdaterFields {
    /**
     * Fields are looked up by their Java names, so a renamed field throws NoSuchFieldException
     * when this is called.
     */
    @JvmStatic fun c(updater: androidx.work.impl.utils.WorkForegroundUpdater) = field<WorkSpecDao>(updater, "mWorkSpecDao")
    @JvmStatic fun b(updater: androidx.work.impl.utils.WorkForegroundUpdater) = field<ForegroundProcessor>(updater, "mForegroundProcessor")
    /**
     * Each caller fixes T. A wrong T surfaces as ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> field(updater: androidx.work.impl.utils.WorkForegroundUpdater, name: String) = androidx.work.impl.utils.WorkForegroundUpdater::class.java.getDeclaredField(name).apply { isAccessible = true }.get(updater) as T
}
