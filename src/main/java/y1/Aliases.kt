@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package y1

import androidx.compose.ui.unit.sp

object c_2 { @JvmStatic fun H(value: Int): Long = value.sp.packedValue }
