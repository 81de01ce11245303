@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s5

import androidx.work.impl.utils.NetworkRequestCompat

internal fun d_2(request: Any?) = NetworkRequestCompat(request)
