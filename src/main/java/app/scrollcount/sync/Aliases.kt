@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.scrollcount.sync

import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration

typealias n2_2 = ViewConfiguration

/** longPressTimeoutMillis */
fun ViewConfiguration.c() = longPressTimeoutMillis

object o1_2 { @JvmField val s = LocalViewConfiguration }

internal typealias x_2 = androidx.compose.ui.platform.AndroidComposeView
