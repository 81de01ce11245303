/*
 * Reads and rebuilds a TextFieldValue through short names, with selections carried as packed
 * Longs, and starts platform text input. The platform service is fetched from TextInputService's
 * private field by reflection on every read of a. That getter throws NoSuchFieldException if the
 * field is absent and ClassCastException if it holds another type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package w2

import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldValue.annotatedString */
val TextFieldValue.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString
/** TextFieldValue.selection, packed */
val TextFieldValue.b: Long get() = selection.packedValue

/** value.copy(annotatedString, selection); mask 4 keeps the composition */
fun TextFieldValue.Companion.a(value: TextFieldValue, text: androidx.compose.ui.text.AnnotatedString, selection: Long, mask: Int) =
    value.copy(text, androidx.compose.ui.text.TextRange(selection))

/** ImeAction's int value */
val androidx.compose.ui.text.input.ImeAction.a: Int get() = value

/** TextInputService's platformTextInputService (private); PlatformTextInputService.startInput */
val androidx.compose.ui.text.input.TextInputService.a get() = androidx.compose.ui.text.input.TextInputService::class.java.getDeclaredField("platformTextInputService").apply { isAccessible = true }.get(this) as androidx.compose.ui.text.input.PlatformTextInputService
/**
 * onEdit receives each batch of EditCommands and onAction the IME action chosen; both go to
 * startInput unchanged.
 */
fun androidx.compose.ui.text.input.PlatformTextInputService.g(value: TextFieldValue, options: ImeOptions,
    onEdit: (List<androidx.compose.ui.text.input.EditCommand>) -> Unit, onAction: (androidx.compose.ui.text.input.ImeAction) -> Unit) = startInput(value, options, onEdit, onAction)
