package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d_2 {
    /** Modifier.size(size.dp) */
    @JvmStatic fun k(modifier: Modifier, size: Int) = modifier.size(size.dp)
}
