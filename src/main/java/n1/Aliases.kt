package n1

import androidx.compose.ui.geometry.Offset

typealias b_2 = Offset

/** Offset.packedValue */
val Offset.a_3: Long get() = packedValue
