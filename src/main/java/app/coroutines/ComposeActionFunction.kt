/*
 * Runs one of eight Compose actions behind a single two-argument function, with caseId, set at
 * construction, choosing the branch of invoke. The untyped state, scope and callback slots are
 * cast to whatever that branch expects, so a caseId that doesn't match the stored values fails
 * with ClassCastException. Six branches pass the slots and the composer in p1 to a composable.
 * Case 2 builds the recovery-code content itself, case 6 handles one drag move and case 7 applies
 * one nested-scroll step. invoke returns Unit in every case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutines

import android.content.Context
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import app.signin.Dialogs
import app.signin.RecoveryCodeContent
import app.signin.SharedComponents
import kotlin.jvm.internal.Ref
import r0.r3_2
import app.scrollcount.UpdateInfo
import app.stats.Period
import app.ui.Icons
import app.ui.TextStyles
import e2.b
import n1.b
import n1.d
import n1.e
import u.B
import u.a
import u.c
import u.d
import u.g
import u.h
import v0.R
import v0.h
class ComposeActionFunction : Function2<Any?, Any?, Any?> {

    val caseId: Int
    val state: Any?
    val scope: Any?
    val callback: Any?

    constructor(state: Any?, scope: Any?, callback: Function<*>?, mask: Int, caseId: Int) {
        this.caseId = caseId
        this.state = state
        this.scope = scope
        this.callback = callback
    }

    constructor(state: Any?, scope: Any?, callback: Any?, caseId: Int) {
        this.caseId = caseId
        this.state = state
        this.scope = scope
        this.callback = callback
    }

    /**
     * Fixes the case to 5, whose branch reads scope as the SnackbarHostState and state as the
     * Modifier.
     */
    constructor(scope: SnackbarHostState, state: Modifier, callback: ComposableLambda, mask: Int) {
        this.caseId = 5
        this.scope = scope
        this.state = state
        this.callback = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            // Like the other forwarding branches, this ignores p2 and passes a fixed
            // updateChangedFlags value instead of the caller's flags.
            0 -> w0_2.e(state as Modifier, scope as TextFieldSelectionManager, callback as ComposableLambda, p1 as Composer, androidx.compose.runtime.updateChangedFlags(385))
            1 -> SharedComponents.PeriodChips(
                state as List<Any?>,
                scope as Period,
                callback as Function1<Any?, Any?>,
                p1 as Composer,
                androidx.compose.runtime.updateChangedFlags(7)
            )
            // Here p1 is the composer and p2 the changed bitmask; copied must hold a Boolean,
            // which picks both the label and the icon.
            2 -> {
                val context = state as Context
                val code = scope as String
                val copied: State<*> = callback as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // When this check fails, skipToGroupEnd skips the whole body and leaves the
                // content emitted earlier in place.
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    r3_2.b(
                        "This code is the only way to move your account to a new phone. It's shown once. Write it down or keep it in a password manager.",
                        null, 0L, 0L, 0L, 0L, 0, false, 0, 0, TextStyles.DisplayEmphasis, composer, 6, 12582912, 131070
                    )

                    p0.z0_2.b(
                        null,
                        d1.l_2.d(-695830238, RecoveryCodeContent(code, 6, 0.toByte()), composer),
                        composer,
                        48
                    )

                    val label = if (copied.value as Boolean) "Copied" else "Copy code"
                    // The remembered click action captures all three values, so it is rebuilt when
                    // any of them changes; otherwise the button would act on a stale code or
                    // context.
                    val invalid = composer.changedInstance(context) or composer.changed(code) or composer.changed(copied)

                    var onCopy = composer.rememberedValue()
                    // Composer.Empty marks a slot that was never written, so the first composition
                    // always creates and stores the lambda, and later passes reuse it while
                    // invalid stays false.
                    if (invalid || onCopy === Composer.Empty) {
                        onCopy = b0.ClickActions(context, code, copied, 4)
                        composer.updateRememberedValue(onCopy)
                    }

                    SharedComponents.LabelledButton(
                        label,
                        onCopy as Function0<Any?>,
                        null,
                        false,
                        if (copied.value as Boolean) Icons.Check else Icons.Copy,
                        0L,
                        composer,
                        0,
                        44
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> Dialogs.UpdateOffer(
                state as UpdateInfo,
                scope as Function0<Any?>,
                callback as Function0<Any?>,
                p1 as Composer,
                androidx.compose.runtime.updateChangedFlags(49)
            )
            4 -> Dialogs.Confirmation(
                state as String,
                scope as Function0<Any?>,
                callback as Function0<Any?>,
                p1 as Composer,
                androidx.compose.runtime.updateChangedFlags(1)
            )
            5 -> r0.n_2.f(scope as SnackbarHostState, state as Modifier, callback as ComposableLambda, p1 as Composer, androidx.compose.runtime.updateChangedFlags(391))
            6 -> {
                val node = state as DragGestureNode
                val lastPosition = scope as Ref.LongRef
                val tracker = callback as VelocityTracker
                val change = p1 as PointerInputChange
                val position = p2 as Offset

                val longPosition = g2.f_2.u(node).b(0L)
                // node.B is shifted by the difference only when the looked-up position differs
                // from the one stored on the previous call; the stored value is then replaced, so
                // the same shift is never applied twice.
                if (!Offset.b(longPosition, lastPosition.element)) {
                    val diff = Offset.d(longPosition, lastPosition.element)
                    node.B = Offset.e(node.B, diff)
                }

                lastPosition.element = longPosition
                y1.c_2.h(tracker, change, node.B)

                // trySend never suspends: a full or closed channel drops the event, and a null
                // channel sends nothing.
                node.channel?.trySend(u.m_2(position.packedValue))
            }
            // consumedTotal is shared across calls, so each call offers only the part of delta not
            // yet consumed. For example, delta 30 after 10 consumed passes 20 into the conversion,
            // and what is consumed is added to the total.
            7 -> {
                val consumedTotal = state as Ref.FloatRef
                val scrollLogic = scope as ScrollingLogic
                val scrollScope = callback as NestedScrollScope
                val delta = p1 as Float

                val offsetX = scrollLogic.h(scrollLogic.d(delta - consumedTotal.element))
                val logic = scrollScope.a
                val consumed = scrollLogic.d(scrollLogic.g(logic.c(logic.outerStateScope, offsetX, 1)))
                consumedTotal.element += consumed
            }
            else -> x.c_2.a(state as Modifier, scope as Alignment, callback as ComposableLambda, p1 as Composer, androidx.compose.runtime.updateChangedFlags(3073))
        }
        return Unit
    }
}
