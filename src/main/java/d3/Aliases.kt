@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package d3

import androidx.compose.ui.unit.Constraints

object a_2 {
    /** Constraints maxHeight / maxWidth / copy on packed values; a set mask bit keeps that bound */
    @JvmStatic fun g(c: Long) = Constraints(c).maxHeight
    @JvmStatic fun h(c: Long) = Constraints(c).maxWidth
    @JvmStatic fun a(c: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = Constraints(c).let {
        it.copy(if (mask and 1 != 0) it.minWidth else minWidth, if (mask and 2 != 0) it.maxWidth else maxWidth,
            if (mask and 4 != 0) it.minHeight else minHeight, if (mask and 8 != 0) it.maxHeight else maxHeight).value
    }
}

/** IntSize.packedValue */
val androidx.compose.ui.unit.IntSize.a: Long get() = packedValue

/** IntOffset from its packed value */
fun j_2(packed: Long) = androidx.compose.ui.unit.IntOffset((packed shr 32).toInt(), packed.toInt())

/** IntRect left, top, right, bottom; width (c()) and height (b()) */
val androidx.compose.ui.unit.IntRect.a get() = left
val androidx.compose.ui.unit.IntRect.b get() = top
val androidx.compose.ui.unit.IntRect.c get() = right
val androidx.compose.ui.unit.IntRect.d get() = bottom
fun androidx.compose.ui.unit.IntRect.c() = width
fun androidx.compose.ui.unit.IntRect.b() = height
