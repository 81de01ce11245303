/*
 * Adapts coroutine, Flow, selection, animation, scrolling and WorkManager library calls to callers
 * that pass their continuation as the last argument of a suspend call. Each such call goes through
 * cps, which starts the block in that continuation without interception. It returns either the
 * block's result or the suspension marker, for the caller to hand back. The other members call
 * internal library members directly, which the file-wide suppression allows, or read private
 * fields by Java reflection. None of them keeps state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.ui.InternalComposeUiApi::class)
package app.work.coroutines

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.text.selection.MultiWidgetSelectionDelegate
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.foundation.text.selection.getTextDirectionForOffset
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.graphics.toAndroidRect
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The library calls of MultiStageSuspendLambda's merged library kinds, in the form the callers use:
// a suspend call gets the caller's continuation as its last argument.

/** Runs a suspend block for a caller that passes its own continuation. */
internal fun <T> cps(cont: Continuation<T>, block: suspend () -> T): Any? = block.startCoroutineUninterceptedOrReturn(cont)

/** job.cancelAndJoin(); coroutineScope { block }; withContext(context) { block }; withTimeoutOrNull(ms) { block } */
internal fun h8.w_2.e(job: Job, cont: Continuation<Any?>) = cps(cont) { job.cancelAndJoin() }
/**
 * The block gets the new scope as its Any? argument, and its result is returned; coroutineScope
 * also waits for any children the block launched.
 */
internal fun h8.w_2.f(block: suspend (Any?) -> Any?, cont: Continuation<Any?>) = cps(cont) { coroutineScope { block(this) } }
internal fun h8.w_2.x(context: CoroutineContext, block: suspend (Any?) -> Any?, cont: Continuation<Any?>) = cps(cont) { withContext(context) { block(this) } }
/**
 * Gives null when ms elapses first, cancelling the block; a zero or negative ms gives null at once
 * without running it.
 */
internal fun h8.w_2.y(ms: Long, block: suspend (Any?) -> Any?, cont: Continuation<Any?>) = cps(cont) { withTimeoutOrNull(ms) { block(this) } }

/** Flow.collect(collector); first(predicate); distinctUntilChanged(); buffer(capacity); kotlinx's NO_VALUE */
internal fun <T> Flow<T>.a(collector: FlowCollector<T>, cont: Continuation<Any?>) = cps(cont) { collect(collector) }
/**
 * first throws NoSuchElementException if the flow completes with no element matching the
 * predicate.
 */
internal fun <T> k8.d0_2.h(flow: Flow<T>, predicate: suspend (T) -> Boolean, cont: Continuation<Any?>) = cps(cont) { flow.first(predicate) }
internal fun <T> k8.d0_2.f(flow: Flow<T>) = flow.distinctUntilChanged()
internal fun <T> k8.d0_2.d(flow: Flow<T>, capacity: Int) = flow.buffer(capacity)
/**
 * A sentinel distinct from null, so null stays usable as an emitted value.
 */
internal val k8.d0_2.a: Any get() = kotlinx.coroutines.flow.NO_VALUE
/** StateFlowImpl.updateState(expected, value): a null expected state sets the value; subscriptionCount */
internal fun MutableStateFlow<Any?>.k(expected: Any?, value: Any?) = if (expected == null) { this.value = value; true } else compareAndSet(expected, value)
internal fun MutableStateFlow<Any?>.h() = subscriptionCount

/** PlatformSelectionBehaviorsImpl's coroutineContext, mutex and textClassificationSession; Mutex.lock / unlock */
internal val PlatformSelectionBehaviorsImpl.a get() = coroutineContext
internal val PlatformSelectionBehaviorsImpl.e get() = mutex
internal val PlatformSelectionBehaviorsImpl.f get() = textClassificationSession
/**
 * Locks with a null owner, so unlocking through f must also pass null. The lock is not reentrant,
 * so a second call from the same holder suspends.
 */
internal fun Mutex.d(cont: Continuation<Any?>) = cps(cont) { lock(null) }
/**
 * unlock throws IllegalStateException if the mutex is not locked or is held by a different owner.
 */
internal fun Mutex.f(owner: Any?) = unlock(owner)

/** Animatable's targetValue state and value; animateTo(target, spec) */
internal val Animatable<*, *>.e get() = Animatable::class.java.getDeclaredField("targetValue\$delegate").apply { isAccessible = true }.get(this) as androidx.compose.runtime.State<Any?>
/**
 * The current animated value, which trails the target read by e while an animation runs.
 */
internal fun Animatable<*, *>.d() = value

/** the frame clock of a context: withFrameNanos(onFrame) */
internal fun v0.b_2.o(context: CoroutineContext) = context
/**
 * Switches to the given context first, so withFrameNanos waits on that context's frame clock.
 * onFrame receives the frame time in nanoseconds, and its result is returned.
 */
internal fun CoroutineContext.u(onFrame: (Long) -> Any?, cont: Continuation<Any?>) = cps(cont) { withContext(this@u) { withFrameNanos(onFrame) } }

/** workForeground: ListenableWorker.getForegroundInfoAsync(), Logger.debug, worker id, updater's main thread executor */
internal fun ListenableWorker.a() = foregroundInfoAsync
internal fun Logger.a(tag: String, message: String) = debug(tag, message)
/**
 * Reflects on ListenableWorker itself rather than on the runtime class, so the private field is
 * found for any worker subclass.
 */
internal val ListenableWorker.b get() = ListenableWorker::class.java.getDeclaredField("mWorkerParams").apply { isAccessible = true }.get(this) as androidx.work.WorkerParameters
internal val androidx.work.WorkerParameters.a: java.util.UUID get() = id
/**
 * Reads the updater's private task executor. Its serial executor, read on the next line, runs
 * tasks one at a time in order.
 */
internal val WorkForegroundUpdater.a get() = WorkForegroundUpdater::class.java.getDeclaredField("mTaskExecutor").apply { isAccessible = true }.get(this) as androidx.work.impl.utils.taskexecutor.TaskExecutor
internal val androidx.work.impl.utils.taskexecutor.TaskExecutor.a get() = serialTaskExecutor
/** CallbackToFutureAdapter.getFuture(resolver) */
internal fun a.a_2.y(resolver: androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>) = androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(resolver)

/** ContentInViewNode's isAnimationRunning, scrollingLogic, trackingFocusedChild; ScrollingLogic.scroll(priority) { block } */
internal var ContentInViewNode.A: Boolean
    get() = isAnimationRunning
    set(value) { isAnimationRunning = value }
internal val ContentInViewNode.t get() = scrollingLogic
internal var ContentInViewNode.x: Boolean
    get() = trackingFocusedChild
    set(value) { trackingFocusedChild = value }
/**
 * scroll suspends until it gains the scroll at this priority, and another scroll of equal or
 * higher priority can cancel the running block.
 */
internal fun ScrollingLogic.f(priority: MutatePriority, block: suspend (Any?) -> Any?, cont: Continuation<Any?>) =
    cps(cont) { scroll(priority) { block(this as NestedScrollScope) } }

/** WorkSpec.workerClassName */
internal val WorkSpec.c: String get() = workerClassName
/**
 * Runs the delegate worker through the owner's runWorker, passing the constraint tracker and the
 * work spec it checks.
 */
internal fun d(owner: ConstraintTrackingWorker, worker: ListenableWorker, tracker: WorkConstraintsTracker, spec: WorkSpec, cont: Continuation<Any?>) =
    cps(cont) { owner.runWorker(worker, tracker, spec) }

/** IntRect.toAndroidRect(); InfiniteAnimationPolicy's key */
internal fun o1.g0_2.t(rect: androidx.compose.ui.unit.IntRect) = rect.toAndroidRect()
internal val androidx.compose.ui.platform.InfiniteAnimationPolicy.Key.e get() = this

/** SelectionManager's selectionRegistrar, platform behaviors, onSelectionChange and previousSelectionLayout */
internal val SelectionManager.a get() = selectionRegistrar
/**
 * A null behaviors value stays null, but a value of any class other than
 * PlatformSelectionBehaviorsImpl throws ClassCastException here.
 */
internal val SelectionManager.w get() = platformSelectionBehaviors as PlatformSelectionBehaviorsImpl?
internal val SelectionManager.d get() = onSelectionChange
internal var SelectionManager.t: androidx.compose.foundation.text.selection.SelectionLayout?
    get() = previousSelectionLayout
    set(value) { previousSelectionLayout = value }
internal fun <P> ((P) -> Unit).f(value: P) = invoke(value)
/** SelectionRegistrarImpl's selectable map and subselections state; LongObjectMap.get; MutableLongObjectMap.set */
internal val SelectionRegistrarImpl.c get() = _selectableMap
/**
 * Reads the MutableState behind the delegated subselections property through its $delegate field,
 * so setting its value updates the registrar's subselections for snapshot readers.
 */
internal val SelectionRegistrarImpl.k get() = SelectionRegistrarImpl::class.java.getDeclaredField("subselections\$delegate").apply { isAccessible = true }.get(this) as androidx.compose.runtime.MutableState<Any?>
internal fun <V> androidx.collection.LongObjectMap<V>.e(key: Long) = get(key)
internal fun <V> androidx.collection.MutableLongObjectMap<V>.h(key: Long, value: V) = set(key, value)
/** MultiWidgetSelectionDelegate's text and layoutResultCallback */
internal fun MultiWidgetSelectionDelegate.d() = getText()
internal val MultiWidgetSelectionDelegate.c get() = layoutResultCallback
internal fun <R> (() -> R).a() = invoke()
/** getTextDirectionForOffset(layout, offset) */
internal fun p0.z0_2.u(layout: androidx.compose.ui.text.TextLayoutResult, offset: Int) = layout.getTextDirectionForOffset(offset)
/** TextRange's packed value; equality of a packed range with a boxed one */
internal val androidx.compose.ui.text.TextRange.a get() = packedValue
/**
 * Equal only when other is a TextRange with the same packed value, so null or any other type gives
 * false. For example, a range packed from start 2 and end 5 equals a boxed TextRange(2, 5).
 */
internal fun androidx.compose.ui.text.TextRange.Companion.a(range: Long, other: Any?) = other is androidx.compose.ui.text.TextRange && other.packedValue == range
