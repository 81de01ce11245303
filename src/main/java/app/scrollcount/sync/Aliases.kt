package app.scrollcount.sync

import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration

typealias n2_2 = ViewConfiguration

/** longPressTimeoutMillis */
fun ViewConfiguration.c() = longPressTimeoutMillis

object o1_2 { @JvmField val s = LocalViewConfiguration }
