/*
 * Bundles many unrelated coroutine bodies into one suspend function object, choosing the body by
 * the integer kind and casting the receiver to the type that body expects. The primary constructor
 * accepts any kind, a bare block gets kind 5, and a LazyListState with a target index gets kind
 * 14. The top-level factory wraps an instance as a CoroutineScope block, so launching that block
 * runs invoke once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.credentials.actions

import android.widget.Magnifier
import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.CombinedClickableNode
import androidx.compose.foundation.DefaultDebugIndication
import androidx.compose.foundation.HoverableNode
import androidx.compose.foundation.MagnifierNode
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ThumbNode
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.api.BackendApi
import app.api.SyncFlows
import app.state.Animator
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.NopCollector
import kotlinx.coroutines.flow.update
import a2.u
import app.scrollcount.sync.c
import j8.f
import k8.a
import r0.s
import s.s
import s.f
import u.f
import v.a
import v2.a
import z.c
import v0.h
import v0.u
import z.b
import z.d
import z.k
import z.o

class SuspendAction(val receiver: Any?, val kind: Int) : suspend (Any?) -> Any? {
    // Target item index, only used by the scroll action (kind 14).
    var index: Int = 0
        private set

    /**
     * Kind 5 just calls the stored block, so this is the plain-lambda form.
     */
    constructor(block: suspend () -> Unit) : this(block, 5)

    /**
     * The index is set after delegation, and only the scroll branch reads it.
     */
    constructor(state: LazyListState, index: Int) : this(state as Any?, 14) {
        this.index = index
    }

    /**
     * The argument p1 is unused. Every branch casts receiver without a check, so a receiver of the
     * wrong type for its kind throws ClassCastException when the action runs, not when it is
     * built. Kinds without their own branch fall into the final scroll branch.
     */
    override suspend fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val animatable = (receiver as Animator).animatable as AnimationState<Float, *>
            q.d_2.e(animatable, 0f, q.d_2.l(0f, 400f, 0.5f, 1), { })
            Unit
        }
        1 -> {
            val node = receiver as SuspendingPointerInputModifierNodeImpl
            node.u.run { node.invoke() }
            Unit
        }
        2 -> {
            h8.w_2.f(n0.f_2(receiver as PlatformTextInputSession, null))
            Unit
        }
        3 -> {
            val friendId = receiver as String
            try {
                // The 5000 ms delay is a cancellable grace period: cancelling before it ends
                // throws here, removeFriend is skipped, and the finally block still runs.
                delay(5000L)
                BackendApi.removeFriend(friendId)
                SyncFlows.enabledFlow.update { it + friendId }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so it propagates normally instead of being reported as
                // a removal failure.
                throw e
            } catch (e: Exception) {
                SyncFlows.eventFlow.emit("Couldn't remove that friend: ${e.message}")
            } finally {
                // This cleanup runs after success, failure or cancellation alike. The id is always
                // dropped from the selection and the cache, and the result is refreshed.
                SyncFlows.selectedFlow.update { it - friendId }
                SyncFlows.cache.remove(friendId)
                SyncFlows.refreshResult()
            }
            Unit
        }
        4 -> {
            (receiver as Flow<*>).a(NopCollector)
            Unit
        }
        5 -> {
            (receiver as suspend () -> Unit)()
            Unit
        }
        6 -> {
            val indicator = receiver as ThumbNode
            val state = kotlin.jvm.internal.Ref.IntRef()
            indicator.s.a().a(k8.s_2(5, state, indicator))
            Unit
        }
        7 -> {
            val node = receiver as CombinedClickableNode
            // Waits out the long-press timeout before firing the callback.
            delay((g2.f_2.i(node, LocalViewConfiguration) as ViewConfiguration).c())
            node.onLongClick?.invoke()
            Unit
        }
        8 -> {
            val node = receiver as DefaultDebugIndication.DefaultDebugIndicationInstance
            val first = kotlin.jvm.internal.Ref.IntRef()
            val second = kotlin.jvm.internal.Ref.IntRef()
            val third = kotlin.jvm.internal.Ref.IntRef()
            node.s.a().a(e0.IndicationCounter(first, second, third, node, 2))
            Unit
        }
        9 -> {
            k6.a_2.s(receiver as HoverableNode, null)
            Unit
        }
        10 -> {
            val node = receiver as MagnifierNode
            // The loop has no exit condition and ends only through cancellation or a thrown
            // exception. The magnifier is updated only on passes where one is present.
            while (true) {
                node.drawSignalChannel?.f()
                if (node.magnifier != null) {
                    v0.b_2.o(coroutineContext).u(f1.a_2(r2.z_2(21), 1))
                    node.magnifier?.let { (it.f as Magnifier).update() }
                }
            }
        }
        // This branch and the next return the called function's result instead of Unit.
        11 -> h8.w_2.f(b0.ReceiveLoopLambda((receiver as MouseWheelScrollingLogic).f as Channel<Any?>, null, 26))
        12 -> (receiver as ConstraintTrackingWorker).setupAndRunConstraintTrackingWork()
        13 -> {
            (receiver as AsyncFontListLoader).a()
            Unit
        }
        else -> {
            val state = receiver as LazyListState
            val position = state.scrollPosition
            // The existing item animator state is reset only when the position's int states differ
            // from (index, 0). For example, index 3 with offset 20 and target 3 still resets,
            // because the offset is not 0.
            if ((position.b as MutableIntState).h() != index || (position.c as MutableIntState).h() != 0) {
                val prefetch = state.itemAnimator
                prefetch.c()
                prefetch.b = null
            }
            // The position is then set to the target index with offset 0, whichever way the check
            // went.
            position.o(index, 0)
            position.d = null
            state.k?.k()
            Unit
        }
    }
}

/** The form RemoveFriendReference launches: SuspendAction(receiver, null, kind) as a coroutine block. */
fun SuspendAction(receiver: Any?, completion: Any?, kind: Int): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { SuspendAction(receiver, kind)(this) }
