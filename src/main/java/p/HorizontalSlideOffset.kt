package p

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** The slide offsets of slideInHorizontally (kind 0) and slideOutHorizontally (kind 1): IntOffset(offsetX(width), 0). */
class HorizontalSlideOffset(private val offsetX: (Int) -> Any?, private val kind: Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize) = IntOffset(offsetX(size.width) as Int, 0)
}
