package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** Modifier.background(color, shape), the color packed */
    @JvmStatic fun a(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)
}
