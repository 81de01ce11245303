@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")
package h2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.WindowInfoImpl

/** WindowInfoImpl's isWindowFocused state */
@Suppress("UNCHECKED_CAST")
internal val WindowInfoImpl.a: MutableState<Boolean>
    get() = WindowInfoImpl::class.java.getDeclaredField("isWindowFocused\$delegate").apply { isAccessible = true }.get(this) as MutableState<Boolean>

