package a2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** The slide offsets of slideInVertically (kind 23) and slideOutVertically (kind 24): IntOffset(0, offsetY(height)). */
class VerticalSlideOffset(private val kind: Int, private val offsetY: (Int) -> Any?) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize) = IntOffset(0, offsetY(size.height) as Int)
}
