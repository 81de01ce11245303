/*
 * These are short-named extension members and two holder objects that expose internal and private
 * members of Compose text fields, the Recomposer, animation, coroutine and Room types to callers
 * outside those modules. The file-level suppression is what lets the internal references compile.
 * Members it cannot reach go through Java reflection with isAccessible set: the private
 * apply(List) and the delegate fields offset$delegate and orientation$delegate. Most members
 * forward one call or property. Two keep their own behaviour: setting UndoManager.e to true forces
 * a snapshot and setting it to false does nothing, and RoomDatabase.j keeps a separate map for
 * each database.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutines

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.findFollowingBreak
import androidx.compose.foundation.text.getCursorRectInScroller
import androidx.emoji2.text.EmojiCompat
import v0.callComposable

/**
 * Static entry points for text-field helpers. e runs CoreTextFieldRootBox inside
 * composer.callComposable, and its changed argument is not passed on.
 */
internal object w0_2 {
    /**
     * The result is nullable, so callers must handle the case where no EmojiCompat instance comes
     * back.
     */
    @JvmStatic fun q(): EmojiCompat? = androidx.compose.foundation.text.getEmojiCompatIfLoaded()
    /** CoreTextFieldRootBox(modifier, manager, content) (private) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun e(modifier: androidx.compose.ui.Modifier, manager: androidx.compose.foundation.text.selection.TextFieldSelectionManager,
                     content: Any, composer: androidx.compose.runtime.Composer, changed: Int) = composer.callComposable {
        // content must be castable to a zero-argument composable function, or this line throws
        // ClassCastException.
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

/** TextFieldKeyInput's fields: state, value, editable, preparedSelectionState, offsetMapping, undoManager, keyCombiner, keyMapping, onValueChange */
internal val androidx.compose.foundation.text.TextFieldKeyInput.a get() = state
/**
 * Each getter in this block reads the property again on every access, so it reflects the current
 * key-input state rather than a copy.
 */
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
    // The Method is looked up once and kept in applyCommands. invoke passes this as the receiver,
    // so any exception thrown inside apply arrives wrapped in InvocationTargetException.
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

/** TextLayoutResultProxy.value */
internal val androidx.compose.foundation.text.TextLayoutResultProxy.a get() = value

/** TextFieldScrollerPosition.update(orientation, cursorRect, containerSize, textFieldSize); its offset state */
internal fun TextFieldScrollerPosition.a(orientation: androidx.compose.foundation.gestures.Orientation, cursorRect: androidx.compose.ui.geometry.Rect, containerSize: Int, textFieldSize: Int) =
    update(orientation, cursorRect, containerSize, textFieldSize)
/**
 * Reads the MutableFloatState behind the delegated offset property through the field
 * offset$delegate. The field is looked up again on every access, and getDeclaredField throws
 * NoSuchFieldException if no such field exists.
 */
internal val TextFieldScrollerPosition.a: androidx.compose.runtime.MutableFloatState
    get() = TextFieldScrollerPosition::class.java.getDeclaredField("offset\$delegate").apply { isAccessible = true }.get(this) as androidx.compose.runtime.MutableFloatState
/** MutableFloatState.floatValue */
fun androidx.compose.runtime.MutableFloatState.h() = floatValue

/** LegacyTextFieldState.textDelegate; TextDelegate style, density, fontFamilyResolver */
internal val androidx.compose.foundation.text.LegacyTextFieldState.a get() = textDelegate
/**
 * Together with g and h, these getters supply the style, density and font resolver that m1_2.b
 * takes as parameters.
 */
internal val androidx.compose.foundation.text.TextDelegate.b get() = style
internal val androidx.compose.foundation.text.TextDelegate.g get() = density
internal val androidx.compose.foundation.text.TextDelegate.h get() = fontFamilyResolver

/** computeSizeForDefaultText, packed */
internal object m1_2 {
    /**
     * packedValue carries width and height as a single Long.
     */
    @JvmStatic fun b(style: androidx.compose.ui.text.TextStyle, density: androidx.compose.ui.unit.Density, resolver: androidx.compose.ui.text.font.FontFamily.Resolver): Long =
        androidx.compose.foundation.text.computeSizeForDefaultText(style, density, resolver).packedValue
}

/** TextRange.max of a packed range */
internal fun androidx.compose.ui.text.TextRange.Companion.e(range: Long): Int = androidx.compose.ui.text.TextRange(range).max
/** TextLayoutResult.layoutInput, TextLayoutInput.text, AnnotatedString.text, TextLayoutResult.getBoundingBox */
internal val androidx.compose.ui.text.TextLayoutResult.a_3 get() = layoutInput
/**
 * Chaining a_3, then a, then f yields the laid-out plain string: result.a_3.a.f.
 */
internal val androidx.compose.ui.text.TextLayoutInput.a get() = text
internal val androidx.compose.ui.text.AnnotatedString.f get() = text
internal fun androidx.compose.ui.text.TextLayoutResult.b(offset: Int) = getBoundingBox(offset)

/** MutableState / StateFlow value by the getter and setter names */
internal fun <T> androidx.compose.runtime.MutableState<T>.getValue(): T = value
/**
 * Writing goes through the snapshot state, so readers in composition see the new value.
 */
internal fun <T> androidx.compose.runtime.MutableState<T>.setValue(v: T) { value = v }
/**
 * Only reading is offered for StateFlow; writes go through MutableStateFlow.i.
 */
internal fun <T> kotlinx.coroutines.flow.StateFlow<T>.getValue(): T = value
/** MutableStateFlow.compareAndSet */
internal fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.i(expect: T, update: T) = compareAndSet(expect, update)

/** the legacy adapter's currentRequest (private) */
internal var androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter.c
    get() = currentRequest
    set(value) { currentRequest = value }
/** PlatformTextInputSession.view / startInputMethod */
internal val androidx.compose.ui.platform.PlatformTextInputSession.e get() = view
/**
 * Declared Nothing, so a call never returns normally and ends only by throwing, for example on
 * cancellation.
 */
internal suspend fun androidx.compose.ui.platform.PlatformTextInputSession.a(request: androidx.compose.ui.platform.PlatformTextInputMethodRequest): Nothing =
    startInputMethod(request)

/** UpdatableAnimationState.value / animateToZero */
internal var androidx.compose.foundation.gestures.UpdatableAnimationState.e
    get() = value
    set(v) { value = v }
/**
 * Wrapping beforeFrame in a lambda adapts its (Any?) -> Any? type to the parameter type that
 * animateToZero expects.
 */
internal suspend fun androidx.compose.foundation.gestures.UpdatableAnimationState.a(beforeFrame: (Any?) -> Any?, afterFrame: () -> Unit) =
    animateToZero({ beforeFrame(it) }, afterFrame)

/** Recomposer privates: stateLock, closeCause, _state, runnerJob, deriveStateLocked, knownCompositions, _runningRecomposers */
internal val androidx.compose.runtime.Recomposer.b get() = stateLock
internal val androidx.compose.runtime.Recomposer.d get() = closeCause
internal val androidx.compose.runtime.Recomposer.t get() = _state
internal var androidx.compose.runtime.Recomposer.c
    get() = runnerJob
    set(value) { runnerJob = value }
internal fun androidx.compose.runtime.Recomposer.w() = deriveStateLocked()
/**
 * Each composition returned here can be invalidated with ControlledComposition.t.
 */
internal fun androidx.compose.runtime.Recomposer.z() = knownCompositions()
/**
 * The unchecked cast widens the element type to Any?, so callers can use i (compareAndSet) without
 * naming the element type.
 */
@Suppress("UNCHECKED_CAST")
internal val androidx.compose.runtime.Recomposer.Companion.y get() = androidx.compose.runtime.Recomposer._runningRecomposers as kotlinx.coroutines.flow.MutableStateFlow<Any?>
/** ControlledComposition.invalidateAll; BringIntoViewRequester.bringIntoView */
internal fun androidx.compose.runtime.ControlledComposition.t() = invalidateAll()
internal suspend fun androidx.compose.foundation.relocation.BringIntoViewRequester.a(rect: androidx.compose.ui.geometry.Rect?) = bringIntoView(rect)

/** CoroutineScope.coroutineContext; CoroutineContext.get; SendChannel.trySend */
internal fun kotlinx.coroutines.CoroutineScope.i() = coroutineContext
/**
 * Casting the star-projected key to a Key of Element lets the typed get accept it. The result is
 * that Element, or null if the context holds none.
 */
@Suppress("UNCHECKED_CAST")
internal fun kotlin.coroutines.CoroutineContext.d(key: kotlin.coroutines.CoroutineContext.Key<*>) =
    get(key as kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>)
/**
 * trySend never suspends. When the channel is full or closed it returns a failed ChannelResult,
 * and the element is not queued.
 */
internal fun <E> kotlinx.coroutines.channels.SendChannel<E>.s(element: E) = trySend(element)

/** RoomDatabase.queryExecutor; backingFieldMap, which Room 2.7 no longer has: a map per database */
internal val androidx.room.RoomDatabase.b get() = queryExecutor
/**
 * Creates a map for each database on first access and returns the same instance on later calls. It
 * synchronizes on the WeakHashMap because WeakHashMap is not thread-safe.
 */
internal val androidx.room.RoomDatabase.j: MutableMap<String, Any?> get() = synchronized(backingFields) { backingFields.getOrPut(this) { HashMap() } }
/**
 * Weak keys let a database and its map be collected once nothing else holds that database.
 */
private val backingFields = java.util.WeakHashMap<androidx.room.RoomDatabase, MutableMap<String, Any?>>()
/** TextFieldScrollerPosition's offset and orientation states */
internal val TextFieldScrollerPosition.offsetState get() = a
/**
 * Like TextFieldScrollerPosition.a, this reaches the state through reflection, here on
 * orientation$delegate. The cast is unchecked, so a wrong element type fails only when a value is
 * read.
 */
@Suppress("UNCHECKED_CAST")
internal val TextFieldScrollerPosition.orientationState
    get() = TextFieldScrollerPosition::class.java.getDeclaredField("orientation\$delegate").apply { isAccessible = true }.get(this) as androidx.compose.runtime.MutableState<androidx.compose.foundation.gestures.Orientation>
