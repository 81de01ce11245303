@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package geometry

import androidx.compose.ui.geometry.Offset

object OffsetUtils {
    /** Offset.copy(x, y) on a packed offset; mask 1 keeps x, 2 keeps y, replacing the other with [value] */
    @JvmStatic fun copy(offset: Long, value: Float, mask: Int) =
        Offset(offset).let { if (mask == 1) it.copy(y = value) else it.copy(x = value) }
}
