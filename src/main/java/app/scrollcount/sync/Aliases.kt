@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.scrollcount.sync

internal typealias x_2 = androidx.compose.ui.platform.AndroidComposeView
