/*
 * A single suspending function type whose body is chosen by caseIndex, with the values each body
 * needs held in the four capture fields and cast to concrete types at call time. A capture set
 * that does not match its case fails with ClassCastException. Each body reaches its asynchronous
 * work through awaitCall, so every wait is a continuation-passing call that may suspend or return
 * at once. Two cases build further instances: case 3 builds a case 2 lambda for each sharing
 * command, and case 7 builds a case 6 lambda through the owner-and-block constructor. No state is
 * kept between calls except what the captured objects hold.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.ui.InternalComposeUiApi::class)

package app.work.coroutines

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.selection.MultiWidgetSelectionDelegate
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.SessionMutex
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntRect
import androidx.work.ListenableWorker
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.coroutines.SuspendLambdaImpl
import app.credentials.actions.CallbackAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.internal.NopCollector
import r2.c

// Suspending function whose body is selected by caseIndex; the values it works on
// are held in the capture fields, and lambdas that take an argument get it as receiver.
class MultiStageSuspendLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
    @JvmField val caseIndex: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves firstCapture null; case 3 uses this form to build its case 2 handler, which reads
     * only the second, third and fourth captures.
     */
    constructor(secondCapture: Any?, thirdCapture: Any?, fourthCapture: Any?, caseIndex: Int) :
        this(null, secondCapture, thirdCapture, fourthCapture, caseIndex)

    /**
     * Builds case 6, with the owner in thirdCapture and the block in fourthCapture; case 7 creates
     * its suggestion call this way.
     */
    constructor(owner: PlatformSelectionBehaviorsImpl, block: Function2<*, *, *>) : this(null, null, owner, block, 6)

    /**
     * Builds case 9, with the state in thirdCapture and the transition in fourthCapture.
     */
    constructor(state: MutableState<*>, animation: InfiniteTransition) : this(null, null, state, animation, 9)

    /**
     * Builds case 0: the factory goes in secondCapture, the reference in thirdCapture and the
     * block in fourthCapture.
     */
    constructor(sessionFactory: Function1<*, *>, sessions: AtomicReference<*>, block: Function2<*, *, *>) :
        this(null, sessionFactory, sessions, block, 0)

    /**
     * Builds case 1. The parameters do not follow field order: input becomes firstCapture, error
     * secondCapture, busy thirdCapture and block fourthCapture.
     */
    constructor(
        block: Function2<*, *, *>,
        input: MutableState<*>,
        error: MutableState<*>,
        busy: MutableState<*>,
    ) : this(input, error, busy, block, 1)

    /**
     * The receiver must be a CoroutineScope for cases 0, 9 and 11, a SharingCommand for case 2, a
     * PlatformTextInputSession for case 4 and a FlowCollector for the else branch; the other cases
     * ignore it. Cases 0, 6, 10 and 13 return the awaited result, case 4 ends by throwing, case 9
     * ends only through an exception, and the rest return Unit.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = receiver as CoroutineScope
                val sessions = thirdCapture as AtomicReference<SessionMutex.Session<Any?>?>
                // The session pairs the value of h8.w_2.m on the scope's context with the
                // factory's result for this scope.
                val session = SessionMutex.Session<Any?>(
                    h8.w_2.m(scope.coroutineContext),
                    (secondCapture as Function1<Any?, Any?>).invoke(scope),
                )
                // The previous session is cancelled and awaited before the new block runs
                val previous = sessions.getAndSet(session)
                if (previous != null) {
                    // previous.job is passed to h8.w_2.e and this call suspends until it
                    // completes.
                    awaitCall<Any?> { h8.w_2.e(previous.job, it) }
                }
                try {
                    // The block gets the new session's value, and its result becomes this call's
                    // result.
                    return (fourthCapture as suspend (Any?) -> Any?).invoke(session.value)
                } finally {
                    // Clears the reference only while it still holds this session. If a later call
                    // has already swapped in its own session, compareAndSet fails and get() is no
                    // longer this session, so the loop exits and leaves the newer one in place.
                    while (!sessions.compareAndSet(session, null) && sessions.get() === session) {
                    }
                }
            }
            // The input state's value must be a String. A failing block stores its message, or
            // "Couldn't join" when the message is null, in the error state. The busy state is set
            // to false after success or after a handled failure.
            1 -> {
                try {
                    (fourthCapture as suspend (Any?) -> Any?).invoke((firstCapture as MutableState<*>).value as String)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown before the generic handler, so it is not reported
                    // as an error; busy is then left unchanged.
                    throw e
                } catch (e: Exception) {
                    (secondCapture as MutableState<Any?>).value = e.message ?: "Couldn't join"
                }
                (thirdCapture as MutableState<Any?>).value = false
                return Unit
            }
            2 -> {
                val state = thirdCapture as kotlinx.coroutines.flow.MutableStateFlow<Any?>
                // SharingCommand declares START, STOP and STOP_AND_RESET_REPLAY_CACHE in that
                // order. START collects the upstream into the state, STOP does nothing here, and a
                // reset writes the initial value back.
                when ((receiver as SharingCommand).ordinal) {
                    0 -> awaitCall<Any?> { (secondCapture as Flow<Any?>).a(state, it) }
                    1 -> {
                    }
                    2 -> {
                        // The initial value comes from fourthCapture; when it is the same object
                        // as k8.d0_2.a, a reset is refused with the exception below.
                        val initialValue: Any? = fourthCapture as Float?
                        if (initialValue === k8.d0_2.a) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        // The state is updated through k with null and the initial value.
                        state.k(null, initialValue)
                    }
                    else -> throw e5.c_2()
                }
                return Unit
            }
            3 -> {
                // Case 3 reads the policy from firstCapture, the upstream from secondCapture, the
                // state from thirdCapture and the initial value from fourthCapture.
                val upstream = secondCapture as Flow<Any?>
                val state = thirdCapture as kotlinx.coroutines.flow.MutableStateFlow<Any?>
                val started = firstCapture as SharingStarted
                // With SharingStarted.Eagerly the upstream is collected at once. With SharingStarted.Lazily it is collected
                // after the first subscriber. Any other value drives sharing through its commands.
                if (started === SharingStarted.Eagerly) {
                    awaitCall<Any?> { upstream.a(state, it) }
                    return Unit
                }
                if (started !== SharingStarted.Lazily) {
                    // state.h() supplies the subscription-count flow that the policy turns into
                    // commands.
                    val subscriptionCount = state.h()
                    val commandSource = k8.WhileSubscribedCommands(started, null)
                    val commands = l8.j_2(commandSource, subscriptionCount, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
                    // The command flow is filtered with FirstStartFilter and passed twice through
                    // k8.d0_2.f before reaching the handler.
                    val distinctCommands = k8.d0_2.f(k8.d0_2.f(k8.m_2(commands, k8.FirstStartFilter(2, null, 0), 1)))
                    // Builds a case 2 lambda with the upstream, state and initial value in the
                    // slots case 2 reads, so each command is handled by case 2.
                    val sharing = MultiStageSuspendLambda(upstream, state, fourthCapture as Float?, 2)
                    val commandHandler = k8.MapLatestBody(sharing, null)
                    // The handled flow is collected into NopCollector, so its elements are dropped
                    // and only the handler's effects on the state matter; the call suspends until
                    // that collection ends.
                    awaitCall<Any?> {
                        k8.d0_2.d(
                            l8.j_2(commandHandler, distinctCommands, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND),
                            0,
                        ).a(NopCollector, it)
                    }
                    return Unit
                }
                // Waits for the first subscriber, then collects the upstream
                awaitCall<Any?> { k8.d0_2.h(state.h(), h7.PositiveCountWait(2, null, 1), it) }
                awaitCall<Any?> { upstream.a(state, it) }
                return Unit
            }
            4 -> {
                // Builds a case 4 SuspendLambdaImpl from the session, the function, the adapter
                // and the node, and awaits h8.w_2.f on it.
                awaitCall<Any?> {
                    h8.w_2.f(
                        SuspendLambdaImpl(
                            receiver as PlatformTextInputSession,
                            secondCapture as Function1<*, *>,
                            thirdCapture as AndroidLegacyPlatformTextInputServiceAdapter,
                            fourthCapture as LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode,
                            4,
                        ),
                        it,
                    )
                }
                // If the awaited call ever returns, e5.c_2() is thrown, so this case never yields
                // a value.
                throw e5.c_2()
            }
            5 -> {
                // The Android Rect is copied edge for edge into an IntRect; for example, left 0,
                // top 10, right 100 and bottom 50 keep those values.
                val rect = thirdCapture as Rect
                val bounds = awaitCall<Any?> {
                    n2.a(
                        firstCapture as ComposeScrollCaptureCallback,
                        secondCapture as ScrollCaptureSession,
                        IntRect(rect.left, rect.top, rect.right, rect.bottom),
                        it,
                    )
                } as IntRect
                (fourthCapture as Consumer<Any?>).accept(o1.g0_2.t(bounds))
                return Unit
            }
            6 -> {
                val owner = thirdCapture as PlatformSelectionBehaviorsImpl
                // The owner's mutex is held only while the classifier is chosen; the block below
                // runs after release.
                val mutex = owner.e
                awaitCall<Any?> { mutex.d(it) }
                val classifier = try {
                    val current = owner.f
                    // A held classifier is reused only when it is non-null and not destroyed;
                    // otherwise a new one comes from h8.w_2.y with 300L and a
                    // ClassificationSessionBlock, and it may be null.
                    if (current != null && !current.isDestroyed) {
                        current
                    } else {
                        awaitCall<Any?> { h8.w_2.y(300L, g3.ClassificationSessionBlock(owner, null, 1), it) } as TextClassifier?
                    }
                } finally {
                    // Releasing in finally frees the mutex even when obtaining a classifier throws
                    // or is cancelled.
                    mutex.f(null)
                }
                // The block receives the classifier through a ReceiveLoopLambda run by h8.w_2.y
                // with 200L, and that call's result is returned.
                return awaitCall<Any?> {
                    h8.w_2.y(200L, b0.ReceiveLoopLambda(classifier, fourthCapture as Function2<*, *, *>, null), it)
                }
            }
            7 -> {
                // Case 7 reads the current range, the text and the selectable id from shared Ref
                // holders, so it sees their values as they are when it runs.
                val rangeRef = thirdCapture as Ref.ObjectRef<*>
                val textRef = secondCapture as Ref.ObjectRef<*>
                val idRef = fourthCapture as Ref.LongRef
                val selection = firstCapture as SelectionManager
                val registrar = selection.a
                val classifierOwner = selection.w
                val suggested: TextRange?
                if (classifierOwner == null) {
                    suggested = null
                } else {
                    val text = textRef.element as CharSequence
                    // The packed long form of the range is what the suggestion request and the
                    // start/end split below use.
                    val range = (rangeRef.element as TextRange).a
                    // Empty text, or a range for which TextRange.c holds, yields no suggestion.
                    val result = if (text.length == 0 || TextRange.c(range)) {
                        null
                    } else {
                        val request = p0.SuggestSelectionBlock(range, text, null, classifierOwner)
                        awaitCall<Any?> {
                            // The request is run by a case 6 lambda, so it is given a classifier
                            // obtained under the owner's mutex.
                            h8.w_2.x(classifierOwner.a, MultiStageSuspendLambda(classifierOwner, request), it)
                        }
                    }
                    suggested = result as TextRange?
                }
                if (suggested != null) {
                    val newRange = suggested.a
                    // The selection changes only when the suggested range differs from the current
                    // one, the selectable for the id still holds the same text object and a layout
                    // is available.
                    if (!TextRange.a(newRange, rangeRef.element)) {
                        val selectable = registrar.c.e(idRef.element) as MultiWidgetSelectionDelegate?
                        if (selectable != null && selectable.d() === textRef.element) {
                            val layout = selectable.c.a() as TextLayoutResult?
                            if (layout != null) {
                                // The range packs its start in the high and its end in the low 32 bits
                                val start = (newRange shr 32).toInt()
                                // For example, 0x0000000300000007 splits into start 3 and end 7.
                                val end = (newRange and 0xffffffffL).toInt()
                                // Both anchors use the same selectable id, so the new selection
                                // stays inside one selectable; the false argument is
                                // handlesCrossed.
                                val newSelection = Selection(
                                    Selection.AnchorInfo(p0.z0_2.u(layout, start), start, idRef.element),
                                    Selection.AnchorInfo(p0.z0_2.u(layout, end), end, idRef.element),
                                    false,
                                )
                                n.p_2.a
                                // The new map from n.b0_2() holds only this id's selection, so any
                                // entries for other ids are dropped when it is stored in
                                // registrar.k.
                                val selections = n.b0_2()
                                selections.h(idRef.element, newSelection)
                                registrar.k.value = selections
                                selection.d.f(newSelection)
                                // selection.t is cleared once the new selection has been
                                // published.
                                selection.t = null
                            }
                        }
                    }
                }
                return Unit
            }
            8 -> {
                val animatable = secondCapture as Animatable<Any?, *>
                // No animation runs when the requested value already equals animatable.e.value.
                if (firstCapture == animatable.e.value) {
                    return Unit
                }
                // The spec is read from its state when the call runs, so later changes to that
                // state apply only to later calls.
                val spec = (thirdCapture as MutableState<*>).value as AnimationSpec<Any?>
                awaitCall<Any?> { q.c(animatable, firstCapture, spec, null, it, 12) }
                // The listener is read after the animation finishes, so the one current at that
                // point receives animatable.d().
                val listener = (fourthCapture as MutableState<*>).value as Function1<Any?, Any?>?
                listener?.invoke(animatable.d())
                return Unit
            }
            9 -> {
                val scope = receiver as CoroutineScope
                val progress = Ref.FloatRef()
                // progress starts at 1.0f and is shared with each frame callback, which can change
                // it.
                progress.element = 1.0f
                // The loop has no exit, so this case ends only when a frame call or a wait throws,
                // for example on cancellation.
                while (true) {
                    val onFrame = CallbackAdapter(thirdCapture as MutableState<*>, fourthCapture as InfiniteTransition, progress, scope, 5)
                    val context = coroutineContext
                    // A context holding the InfiniteAnimationPolicy.e element is refused with ClassCastException
                    // before any frame is requested.
                    if (context[InfiniteAnimationPolicy.e] != null) {
                        throw ClassCastException()
                    }
                    // Each pass awaits one call of u on v0.b_2.o(context) with a new
                    // CallbackAdapter.
                    awaitCall<Any?> { v0.b_2.o(context).u(onFrame, it) }
                    // When the callback has left progress at 0.0f, the loop waits on the snapshot
                    // flow with DurationScaleWait before requesting the next frame.
                    if (progress.element == 0.0f) {
                        val restart = k8.z_2(
                            app.scrollcount.sync.SnapshotFlowBody(
                                DurationScaleRead(28, scope),
                                null,
                            ),
                        )
                        awaitCall<Any?> { k8.d0_2.h(restart, q.DurationScaleWait(2, null), it) }
                    }
                }
            }
            10 -> {
                // The WorkSpec's c is used as the worker name in the error and the log message.
                val workerName = (secondCapture as WorkSpec).c
                val worker = firstCapture as ListenableWorker
                // A null result from j5.i0_2.a is turned into an IllegalStateException before any
                // notification update is logged or submitted.
                val foregroundInfo = awaitCall<Any?> { j5.i0_2.a(worker.a(), worker, it) } as androidx.work.ForegroundInfo?
                    ?: throw IllegalStateException(
                        "Worker was marked important (" + workerName + ") but did not provide ForegroundInfo",
                    )
                i5.u_2.d().a(s5.k_2.a, "Updating notification for " + workerName)
                val updater = thirdCapture as WorkForegroundUpdater
                val context = fourthCapture as Context
                val id = worker.b.a
                val executor = updater.a.a
                val task = h7.ForegroundInfoTask(updater, id, foregroundInfo, context)
                // The ForegroundInfoTask is wrapped with the updater's executor in
                // ExecuteAsyncResolver, and the future from a.a_2.y is awaited through f9.d_2.g,
                // whose result is returned.
                val future = a.a_2.y(
                    ExecuteAsyncResolver(2, executor, task),
                )
                return awaitCall<Any?> { f9.d_2.g(future, it) }
            }
            11 -> {
                val node = secondCapture as ContentInViewNode
                val tracker = node.bringIntoViewRequests
                val job = h8.w_2.m((receiver as CoroutineScope).coroutineContext)
                // The cancellation is kept here so the finally block can pass it to the pending
                // requests.
                var cancellation: CancellationException? = null
                try {
                    // node.A is true only while the scroll below runs; the finally block resets it
                    // on every exit.
                    node.A = true
                    val scrollable = node.t
                    awaitCall<Any?> {
                        scrollable.f(
                            MutatePriority.Default,
                            SuspendLambdaImpl(thirdCapture as UpdatableAnimationState, node, fourthCapture as BringIntoViewSpec, job, 5),
                            it,
                        )
                    }
                    // On success the requests are resumed first, so the finally cancel reaches
                    // only what remains. On cancellation they are cancelled with that exception,
                    // and on any other failure with null.
                    tracker.resumeAndRemoveAll()
                } catch (e: CancellationException) {
                    cancellation = e
                    throw e
                } finally {
                    node.A = false
                    tracker.cancelAndRemoveAll(cancellation)
                    // node.x is cleared on every exit, after the requests have been settled.
                    node.x = false
                }
                return Unit
            }
            12 -> {
                val source = firstCapture as WorkConstraintsTracker
                val spec = secondCapture as WorkSpec
                // The awaited result must be a Number and is narrowed with toInt().
                val result = awaitCall<Any?> { u5.f_2.a(source, spec, it) } as Number
                (thirdCapture as AtomicInteger).set(result.toInt())
                (fourthCapture as ListenableFuture<*>).cancel(true)
                return Unit
            }
            13 -> {
                val tracker = firstCapture as ConstraintTrackingWorker
                val worker = secondCapture as ListenableWorker
                val source = thirdCapture as WorkConstraintsTracker
                val spec = fourthCapture as WorkSpec
                // The four captures are passed unchanged to d, and its result is returned.
                return awaitCall<Any?> { d(tracker, worker, source, spec, it) }
            }
            else -> {
                // Any caseIndex not listed above, including negative values, ends here and expects
                // a FlowCollector receiver.
                val collector = receiver as FlowCollector<Any?>
                awaitCall<Any?> {
                    // Builds a case 8 SuspendLambdaImpl from the database, the collector, the
                    // string array and the callable, and awaits h8.w_2.f on it.
                    h8.w_2.f(
                        SuspendLambdaImpl(
                            secondCapture as WorkDatabase_Impl,
                            collector,
                            thirdCapture as Array<String>,
                            fourthCapture as Callable<Any?>,
                            8,
                        ),
                        it,
                    )
                }
                return Unit
            }
        }
    }
}

// Calls a function written in continuation-passing style and suspends until it completes.
private suspend inline fun <T> awaitCall(crossinline call: (Continuation<T>) -> Any?): T =
    suspendCoroutineUninterceptedOrReturn { continuation -> call(continuation) }
