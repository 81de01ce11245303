/*
 * Applies a new LayoutCoordinates to a legacy text-field state. The coordinates are stored on the
 * state and on its current layout holder. When hasSelection is true, handle and toolbar state are
 * refreshed and the layout is forwarded to the input session. Each forwarding step depends on the
 * previous one, so a missing layout, session or coordinates, or a failed check, skips the update
 * without error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.coroutines

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.platform.WindowInfoImpl
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import e0.a
import e0.b
import e0.c
import e0.e
import e0.h
import e0.l
import e0.m
import e0.n
import e0.o
import e2.J
import h2.a
import p0.n
import r2.c
import w2.b

class SelectionUpdater(
    private val owner: LegacyTextFieldState,
    private val hasSelection: Boolean,
    private val focusState: WindowInfo,
    private val selector: TextFieldSelectionManager,
    private val pointer: TextFieldValue,
    private val request: OffsetMapping
) : (Any?) -> Any? {
    override fun invoke(account: Any?): Any? {
        // o is read first because both the Selection and the Cursor branch write its value.
        val handleVisibility = owner.o
        val coordinates = account as LayoutCoordinates
        owner.h = coordinates
        val layoutState = owner.d()
        if (layoutState != null) {
            layoutState.b = coordinates
        }
        if (hasSelection) {
            if (owner.a() == HandleState.Selection) {
                // The toolbar is shown only when l is true and the window info's a is true. The
                // cast assumes focusState is a WindowInfoImpl and throws ClassCastException
                // otherwise.
                if (owner.l.value && (focusState as WindowInfoImpl).a.value) {
                    selector.showSelectionToolbar()
                } else {
                    selector.n()
                }
                owner.m.value = p0.z0_2.w(selector, true)
                owner.n.value = p0.z0_2.w(selector, false)
                handleVisibility.value = TextRange.c(pointer.b)
            } else if (owner.a() == HandleState.Cursor) {
                handleVisibility.value = p0.z0_2.w(selector, true)
            }
            // This runs for every handle state, including states that are neither Selection nor
            // Cursor.
            e0.w0_2.s(owner, pointer, request)
            // d() is read again instead of reusing layoutState, so the holder is looked up after s
            // has run.
            val currentLayout = owner.d()
            if (currentLayout != null) {
                val session = owner.e
                if (session != null && owner.b()) {
                    val innerCoordinates = currentLayout.b
                    if (innerCoordinates != null && innerCoordinates.J()) {
                        val decorationCoordinates = currentLayout.c
                        if (decorationCoordinates != null) {
                            val layoutResult = currentLayout.a
                            val transform = e0.RootTransformLambda(1, innerCoordinates)
                            val innerRect = p0.z0_2.y(innerCoordinates)
                            // The decoration bounds are measured in the inner coordinates' space,
                            // with false passed as clipBounds.
                            val decorationRect = innerCoordinates.localBoundingBoxOf(decorationCoordinates, false)
                            // Only the session that is still active gets the layout update.
                            if (session.a.b.get() == session) {
                                session.b.c(pointer, request, layoutResult, transform, innerRect, decorationRect)
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
