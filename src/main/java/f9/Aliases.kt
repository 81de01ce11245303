package f9

import androidx.compose.ui.text.font.FontVariation

object l_2 { @JvmStatic fun C(weight: Int): FontVariation.Setting = FontVariation.weight(weight)
    /** Intrinsics.compare(a, b) */
    @JvmStatic fun n(a: Int, b: Int): Int = a.compareTo(b)
}
