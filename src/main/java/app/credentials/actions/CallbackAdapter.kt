/*
 * Runs one of eight behaviors, chosen by the integer kind fixed at construction, each time the
 * function is invoked. Each branch casts the four captured values and the call argument to the
 * types it expects. A kind paired with captures of the wrong types fails with ClassCastException
 * only when it is called, not when the adapter is built. The kinds are: prefetch setup, a
 * credential hand-off, opening a text input session, a coroutine-based code submit, and per-frame
 * animation and scroll steps. Those last steps read an AnimationScope and can stop it by setting
 * scope.i to false and invoking scope.d.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.credentials.actions

import android.os.CancellationSignal
import a0.c
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import e0.b
import e0.d
import e0.e
import q.a
import q.b
import q.c
import q.d
import q.e
import q.f
import q.g
import q.i
import q.j
import q.k
import q.l
import u.a
import u.c
import w2.a
import w2.g

/**
 * One-argument callback whose behavior is selected by [kind]; [x], [y], [z] and [w]
 * are the values captured for that kind.
 */
class CallbackAdapter(
    val x: Any?,
    val y: Any?,
    val z: Any?,
    val w: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Every branch yields Unit except kind 0, which returns whatever a0.u_2 returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                val owner = x as LazyLayoutPrefetchState

                // owner.c is replaced before a0.u_2 receives the owner, so that call already sees
                // the new PrefetchHandleProvider built from the captured factory, layout state and
                // scheduler.
                owner.c =
                    PrefetchHandleProvider(
                        y as LazyLayoutItemContentFactory,
                        z as SubcomposeLayoutState,
                        w as PrefetchScheduler,
                    )

                a0.u_2(1, owner)
            }

            1 -> {
                // The call argument must be a PendingGetCredentialHandle; whatever
                // GetCredentialController.f returns is dropped and the branch yields Unit.
                GetCredentialController.f(
                    x as CancellationSignal,
                    y as GetCredentialController,
                    z as Executor,
                    w as CredentialManagerCallback<*, *>,
                    it as PendingGetCredentialHandle,
                )
                Unit
            }

            2 -> {
                val state = x as LegacyTextFieldState
                val service = y as TextInputService
                val value = z as TextFieldValue
                val imeOptions = w as ImeOptions

                // A session is opened only when state.b() is true; otherwise the branch does
                // nothing but call e0.f0_2().
                if (state.b()) {
                    val processor = state.d
                    val editCallback = state.onValueChange
                    val actionCallback = state.onImeActionPerformed
                    // The reference is still empty when it is handed to e0.i_2, and is filled once
                    // the TextInputSession exists, so the callback can reach the session it was
                    // registered with.
                    val sessionRef = Ref.ObjectRef<TextInputSession>()
                    val callback = e0.i_2(processor, editCallback, sessionRef)
                    val platformService = service.a
                    platformService.g(value, imeOptions, callback, actionCallback)
                    val session = TextInputSession(service, platformService)
                    // service.b, sessionRef and state.e all end up holding the same session
                    // instance.
                    service.b.set(session)
                    sessionRef.element = session
                    state.e = session
                }

                // Runs whether or not a session was opened, and its return value is the result of
                // kind 2.
                e0.f0_2()
            }

            // Submit a verification code
            3 -> {
                val scope = x as CoroutineScope
                val loading = y as MutableState<Boolean>
                val error = z as MutableState<Any?>
                val onSubmit = w as suspend (String) -> Any?
                val code = it as String

                // Loading is raised and the old error cleared synchronously, before the coroutine
                // starts, so readers of these states see the pending submit at once.
                loading.value = true
                error.value = null

                // Whatever onSubmit returns becomes the new error value, so a null result leaves
                // no error; loading is reset only after onSubmit returns.
                scope.launch {
                    error.value = onSubmit(code)
                    loading.value = false
                }

                Unit
            }

            4 -> {
                val animatable = x as Animatable<Any?, AnimationVector>
                val endState = y as AnimationState<Any?, AnimationVector>
                val block = z as ((Animatable<Any?, AnimationVector>) -> Any?)?
                val clampingNeeded = w as Ref.BooleanRef
                val scope = it as AnimationScope<Any?, AnimationVector>

                // After q.d_2.n runs on the scope and animatable.c, the scope's current value is
                // passed through animatable.a and the result is compared with the original.
                q.d_2.n(scope, animatable.c)
                val valueState = scope.e
                val clamped = animatable.a(valueState.value)

                // If animatable.a changed the value, animatable.c.f and endState.f both take the
                // new value, block runs, the scope is stopped and clampingNeeded becomes true. If
                // the value is unchanged, only block runs.
                if (clamped != valueState.value) {
                    animatable.c.f.value = clamped
                    endState.f.value = clamped

                    block?.invoke(animatable)

                    scope.i.value = false
                    scope.d.invoke()
                    clampingNeeded.element = true
                } else {
                    block?.invoke(animatable)
                }

                Unit
            }

            // Frame callback: advances every running animation to the current play time
            5 -> {
                val playTimeOverride = x as MutableState<*>
                val transition = y as InfiniteTransition
                val durationScale = z as Ref.FloatRef
                val scope = w as CoroutineScope
                val frameTime = it as Long

                // A non-null State in playTimeOverride supplies the time used for elapsed, but a
                // reset of the start time below always uses frameTime, not the override.
                val overrideState = playTimeOverride.value as State<*>?
                val realTime = if (overrideState != null) (overrideState.value as Number).toLong() else frameTime

                val startTime = transition.c
                val items = transition.a
                // Long.MIN_VALUE in transition.c means no start has been recorded. The start is
                // also reset whenever the stored scale differs from q.d_2.i of the scope's
                // context. A reset marks every state with j, so each one rebases its k on the next
                // elapsed value.
                if (startTime == Long.MIN_VALUE || durationScale.element != q.d_2.i(scope.coroutineContext)) {
                    transition.c = frameTime

                    val content = items.e
                    val size = items.g
                    for (index in 0 until size) {
                        (content[index] as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>).j = true
                    }

                    durationScale.element = q.d_2.i(scope.coroutineContext)
                }

                val speed = durationScale.element
                // With a scale of 0 there is no division: each state's g takes animation.c and j
                // stays true, so the state rebases once a non-zero scale returns.
                if (speed == 0.0f) {
                    val content = items.e
                    val size = items.g
                    for (index in 0 until size) {
                        val item = content[index] as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                        item.g.value = item.animation.c
                        item.j = true
                    }
                } else {
                    // Elapsed time is divided by the scale and truncated: realTime 1,000,000,000,
                    // start 400,000,000 and scale 2.0 give 300,000,000.
                    val elapsed = ((realTime - transition.c) / speed).toLong()
                    val content = items.e
                    val size = items.g
                    var allFinished = true

                    for (index in 0 until size) {
                        val item = content[index] as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>

                        // States whose i is already true are skipped. On its first frame after j
                        // was set, a state stores the current elapsed in k, so its own time starts
                        // at 0. For example, elapsed 300,000,000 with k 250,000,000 gives adjusted
                        // 50,000,000.
                        if (!item.i) {
                            item.l.b.value = false

                            if (item.j) {
                                item.j = false
                                item.k = elapsed
                            }

                            val adjusted = elapsed - item.k
                            item.g.value = item.animation.b(adjusted)
                            // Once i becomes true, this branch never advances that state again.
                            item.i = item.animation.g(adjusted)
                        }

                        if (!item.i) {
                            allFinished = false
                        }
                    }

                    // transition.d is true while at least one state still has i false; with no
                    // states it becomes false.
                    transition.d.value = !allFinished
                }

                Unit
            }

            6 -> {
                val previous = x as Ref.FloatRef
                val scrollScope = y as ScrollScope
                val velocity = z as Ref.FloatRef
                val observer = w as DefaultFlingBehavior?
                val scope = it as AnimationScope<Any?, AnimationVector>

                // The scope value is a running total and delta is the part not yet scrolled; for
                // example, previous 10 and value 25 give delta 15. previous moves to the new total
                // even if scrollScope.a consumed less.
                val delta = (scope.e.value as Number).toFloat() - previous.element
                val consumed = scrollScope.a(delta)

                previous.element = (scope.e.value as Number).toFloat()
                velocity.element = (scope.a.b.invoke(scope.f) as Number).toFloat()

                // Stop once the scroll could not consume the requested distance
                if (abs(delta - consumed) > 0.5f) {
                    scope.i.value = false
                    scope.d.invoke()
                }

                // When w was null this throws IllegalStateException, after the scroll, previous
                // and velocity updates have already been applied.
                checkNotNull(observer)

                Unit
            }

            else -> {
                val previous = x as Ref.FloatRef
                val behavior = y as MouseWheelScrollingLogic
                val scrollScope = z as NestedScrollScope
                val shouldStop = w as (Any?) -> Any?
                val scope = it as AnimationScope<Any?, AnimationVector>

                val valueState = scope.e
                val cancel = scope.d
                val running = scope.i
                // Unlike kind 6, previous advances only by a delta that u.i0_2.a rejects and whose
                // unconsumed remainder it accepts. A remainder it rejects stops the scope and
                // returns before previous or shouldStop are touched.
                val delta = (valueState.value as Number).toFloat() - previous.element

                if (!u.i0_2.a(delta)) {
                    if (!u.i0_2.a(delta - behavior.c(scrollScope, delta))) {
                        running.value = false
                        cancel.invoke()
                        return Unit
                    }
                    previous.element += delta
                }

                // shouldStop receives the accumulated total and must return a Boolean; true stops
                // the scope in the same way.
                if (shouldStop(previous.element) as Boolean) {
                    running.value = false
                    cancel.invoke()
                }

                Unit
            }
        }
    }
}
