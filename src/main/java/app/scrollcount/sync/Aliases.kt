@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.scrollcount.sync

import androidx.compose.ui.platform.ViewConfiguration

/** longPressTimeoutMillis */
fun ViewConfiguration.c() = longPressTimeoutMillis

