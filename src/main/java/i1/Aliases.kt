package i1

import androidx.compose.ui.autofill.ContentType

/** A content type's autofill hints, and the content type of a set of hints (ContentType's plus) */
val ContentType.b: Set<String> get() = androidx.compose.ui.autofill.hintsOf(this)
fun e_2(hints: Set<String>): ContentType = androidx.compose.ui.autofill.contentTypeOf(hints)
