/*
 * Reaches into Compose's legacy text field internals for callers outside the library. It covers
 * LegacyTextFieldState's fields, its delegated states, its text layout proxy, its input session,
 * the platform text input service and two file-private functions, and adds a few ready-made
 * lambdas. Delegated states are read by reflection on the backing field of the delegated property,
 * and the MutableState itself is returned, so callers can both read and write value. The state's
 * private fields stay the single owner of the data; these helpers keep no copy of their own. s1_2
 * builds the LaunchedEffect block that runs UpdateChecker over the enabled and pending states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package e0

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.KeyboardActionRunner
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

/** CoreTextField's default onTextLayout: does nothing. */
object k_2 { @JvmField val a: (TextLayoutResult) -> Unit = {} }

/** a delegated property's backing state (the synthetic name$delegate field) */
@Suppress("UNCHECKED_CAST")
private fun <T> LegacyTextFieldState.delegate(name: String) =
    LegacyTextFieldState::class.java.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(this) as MutableState<T>

/** LegacyTextFieldState's recomposeScope, handleState, isInTouchMode, autofillHighlightOn, justAutofilled */
internal val LegacyTextFieldState.b get() = recomposeScope as RecomposeScopeImpl
/**
 * Each access repeats the reflective field lookup. The cast is unchecked, so a backing state of
 * another type fails only when its value is used.
 */
internal val LegacyTextFieldState.k get() = delegate<HandleState>("handleState")
/**
 * Writing value on the returned state changes the field itself, and snapshot readers of that state
 * see the change.
 */
internal val LegacyTextFieldState.q get() = delegate<Boolean>("isInTouchMode")
/**
 * Same pattern as q: the live MutableState behind autofillHighlightOn, not a snapshot of its
 * current value.
 */
internal val LegacyTextFieldState.s get() = delegate<Boolean>("autofillHighlightOn")
/**
 * Reading value inside a composition or a snapshot observer is tracked like any other MutableState
 * read.
 */
internal val LegacyTextFieldState.t get() = delegate<Boolean>("justAutofilled")
/** deletionPreviewHighlightRange / selectionPreviewHighlightRange setters, onValueChangeOriginal */
internal fun LegacyTextFieldState.e(range: Long) { deletionPreviewHighlightRange = TextRange(range) }
/**
 * range is a TextRange in its packed Long form, unwrapped by the TextRange(Long) constructor, as e
 * does for the deletion range.
 */
internal fun LegacyTextFieldState.f(range: Long) { selectionPreviewHighlightRange = TextRange(range) }
/**
 * u casts onValueChangeOriginal to a one-argument function without a check and invokes it with
 * value directly.
 */
@Suppress("UNCHECKED_CAST")
internal fun LegacyTextFieldState.u(value: TextFieldValue) { (onValueChangeOriginal as (TextFieldValue) -> Unit).invoke(value) }

/** KeyboardActionRunner.runAction(imeAction) */
internal fun KeyboardActionRunner.b(action: Int) = runAction(ImeAction(action))

/** LegacyTextFieldState: handleState, hasFocus, inputSession, layoutCoordinates; its toolbar and handle states */
internal fun LegacyTextFieldState.a() = handleState
internal fun LegacyTextFieldState.b() = hasFocus
/**
 * Reads and writes go straight to the state's inputSession; the property e and the function
 * e(range) are separate members that share a name.
 */
internal var LegacyTextFieldState.e
    get() = inputSession
    set(value) { inputSession = value }
/**
 * The setter replaces the coordinates the state keeps for its later position lookups.
 */
internal var LegacyTextFieldState.h: androidx.compose.ui.layout.LayoutCoordinates?
    get() = layoutCoordinates
    set(value) { layoutCoordinates = value }
/**
 * The four toolbar and handle flags use the same reflective delegate lookup as handleState and
 * return the MutableState, not a Boolean.
 */
internal val LegacyTextFieldState.l get() = delegate<Boolean>("showFloatingToolbar")
internal val LegacyTextFieldState.m get() = delegate<Boolean>("showSelectionHandleStart")
internal val LegacyTextFieldState.n get() = delegate<Boolean>("showSelectionHandleEnd")
internal val LegacyTextFieldState.o get() = delegate<Boolean>("showCursorHandle")
/** notifyFocusedRect(state, value, offsetMapping) (private) */
internal object w0_2 {
    // s forwards to notifyFocusedRect, which takes value through mapping to report where the
    // focused text is; l forwards to endInputSession for the state's session.
    @JvmStatic fun s(state: LegacyTextFieldState, value: TextFieldValue, mapping: androidx.compose.ui.text.input.OffsetMapping) =
        androidx.compose.foundation.text.notifyFocusedRect(state, value, mapping)
    /** endInputSession (private) */
    @JvmStatic fun l(state: LegacyTextFieldState) = androidx.compose.foundation.text.endInputSession(state)
}

/** TextLayoutResultProxy's innerTextFieldCoordinates, decorationBoxCoordinates, value */
internal var androidx.compose.foundation.text.TextLayoutResultProxy.b: androidx.compose.ui.layout.LayoutCoordinates?
    get() = innerTextFieldCoordinates
    set(value) { innerTextFieldCoordinates = value }
/**
 * decorationBoxCoordinates is read-only here; only the inner coordinates have a setter through b.
 */
internal val androidx.compose.foundation.text.TextLayoutResultProxy.c get() = decorationBoxCoordinates
/**
 * a is the proxy's wrapped TextLayoutResult.
 */
internal val androidx.compose.foundation.text.TextLayoutResultProxy.a get() = value

/** TextInputSession's textInputService and platformTextInputService; TextInputService._currentInputSession */
val androidx.compose.ui.text.input.TextInputSession.a get() = textInputService
/**
 * The session's two services: the public TextInputService and the platform one that b exposes.
 */
val androidx.compose.ui.text.input.TextInputSession.b get() = platformTextInputService
/**
 * The input session currently active on the service, read from its backing field.
 */
val androidx.compose.ui.text.input.TextInputService.b get() = _currentInputSession
/** PlatformTextInputService.updateTextLayoutResult */
fun androidx.compose.ui.text.input.PlatformTextInputService.c(value: TextFieldValue, mapping: androidx.compose.ui.text.input.OffsetMapping,
    layout: TextLayoutResult, transform: (androidx.compose.ui.graphics.Matrix) -> Unit, inner: androidx.compose.ui.geometry.Rect,
    decoration: androidx.compose.ui.geometry.Rect) = updateTextLayoutResult(value, mapping, layout, transform, inner, decoration)

/** The notice loader, as LaunchedEffect's block: the update check (UpdateChecker kind 1) once the intro is done. */
fun s1_2(enabled: MutableState<Boolean>, pending: MutableState<app.scrollcount.UpdateInfo?>, @Suppress("UNUSED_PARAMETER") continuation: Any?):
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit = { app.coroutines.UpdateChecker(enabled, pending).run(it) }
/** LegacyTextFieldState's processor */
internal val LegacyTextFieldState.d get() = processor
/** restartInput's edit-command lambda: TextFieldDelegate.onEditCommand(ops, processor, onValueChange, session) */
internal fun i_2(processor: androidx.compose.ui.text.input.EditProcessor, onValueChange: (TextFieldValue) -> Unit,
    session: kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.ui.text.input.TextInputSession>): (List<androidx.compose.ui.text.input.EditCommand>) -> Unit =
    { androidx.compose.foundation.text.TextFieldDelegate.onEditCommand(it, processor, onValueChange, session.element) }
/** CoreTextField's DisposableEffect(imeOptions) result: nothing to undo */
internal fun f0_2(): androidx.compose.runtime.DisposableEffectResult = object : androidx.compose.runtime.DisposableEffectResult { override fun dispose() {} }

