package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d_2 {
    /** Modifier.size(size.dp) */
    @JvmStatic fun k(modifier: Modifier, size: Int) = modifier.size(size.dp)
}

/** Modifier.width(width.dp) */
fun d_2.o(modifier: Modifier, width: Float) = modifier.width(width.dp)
