package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** Modifier.background(color, shape), the color packed */
    @JvmStatic fun a(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)
}

/** Modifier.clickable(enabled, onClickLabel, role, onClick); mask bit 0: enabled by default */
fun a_2.c(modifier: Modifier, enabled: Boolean, label: String?, role: androidx.compose.ui.semantics.Role?, onClick: () -> Unit, mask: Int) =
    modifier.clickable(if (mask and 1 != 0) true else enabled, label, role, onClick = onClick)
