@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package r0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

typealias e0_2 = ColorScheme
typealias u3_2 = Typography

/** ColorScheme(primary ... onTertiaryFixedVariant): the 48 roles in the constructor's order, as packed colors. */
fun e0_2(vararg c: Long): ColorScheme {
    val k = c.map { Color(it.toULong()) }
    return ColorScheme(k[0], k[1], k[2], k[3], k[4], k[5], k[6], k[7], k[8], k[9], k[10], k[11], k[12], k[13], k[14], k[15],
        k[16], k[17], k[18], k[19], k[20], k[21], k[22], k[23], k[24], k[25], k[26], k[27], k[28], k[29], k[30], k[31], k[32],
        k[33], k[34], k[35], k[36], k[37], k[38], k[39], k[40], k[41], k[42], k[43], k[44], k[45], k[46], k[47])
}

/** Typography(headlineLarge ... labelSmall); mask 39: the display styles and headlineSmall keep their defaults. */
fun u3_2(headlineLarge: TextStyle, headlineMedium: TextStyle, titleLarge: TextStyle, titleMedium: TextStyle, titleSmall: TextStyle,
         bodyLarge: TextStyle, bodyMedium: TextStyle, bodySmall: TextStyle, labelLarge: TextStyle, labelMedium: TextStyle,
         labelSmall: TextStyle, mask: Int): Typography = Typography(
    headlineLarge = headlineLarge, headlineMedium = headlineMedium, titleLarge = titleLarge, titleMedium = titleMedium,
    titleSmall = titleSmall, bodyLarge = bodyLarge, bodyMedium = bodyMedium, bodySmall = bodySmall, labelLarge = labelLarge,
    labelMedium = labelMedium, labelSmall = labelSmall)

object f0_2 { @JvmField val a = LocalColorScheme }

object y0_2 {
    /** MaterialTheme(colorScheme, shapes, typography, content). */
    @Composable @JvmStatic
    fun b(colorScheme: ColorScheme, shapes: Shapes?, typography: Typography, content: (Composer, Int) -> Any?) {
        @Suppress("UNCHECKED_CAST")
        MaterialTheme(colorScheme, shapes ?: MaterialTheme.shapes, typography, content as @Composable () -> Unit)
    }
}
