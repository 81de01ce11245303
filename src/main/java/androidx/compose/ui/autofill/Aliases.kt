@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.ui.autofill

/** AndroidContentType's hints and constructor: a package-private class, so reached from its package */
internal fun hintsOf(type: ContentType): Set<String> = (type as AndroidContentType).androidAutofillHints
internal fun contentTypeOf(hints: Set<String>): ContentType = AndroidContentType(hints)
