@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package p0

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.AnnotatedString

internal typealias h1_2 = TextFieldPreparedSelection

/** annotatedString */
internal val TextFieldPreparedSelection.g: AnnotatedString get() = annotatedString
/** selection, packed */
internal val TextFieldPreparedSelection.f: Long get() = selection.packedValue
internal fun TextFieldPreparedSelection.b() = getLineEndByOffset()
internal fun TextFieldPreparedSelection.c() = getLineStartByOffset()
internal fun TextFieldPreparedSelection.d() = getNextWordOffset()
internal fun TextFieldPreparedSelection.e() = getPreviousWordOffset()

internal typealias y_2 = androidx.compose.foundation.text.selection.Selection
