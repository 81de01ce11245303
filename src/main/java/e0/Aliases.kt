package e0

import androidx.compose.ui.text.TextLayoutResult

/** CoreTextField's default onTextLayout: does nothing. */
object k_2 { @JvmField val a: (TextLayoutResult) -> Unit = {} }
