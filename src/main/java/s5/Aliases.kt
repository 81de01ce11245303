@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s5

import androidx.work.impl.utils.NetworkRequestCompat

internal fun d_2(request: Any?) = NetworkRequestCompat(request)

typealias l_2 = androidx.work.impl.utils.WorkForegroundUpdater
/** WorkForeground's log tag */
object k_2 { @JvmField val a: String = androidx.work.Logger.tagWithPrefix("WorkForegroundRunnable") }
