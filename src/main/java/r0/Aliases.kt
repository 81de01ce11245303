/*
 * Wraps material3's theme, text, icon, snackbar and navigation-bar composables behind flat
 * signatures. These signatures take colors and text units as packed Long values, bit masks for
 * arguments that keep their defaults, and the caller's Composer. Each composable wrapper passes a
 * @Composable lambda to callComposable, which runs it with that composer, so these wrappers only
 * work inside a running composition. Colors are the raw bits of a Color and are rebuilt with
 * Color(ULong). A null Modifier falls back to the empty Modifier. The visibility suppressions let
 * the file reach material3 internals such as LocalColorScheme, ThumbNode and DefaultTextStyle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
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
import v0.callComposable

/**
 * Shares its name with the e0_2 factory below, so callers use one name for both the type and its
 * constructor.
 */
typealias e0_2 = ColorScheme
/**
 * Paired with the u3_2 factory below in the same way as e0_2.
 */
typealias u3_2 = Typography

/** ColorScheme(primary ... onTertiaryFixedVariant): the 48 roles in the constructor's order, as packed colors. */
fun e0_2(vararg c: Long): ColorScheme {
    // Each Long holds a Color's raw bits. If fewer than 48 values are passed, indexing throws
    // IndexOutOfBoundsException, and any values past index 47 are ignored.
    val k = c.map { Color(it.toULong()) }
    // Arguments go by position, so c[i] must be the role at position i of ColorScheme's
    // constructor. Reordering the array swaps roles without any error.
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

/**
 * Exposes the CompositionLocal that holds the current ColorScheme, so callers can read it through
 * Composer.j (consume).
 */
object f0_2 { @JvmField val a = LocalColorScheme }

object y0_2 {
    /** MaterialTheme(colorScheme, shapes, typography, content). */
    @Composable @JvmStatic
    fun b(colorScheme: ColorScheme, shapes: Shapes?, typography: Typography, content: (Composer, Int) -> Any?) {
        // The (Composer, Int) content is cast to a parameterless @Composable lambda before it
        // reaches MaterialTheme. A null shapes argument reuses MaterialTheme.shapes from the
        // enclosing theme.
        @Suppress("UNCHECKED_CAST")
        MaterialTheme(colorScheme, shapes ?: MaterialTheme.shapes, typography, content as @Composable () -> Unit)
    }
}

/** material3 Text(text, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style); a set mask bit keeps that argument's default */
object r3_2 {
    /**
     * fontSize, letterSpacing and lineHeight are packed TextUnit values, and overflow is
     * TextOverflow's Int value. All of them are rebuilt inside the lambda.
     */
    @JvmStatic fun b(text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
                     overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer,
                     changed: Int, changed1: Int, mask: Int) = composer.callComposable {
        // given(bit) is true when that bit is clear, meaning the caller supplied the argument. For
        // example, mask = 0x10 sets bit 4, so given(4) is false and fontSize becomes
        // TextUnit.Unspecified while the other arguments come from the call.
        fun given(bit: Int) = mask and (1 shl bit) == 0
        // Each argument tests its own fixed bit: 1, 2, 4, 8, 11 to 15, and 17. These positions are
        // not consecutive, so a caller must build the mask from exactly them. The style falls back
        // to LocalTextStyle.current both when bit 17 is set and when style is null.
        androidx.compose.material3.Text(text,
            modifier = if (given(1)) modifier ?: androidx.compose.ui.Modifier else androidx.compose.ui.Modifier,
            color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(4)) androidx.compose.ui.unit.TextUnit(fontSize) else androidx.compose.ui.unit.TextUnit.Unspecified,
            letterSpacing = if (given(8)) androidx.compose.ui.unit.TextUnit(letterSpacing) else androidx.compose.ui.unit.TextUnit.Unspecified,
            lineHeight = if (given(11)) androidx.compose.ui.unit.TextUnit(lineHeight) else androidx.compose.ui.unit.TextUnit.Unspecified,
            overflow = if (given(12)) androidx.compose.ui.text.style.TextOverflow(overflow) else androidx.compose.ui.text.style.TextOverflow.Clip,
            softWrap = if (given(13)) softWrap else true,
            maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
            minLines = if (given(15)) minLines else 1,
            style = if (given(17) && style != null) style else androidx.compose.material3.LocalTextStyle.current)
    }
}

object n_2 {
    /** SnackbarHost(hostState, modifier, snackbar) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun f(hostState: androidx.compose.material3.SnackbarHostState, modifier: androidx.compose.ui.Modifier?, snackbar: Any, composer: Composer, changed: Int) =
        composer.callComposable {
            // snackbar goes into SnackbarHost's snackbar slot after an unchecked cast, so it must
            // already be that slot's composable lambda.
            androidx.compose.material3.SnackbarHost(hostState, modifier ?: androidx.compose.ui.Modifier,
                snackbar as @Composable (androidx.compose.material3.SnackbarData) -> Unit)
        }
}

/** ThumbNode.interactionSource */
internal val androidx.compose.material3.ThumbNode.s get() = interactionSource

object t1_2 {
    /** NavigationBar(modifier, containerColor, contentColor, tonalElevation, windowInsets, content); 0 / null keep the defaults */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(modifier: androidx.compose.ui.Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Int,
        windowInsets: androidx.compose.foundation.layout.WindowInsets?, content: Any, composer: Composer, changed: Int) = composer.callComposable {
        // The container color is built once. It both paints the bar and, when contentColor is 0,
        // picks the matching content color through contentColorFor.
        val container = Color(containerColor.toULong())
        // tonalElevation is whole dp held in an Int, so 3 becomes Dp(3f). content must be a
        // ComposableLambda; it is invoked with the RowScope receiver, the current composer and
        // changed flags of 0.
        androidx.compose.material3.NavigationBar(modifier ?: androidx.compose.ui.Modifier, container,
            if (contentColor == 0L) androidx.compose.material3.contentColorFor(container) else Color(contentColor.toULong()),
            androidx.compose.ui.unit.Dp(tonalElevation.toFloat()), windowInsets ?: androidx.compose.material3.NavigationBarDefaults.windowInsets,
            content = { (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, androidx.compose.runtime.currentComposer, 0) })
    }
}

/** material3's DefaultTextStyle (TypographyTokens.kt, LocalTextStyle's default) */
object i0_2 { @JvmField val a = androidx.compose.material3.tokens.DefaultTextStyle }

/** material3 Icon(imageVector, contentDescription, modifier, tint); mask bit 2: modifier, 3: tint default (LocalContentColor) */
object t0_2 {
    @JvmStatic fun b(icon: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?, modifier: androidx.compose.ui.Modifier?, tint: Long,
                     composer: Composer, changed: Int, mask: Int) = composer.callComposable {
        // Mask value 4 is bit 2 (modifier) and 8 is bit 3 (tint). With bit 3 set, the tint is read
        // from LocalContentColor at this call, i.e. the enclosing content color.
        androidx.compose.material3.Icon(icon, contentDescription, if (mask and 4 == 0) modifier ?: androidx.compose.ui.Modifier else androidx.compose.ui.Modifier,
            if (mask and 8 == 0) Color(tint.toULong()) else androidx.compose.material3.LocalContentColor.current)
    }
}
