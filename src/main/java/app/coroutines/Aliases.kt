@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutines

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.findFollowingBreak
import androidx.compose.foundation.text.getCursorRectInScroller
import androidx.emoji2.text.EmojiCompat
import v0.callComposable

internal typealias a2_2 = TextFieldScrollerPosition

/** TextFieldScrollerPosition.Saver */
internal val TextFieldScrollerPosition.Companion.g get() = Saver

internal object w0_2 {
    @JvmStatic fun q(): EmojiCompat? = androidx.compose.foundation.text.getEmojiCompatIfLoaded()
    /** CoreTextFieldRootBox(modifier, manager, content) (private) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun e(modifier: androidx.compose.ui.Modifier, manager: androidx.compose.foundation.text.selection.TextFieldSelectionManager,
                     content: Any, composer: androidx.compose.runtime.Composer, changed: Int) = composer.callComposable {
        androidx.compose.foundation.text.CoreTextFieldRootBox(modifier, manager, content as @androidx.compose.runtime.Composable () -> Unit)
    }
    /** getCursorRectInScroller (private) */
    @JvmStatic fun h(density: androidx.compose.ui.unit.Density, cursorOffset: Int, transformedText: androidx.compose.ui.text.input.TransformedText,
                     layoutResult: androidx.compose.ui.text.TextLayoutResult?, rtl: Boolean, width: Int) =
        density.getCursorRectInScroller(cursorOffset, transformedText, layoutResult, rtl, width)
    @JvmStatic fun m(text: String, index: Int): Int = text.findFollowingBreak(index)
}

/** EmojiCompat.getEmojiStart */
fun EmojiCompat.b(text: CharSequence, offset: Int): Int = getEmojiStart(text, offset)

internal typealias o1_2 = androidx.compose.foundation.text.TextFieldKeyInput

/** TextFieldKeyInput's fields: state, value, editable, preparedSelectionState, offsetMapping, undoManager, keyCombiner, keyMapping, onValueChange */
internal val androidx.compose.foundation.text.TextFieldKeyInput.a get() = state
internal val androidx.compose.foundation.text.TextFieldKeyInput.c get() = value
internal val androidx.compose.foundation.text.TextFieldKeyInput.d get() = editable
internal val androidx.compose.foundation.text.TextFieldKeyInput.f get() = preparedSelectionState
internal val androidx.compose.foundation.text.TextFieldKeyInput.g get() = offsetMapping
internal val androidx.compose.foundation.text.TextFieldKeyInput.h get() = undoManager
internal val androidx.compose.foundation.text.TextFieldKeyInput.i get() = keyCombiner
internal val androidx.compose.foundation.text.TextFieldKeyInput.j get() = keyMapping
internal val androidx.compose.foundation.text.TextFieldKeyInput.k get() = onValueChange
/** TextFieldKeyInput.apply(commands) */
internal fun androidx.compose.foundation.text.TextFieldKeyInput.a(commands: List<androidx.compose.ui.text.input.EditCommand>) {
    applyCommands.invoke(this, commands)
}
/** the private apply(List) (a plain call would resolve to the stdlib's apply) */
private val applyCommands = androidx.compose.foundation.text.TextFieldKeyInput::class.java
    .getDeclaredMethod("apply", List::class.java).apply { isAccessible = true }

/** DeadKeyCombiner.deadKeyCode */
internal var androidx.compose.foundation.text.DeadKeyCombiner.a: Int?
    get() = deadKeyCode
    set(value) { deadKeyCode = value }
/** TextPreparedSelectionState.cachedX */
internal var androidx.compose.foundation.text.selection.TextPreparedSelectionState.a: Float?
    get() = cachedX
    set(value) { cachedX = value }
/** LegacyTextFieldState.layoutResult */
internal fun androidx.compose.foundation.text.LegacyTextFieldState.d() = layoutResult
/** KeyMapping.map */
internal fun androidx.compose.foundation.text.KeyMapping.a(event: android.view.KeyEvent) = map(androidx.compose.ui.input.key.KeyEvent(event))
/** KeyCommand.editsText */
internal val androidx.compose.foundation.text.KeyCommand.e get() = editsText
/** UndoManager.forceNextSnapshot */
internal var androidx.compose.foundation.text.UndoManager.e: Boolean
    get() = forceNextSnapshot
    set(value) { if (value) forceNextSnapshot() }

internal typealias e2_2 = androidx.compose.foundation.text.TextLayoutResultProxy

/** TextLayoutResultProxy.value */
internal val androidx.compose.foundation.text.TextLayoutResultProxy.a get() = value

/** TextFieldScrollerPosition.update(orientation, cursorRect, containerSize, textFieldSize); its offset state */
internal fun TextFieldScrollerPosition.a(orientation: androidx.compose.foundation.gestures.Orientation, cursorRect: androidx.compose.ui.geometry.Rect, containerSize: Int, textFieldSize: Int) =
    update(orientation, cursorRect, containerSize, textFieldSize)
internal val TextFieldScrollerPosition.a: androidx.compose.runtime.MutableFloatState
    get() = TextFieldScrollerPosition::class.java.getDeclaredField("offset\$delegate").apply { isAccessible = true }.get(this) as androidx.compose.runtime.MutableFloatState
/** MutableFloatState.floatValue */
fun androidx.compose.runtime.MutableFloatState.h() = floatValue

internal typealias ScreenState = TextFieldScrollerPosition
/** TextFieldScrollerPosition's offset and orientation states */
internal val TextFieldScrollerPosition.offsetState get() = a
@Suppress("UNCHECKED_CAST")
internal val TextFieldScrollerPosition.orientationState
    get() = TextFieldScrollerPosition::class.java.getDeclaredField("orientation\$delegate").apply { isAccessible = true }.get(this) as androidx.compose.runtime.MutableState<androidx.compose.foundation.gestures.Orientation>
