/*
 * Gives short names to Compose font values and to the async font-list loader's load(), which the
 * file-level suppressions let this code reach.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package v2

import androidx.compose.ui.text.font.FontWeight

/**
 * Weights i to l rise from Normal to Bold.
 */
object t_2 {
    @JvmField val i = FontWeight.Normal
    @JvmField val j = FontWeight.Medium
    @JvmField val k = FontWeight.SemiBold
    @JvmField val l = FontWeight.Bold
}

/** load() */
suspend fun androidx.compose.ui.text.font.AsyncFontListLoader.a() = load()

/** FontFamily.Monospace */
object i_2 { @JvmField val g = androidx.compose.ui.text.font.FontFamily.Monospace }
