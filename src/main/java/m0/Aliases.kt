@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package m0

/** isStylusHandwritingSupported */
object c_2 { val a: Boolean get() = androidx.compose.foundation.text.handwriting.isStylusHandwritingSupported }
