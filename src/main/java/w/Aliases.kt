@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package w

/** Compose's throwIllegalStateException(message) */
object a_2 { @JvmStatic fun d(message: String) = androidx.compose.ui.internal.throwIllegalStateException(message) }
