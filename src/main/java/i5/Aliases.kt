/*
 * Returns WorkManager's current Logger instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i5

object u_2 { @JvmStatic fun d(): androidx.work.Logger = androidx.work.Logger.get() }
