/*
 * Static wrappers for foundation layout modifiers: integer or float sizes become dp before size,
 * width and padding, and c is one full-size fill element shared by every caller.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d_2 {
    /** Modifier.size(size.dp) */
    @JvmStatic fun k(modifier: Modifier, size: Int) = modifier.size(size.dp)
    /** fillMaxSize()'s element; Modifier.fillMaxWidth(fraction) */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
    @JvmField val c = FillElement.size(1f)
    /**
     * A fraction of 1f takes the whole incoming maximum width and 0.5f takes half of it.
     */
    @JvmStatic fun d(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
}

/** Modifier.width(width.dp) */
fun d_2.o(modifier: Modifier, width: Float) = modifier.width(width.dp)

/** Modifier.padding(all.dp) */
object c_2 { @JvmStatic fun g(modifier: Modifier, all: Int) = modifier.padding(all.dp) }
