@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package w2

import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.TextFieldValue

typealias y_2 = TextFieldValue
typealias e_2 = DeleteSurroundingTextCommand

typealias a_2 = androidx.compose.ui.text.input.CommitTextCommand

/** TextFieldValue.annotatedString */
val TextFieldValue.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString
/** TextFieldValue.selection, packed */
val TextFieldValue.b: Long get() = selection.packedValue

/** value.copy(annotatedString, selection); mask 4 keeps the composition */
fun TextFieldValue.Companion.a(value: TextFieldValue, text: androidx.compose.ui.text.AnnotatedString, selection: Long, mask: Int) =
    value.copy(text, androidx.compose.ui.text.TextRange(selection))

typealias j_2 = androidx.compose.ui.text.input.ImeAction

/** ImeAction's int value */
val androidx.compose.ui.text.input.ImeAction.a: Int get() = value

typealias e0_2 = androidx.compose.ui.text.input.TransformedText

typealias r_2 = androidx.compose.ui.text.input.OffsetMapping

typealias z_2 = androidx.compose.ui.text.input.TextInputService
typealias k_2 = androidx.compose.ui.text.input.ImeOptions
typealias d0_2 = androidx.compose.ui.text.input.TextInputSession
/** TextInputService's platformTextInputService (private); PlatformTextInputService.startInput */
val z_2.a get() = z_2::class.java.getDeclaredField("platformTextInputService").apply { isAccessible = true }.get(this) as androidx.compose.ui.text.input.PlatformTextInputService
fun androidx.compose.ui.text.input.PlatformTextInputService.g(value: TextFieldValue, options: k_2,
    onEdit: (List<androidx.compose.ui.text.input.EditCommand>) -> Unit, onAction: (androidx.compose.ui.text.input.ImeAction) -> Unit) = startInput(value, options, onEdit, onAction)
