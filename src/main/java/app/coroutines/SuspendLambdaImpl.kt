/*
 * Packs several unrelated suspend blocks into one callable object: each constructor stores its
 * captured values in the untyped slots param0 to param3 and scope and fixes type, and invoke
 * switches on type, casts those slots back and runs the matching block. The blocks keep a text
 * field's input session alive, bring the cursor into view, call the backend to register or add a
 * friend while updating error and loading states, open a legacy text input session, animate
 * scrolling into view, detect taps, run a recomposer, and drive a Room query loop. Because the
 * slots carry no types, a constructor's slot layout must match what its branch casts, or invoke
 * fails with ClassCastException. When a block completes, invoke returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.coroutines

import android.view.View
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.room.TransactionElement
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import app.api.BackendApi
import b1.a
import b1.e
import b1.f
import b1.g
import java.util.concurrent.Callable
import k8.a
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import w2.b
import w7.a
import w7.f
import app.coroutines.FrameStepLambda
import app.coroutines.m1_2
import app.coroutines.RecomposerApplyObserver
import app.coroutines.InputSessionCollector
import app.scrollcount.sync.RoomQueryLoop
import app.scrollcount.sync.SnapshotFlowBody
import java.util.concurrent.CancellationException

/** Several suspend blocks in one class; [type] selects the block that runs. */
class SuspendLambdaImpl : suspend (Any?) -> Any? {
    /**
     * Generic slots whose meaning depends on the constructor used; for example, the type 2
     * constructor puts the error state in param0 and the callback in param1.
     */
    private var param0: Any? = null
    private var param1: Any? = null
    private var param2: Any? = null
    private var param3: Any? = null
    /**
     * Holds the text field state for branches 0 and 1 and the success callback for branch 3, so
     * despite its name it is not always a coroutine scope.
     */
    private var scope: Any? = null
    /**
     * Values 0 to 7 select the named branches in invoke, and any other value falls through to the
     * Room query branch.
     */
    private val type: Int

    /**
     * Fixes type 6, and the slot order matches the casts in that branch.
     */
    constructor(
        flow: PointerInputScope,
        errorHandler: (Any?, Any?, Any?) -> Any?,
        dispatcher: (Any?) -> Any?,
        coroutineScope: PressGestureScope,
    ) {
        this.type = 6
        param0 = flow
        param1 = errorHandler
        param2 = dispatcher
        param3 = coroutineScope
    }

    /**
     * Fixes type 1; the state goes into scope rather than a param slot because branch 1 reads it
     * from scope.
     */
    constructor(
        target: BringIntoViewRequester,
        fieldValue: TextFieldValue,
        state: LegacyTextFieldState,
        layout: TextLayoutResultProxy,
        mapping: OffsetMapping,
    ) {
        this.type = 1
        param0 = target
        param1 = fieldValue
        scope = state
        param2 = layout
        param3 = mapping
    }

    /**
     * The caller picks type, so the four values must be in the order that branch casts; this suits
     * branches that read only param0 to param3, such as 4, 5 and the default.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        type: Int,
    ) {
        this.type = type
        param0 = first
        param1 = second
        param2 = third
        param3 = fourth
    }

    /**
     * Fills scope as well as all four params, which is the layout branches 0 and 3 read.
     */
    constructor(
        captured: Any?,
        state: MutableState<Any?>,
        second: Any?,
        third: Any?,
        fourth: Any?,
        type: Int,
    ) {
        this.type = type
        scope = captured
        param0 = state
        param1 = second
        param2 = third
        param3 = fourth
    }

    /**
     * Fixes type 7 and leaves param0 null, since that branch reads only param1 to param3.
     */
    constructor(
        recomposer: androidx.compose.runtime.Recomposer,
        block: suspend CoroutineScope.(MonotonicFrameClock) -> Unit,
        clock: MonotonicFrameClock,
    ) {
        this.type = 7
        param1 = recomposer
        param2 = block
        param3 = clock
    }

    /**
     * Fixes type 2 with the slots out of parameter order: error goes to param0, the callback to
     * param1, the query to param2 and loading to param3.
     */
    constructor(
        onResult: (Any?) -> Any?,
        query: String,
        error: MutableState<Any?>,
        loading: MutableState<Any?>,
    ) {
        this.type = 2
        param1 = onResult
        param2 = query
        param0 = error
        param3 = loading
    }

    /**
     * The receiver is cast to CoroutineScope in branches 4, 6, 7 and the default, to
     * NestedScrollScope in branch 5, and ignored in branches 0 to 3.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (type) {
            0 -> {
                val state = scope as LegacyTextFieldState
                try {
                    // Builds a flow over the MutableState in param0 and collects it with
                    // InputSessionCollector; the finally block hands the state to e0.w0_2.l
                    // whether collection ends normally, throws or is cancelled.
                    val flow = k8.z_2(SnapshotFlowBody(a0.StateValueLambda(param0 as MutableState<Any?>, 1), null))
                    flow.a(InputSessionCollector(state, param1 as TextInputService, param2 as TextFieldSelectionManager, param3 as ImeOptions, 0))
                } finally {
                    e0.w0_2.l(state)
                }
            }
            1 -> {
                val target = param0 as BringIntoViewRequester
                val fieldValue = param1 as TextFieldValue
                val delegate = (scope as LegacyTextFieldState).a
                val layoutResult = (param2 as TextLayoutResultProxy).a
                val mapping = param3 as OffsetMapping
                // Maps the offset taken from fieldValue.b from original to transformed text, so
                // the rectangle matches what the layout actually shows.
                val offset = mapping.originalToTransformed(TextRange.e(fieldValue.b))
                val rect: Rect =
                    if (offset < layoutResult.a_3.a.f.length) {
                        layoutResult.b(offset)
                    } else if (offset != 0) {
                        layoutResult.b(offset - 1)
                    } else {
                        // No text at the offset: use a thin rect as tall as the default text
                        val size = m1_2.b(delegate.b, delegate.g, delegate.h)
                        // The height is the low 32 bits of the packed size; for a packed value of
                        // 0x0000000A00000014 that is 0x14, giving a 1 by 20 rectangle.
                        Rect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                target.a(rect)
            }
            2 -> {
                // Loading is set to false after both success and a handled failure, but not when
                // the block is cancelled, because that exception escapes first.
                try {
                    val onResult = param1 as ((Any?) -> Any?)
                    onResult.f(BackendApi.register(param2 as String))
                } catch (e: CancellationException) {
                    // Rethrowing lets cancellation end the coroutine instead of being shown to the
                    // user as an error message.
                    throw e
                } catch (e: Exception) {
                    (param0 as MutableState<Any?>).setValue(e.message ?: "Something went wrong")
                }
                (param3 as MutableState<Any?>).setValue(false)
            }
            3 -> {
                val failed = param2 as MutableState<Any?>
                val message = param1 as MutableState<Any?>
                val input = param0 as MutableState<Any?>
                try {
                    // Reads the input state at call time, so the text is whatever the field holds
                    // when the request starts.
                    val added = BackendApi.addFriend(input.getValue() as String)
                    message.setValue("Added " + (added as String))
                    // On success, the message, the failure flag, the cleared input and the
                    // callback in scope are applied in that order. If the callback throws, the
                    // catch below replaces the success message with a failure.
                    failed.setValue(false)
                    input.setValue("")
                    (scope as (() -> Any?)).a()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    message.setValue(e.message ?: "Couldn't add")
                    failed.setValue(true)
                }
                (param3 as MutableState<Any?>).setValue(false)
            }
            4 -> {
                val session = param2 as AndroidLegacyPlatformTextInputServiceAdapter
                val owner = param0 as PlatformTextInputSession
                val coroutineScope = receiver as CoroutineScope
                val view: View = owner.e
                val handler = InputMethodManagerImpl(view)
                // The request is built from the session's view, the node in param3 and an
                // InputMethodManagerImpl over the same view.
                val listener = LegacyTextInputMethodRequest(owner.e, n0.a_2(param3 as LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode), handler)
                // The extra loop over the session and handler is started only when the flag
                // m0.c_2.a is set.
                if (m0.c_2.a) {
                    h8.w_2.s(coroutineScope, null, null, b0.ReceiveLoopLambda(session, handler, null, 12), 3)
                }
                (param1 as ((Any?) -> Any?)?)?.f(listener)
                // The request stays published on the adapter only while owner.a runs; finally
                // clears it even when that call throws or is cancelled.
                session.c = listener
                try {
                    owner.a(listener)
                } finally {
                    session.c = null
                }
            }
            5 -> {
                val target = param2 as BringIntoViewSpec
                val node = param1 as ContentInViewNode
                val controller = param0 as UpdatableAnimationState
                val gestureScope = receiver as NestedScrollScope
                // The target delta is set on the animation state before the animation starts, so
                // the first frame works from the current scroll delta.
                controller.e = node.calculateScrollDelta(target)
                controller.a(
                    FrameStepLambda(node, controller, param3 as Job, gestureScope),
                    b0.ClickActions(node, controller, target, 8),
                )
            }
            6 -> {
                val coroutineScope = receiver as CoroutineScope
                val pointerScope = param0 as PointerInputScope
                // Passes the pointer scope and a TapAndPressGesture built from the receiver scope,
                // the two callbacks and the press scope to y1.c_2.k.
                y1.c_2.k(
                    pointerScope,
                    u.TapAndPressGesture(coroutineScope, param1 as ((Any?, Any?, Any?) -> Any?), param2 as ((Any?) -> Any?), param3 as PressGestureScope, null),
                )
            }
            7 -> {
                val job = h8.w_2.m((receiver as CoroutineScope).i())
                val recomposer = param1 as androidx.compose.runtime.Recomposer
                // Under the recomposer's lock, a stored error is rethrown, a state at or below
                // ShuttingDown is rejected, and a second runner is refused before this job is
                // recorded as the runner.
                synchronized(recomposer.b) {
                    val error = recomposer.d
                    if (error != null) {
                        throw error
                    }
                    if ((recomposer.t.getValue() as androidx.compose.runtime.Recomposer.State).compareTo(androidx.compose.runtime.Recomposer.State.ShuttingDown) <= 0) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.c != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    recomposer.c = job
                    recomposer.w()
                }
                val observer = RecomposerApplyObserver(15, recomposer)
                f1.o_2.f(f1.o_2.a)
                synchronized(androidx.compose.runtime.snapshots.lock) {
                    // The apply observer is added to the shared observer list while holding the
                    // snapshot lock, and unregister removes it in the finally block.
                    f1.o_2.h = k7.l_2.d0(f1.o_2.h, observer)
                }
                val unregister = ApplyObserverHandle(6, observer)
                val running = recomposer.recomposerInfo
                // Append this recomposer to the shared ordered set, retrying until the swap succeeds
                while (true) {
                    val stateFlow = androidx.compose.runtime.Recomposer.y
                    val value = stateFlow.getValue() as PersistentSet<Any?>
                    var updated = value as PersistentOrderedSet<Any?>
                    val end = EndOfChain
                    val links = updated.g
                    // Appends to the ordered set's link map. From {A}, A's links change from (End,
                    // End) to (End, R) and R gets (A, End), with A still first and R now last. If
                    // the set is empty, R becomes both first and last with (End, End).
                    if (!links.containsKey(running)) {
                        if (updated.isEmpty()) {
                            val map = links.a(running, Links(end, end))
                            updated = PersistentOrderedSet<Any?>(running, running, map)
                        } else {
                            val last = updated.f
                            val link = links.get(last)!! as Links
                            val map = links.a(last, Links(link.a, running)).a(running, Links(last, end))
                            updated = PersistentOrderedSet<Any?>(updated.e, running, map)
                        }
                    }
                    // If running was already present, updated is the same object and the loop
                    // exits. Otherwise, a failed i(value, updated) means another writer changed
                    // the set, so the loop rereads it and rebuilds.
                    if (value === updated || stateFlow.i(value, updated)) {
                        break
                    }
                }
                try {
                    // Takes the list of compositions under the lock and calls t on each one
                    // outside it.
                    val compositions = synchronized(recomposer.b) { recomposer.z() }
                    for (index in 0 until compositions.size) {
                        (compositions.get(index) as ControlledComposition).t()
                    }
                    h8.w_2.f(b0.LaunchLambda(param2 as suspend CoroutineScope.(MonotonicFrameClock) -> Unit, param3 as MonotonicFrameClock, null, 21))
                } finally {
                    unregister.a()
                    synchronized(recomposer.b) {
                        // Clears the runner only if it is still this job, so a newer runner
                        // recorded in the meantime is left in place.
                        if (recomposer.c === job) {
                            recomposer.c = null
                        }
                        recomposer.w()
                    }
                    v0.s0_2.b(recomposer.recomposerInfo)
                }
            }
            else -> {
                val database: WorkDatabase = param0 as WorkDatabase_Impl
                val coroutineScope = receiver as CoroutineScope
                val invalidations = a.a_2.a(-1, 6, null)
                val observer = r5.TableInvalidationObserver(param2 as Array<String>, invalidations)
                // Puts one Unit into invalidations before the loop is started, so the loop finds a
                // pending item from the start.
                invalidations.s(Unit)
                // A TransactionElement in the receiver's context makes this branch throw
                // ClassCastException before any query work starts.
                if (coroutineScope.i().d(TransactionElement.Key) != null) {
                    throw ClassCastException()
                }
                val backingFields = database.j
                // Caches the dispatcher in the database's map under the QueryDispatcher key, so
                // only the first call builds it from database.b and later calls reuse it.
                var dispatcher = backingFields.get("QueryDispatcher")
                if (dispatcher == null) {
                    dispatcher = h8.w_2.j(database.b)
                    backingFields.put("QueryDispatcher", dispatcher)
                }
                val results = a.a_2.a(0, 7, null)
                // Hands the dispatcher and a RoomQueryLoop sharing the observer, invalidations,
                // the Callable in param3 and results to h8.w_2.s.
                h8.w_2.s(
                    coroutineScope,
                    dispatcher as CoroutineDispatcher,
                    null,
                    RoomQueryLoop(database, observer, invalidations, param3 as Callable<Any?>, results, null, 6),
                    2,
                )
                // The results are forwarded to the collector in param1 through k8.d0_2.g, with
                // true as the last argument.
                k8.d0_2.g(param1 as FlowCollector<Any?>, results, true)
            }
        }
        return Unit
    }
}
