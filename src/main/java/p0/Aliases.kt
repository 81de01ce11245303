/*
 * Gives callers access to library-internal text selection pieces of Compose foundation: reads and
 * cursor offsets on a prepared selection, the selection handle and container composables,
 * reflective construction of the selection registrar, text classification, and the default
 * selection colors. The composable wrappers run their body through callComposable on the given
 * composer and leave the changed flags unused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package p0

import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.isSelectionHandleInVisibleBound
import androidx.compose.foundation.text.selection.visibleBounds
import androidx.compose.ui.text.AnnotatedString
import v0.callComposable

/** annotatedString */
internal val TextFieldPreparedSelection.g: AnnotatedString get() = annotatedString
/** selection, packed */
internal val TextFieldPreparedSelection.f: Long get() = selection.packedValue
/**
 * b, c and e return offsets into the prepared text for the end of the line, the start of the line
 * and the previous word boundary, as the library computes them.
 */
internal fun TextFieldPreparedSelection.b() = getLineEndByOffset()
internal fun TextFieldPreparedSelection.c() = getLineStartByOffset()
internal fun TextFieldPreparedSelection.e() = getPreviousWordOffset()

/**
 * Static entry points for selection handles and containers. w answers whether a handle lies inside
 * the visible area, and y gives the bounds of the coordinates' visible area.
 */
object z0_2 {
    /** isSelectionHandleInVisibleBound(manager, isStartHandle) */
    @JvmStatic internal fun w(manager: androidx.compose.foundation.text.selection.TextFieldSelectionManager, start: Boolean) =
        manager.isSelectionHandleInVisibleBound(start)
    /** LayoutCoordinates.visibleBounds() */
    @JvmStatic fun y(coordinates: androidx.compose.ui.layout.LayoutCoordinates) = coordinates.visibleBounds()

    /** SelectionContainer(modifier, content) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(modifier: androidx.compose.ui.Modifier?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.callComposable {
            // A null modifier becomes the empty Modifier. content must be a composable lambda with
            // no arguments, or the cast fails before SelectionContainer runs.
            androidx.compose.foundation.text.selection.SelectionContainer(modifier ?: androidx.compose.ui.Modifier,
                content as @androidx.compose.runtime.Composable () -> Unit)
        }
    /** SelectionHandleIcon(modifier, iconVisible, isLeft) */
    @JvmStatic fun e(modifier: androidx.compose.ui.Modifier, iconVisible: () -> Boolean, isLeft: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.callComposable { androidx.compose.foundation.text.selection.SelectionHandleIcon(modifier, iconVisible, isLeft) }
    /** TextFieldSelectionHandle(isStartHandle, direction, manager) */
    @Suppress("EXPOSED_PARAMETER_TYPE")
    @JvmStatic fun g(isStartHandle: Boolean, direction: androidx.compose.ui.text.style.ResolvedTextDirection,
        manager: androidx.compose.foundation.text.selection.TextFieldSelectionManager, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.callComposable { androidx.compose.foundation.text.selection.TextFieldSelectionHandle(isStartHandle, direction, manager) }
}

/** PlatformSelectionBehaviorsImpl.classifyText(text, selection, classifier) (private) */
internal suspend fun androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl.a(
    text: CharSequence, selection: Long, classifier: android.view.textclassifier.TextClassifier) =
    classifyText(text, androidx.compose.ui.text.TextRange(selection), classifier)

internal fun androidx.compose.foundation.text.selection.TextFieldSelectionManager.n() = hideSelectionToolbar()

/** The selection magnifier's unspecified position as an animation vector */
object t0_2 { @JvmField val a = androidx.compose.animation.core.AnimationVector2D(Float.NaN, Float.NaN) }
/** SelectionRegistrarImpl(initialIncrementId) (private constructor: its Saver's restore) */
internal fun c1_2(id: Long): androidx.compose.foundation.text.selection.SelectionRegistrarImpl =
    androidx.compose.foundation.text.selection.SelectionRegistrarImpl::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType)
        .apply { isAccessible = true }.newInstance(id)

/** TextSelectionColors.kt: b = DefaultTextSelectionColors (private there; the same value) */
object y1_2 {
    // Both colors start from the same packed base value, and the background is that color at 40
    // percent alpha, so the handles and the highlight share one hue.
    @JvmField val b = androidx.compose.foundation.text.selection.TextSelectionColors(
        androidx.compose.ui.graphics.Color(0xFF4286F4), androidx.compose.ui.graphics.Color(0xFF4286F4).copy(alpha = 0.4f))
}
