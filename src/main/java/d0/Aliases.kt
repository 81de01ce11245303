package d0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(size.dp) */
object e_2 { @JvmStatic fun a(size: Int) = RoundedCornerShape(size.dp) }
