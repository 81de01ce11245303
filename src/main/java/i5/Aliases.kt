@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i5

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.utils.NetworkRequestCompat

/** Constraints' full constructor; the network type comes as ordinal + 1. */
internal fun d_2(
    request: NetworkRequestCompat, networkType: Int, charging: Boolean, idle: Boolean, batteryNotLow: Boolean,
    storageNotLow: Boolean, updateDelay: Long, maxDelay: Long, triggers: Set<Constraints.ContentUriTrigger>,
) = Constraints(request, NetworkType.entries[networkType - 1], charging, idle, batteryNotLow, storageNotLow, updateDelay, maxDelay, triggers)

object u_2 { @JvmStatic fun d(): androidx.work.Logger = androidx.work.Logger.get() }
