/*
 * Gives callers access to Compose animation-core internals: animateTo, spring and tween builders
 * with default masks, construction of AnimationState, and getters and setters on private fields of
 * AnimationScope, Animatable, AnimationState, InfiniteTransition and its child states. Private
 * fields are reached through at and put, which look the field up by name on each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package q

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.durationScale
import androidx.compose.animation.core.updateState
import androidx.compose.runtime.MutableState

/** Animatable.animateTo(target, spec, initialVelocity) (Animatable has no companion to hold this static) */
suspend fun <V : AnimationVector> c(animatable: Animatable<Float, V>, target: Float, spec: AnimationSpec<Float>?, initialVelocity: Float?, mask: Int) =
    if (spec == null) animatable.animateTo(target) else animatable.animateTo(target, spec, initialVelocity ?: animatable.velocity)

typealias z0_2<T, V> = androidx.compose.animation.core.TargetBasedAnimation<T, V>
typealias k_2<T, V> = androidx.compose.animation.core.AnimationState<T, V>

/** AnimationState(converter, initialValue, initialVelocityVector); mask 56: times and isRunning keep their defaults */
fun <T, V : AnimationVector> k_2(converter: androidx.compose.animation.core.TwoWayConverter<T, V>, initialValue: T, velocity: V?, mask: Int) =
    androidx.compose.animation.core.AnimationState(converter, initialValue, velocity)

/** TwoWayConverter.convertToVector */
val <T, V : AnimationVector> androidx.compose.animation.core.TwoWayConverter<T, V>.a get() = convertToVector

/** AnimationVector.newVector() */
@Suppress("UNCHECKED_CAST")
fun <V : AnimationVector> V.c(): V = newVector() as V

/**
 * In l, mask bit 1 keeps DampingRatioNoBouncy, bit 2 keeps StiffnessMedium and bit 4 keeps a null
 * threshold. So mask 7 ignores all three arguments, while mask 2 keeps dampingRatio but uses
 * StiffnessMedium. In m the delay is 0 whatever the mask, and bit 4 or a null easing selects
 * FastOutSlowInEasing.
 */
object d_2 {
    /** spring(dampingRatio, stiffness, visibilityThreshold); mask 7 keeps all three defaults */
    @JvmStatic fun l(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?, mask: Int) = androidx.compose.animation.core.spring(
        if (mask and 1 != 0) androidx.compose.animation.core.Spring.DampingRatioNoBouncy else dampingRatio,
        if (mask and 2 != 0) androidx.compose.animation.core.Spring.StiffnessMedium else stiffness,
        if (mask and 4 != 0) null else visibilityThreshold)
    /** spring(dampingRatio, stiffness, visibilityThreshold) for IntOffset; mask as above */
    @JvmStatic fun l(dampingRatio: Float, stiffness: Float, visibilityThreshold: androidx.compose.ui.unit.IntOffset, mask: Int) =
        androidx.compose.animation.core.spring(
            if (mask and 1 != 0) androidx.compose.animation.core.Spring.DampingRatioNoBouncy else dampingRatio,
            if (mask and 2 != 0) androidx.compose.animation.core.Spring.StiffnessMedium else stiffness,
            if (mask and 4 != 0) null else visibilityThreshold)
    /** tween(durationMillis, delayMillis, easing); mask 2 keeps the delay, 4 the easing at the defaults */
    @JvmStatic fun m(durationMillis: Int, mask: Int, easing: androidx.compose.animation.core.Easing?) =
        androidx.compose.animation.core.tween<Any?>(durationMillis, 0, if (mask and 4 != 0 || easing == null) androidx.compose.animation.core.FastOutSlowInEasing else easing)
    /** Float.VectorConverter */
    @JvmField val j = Float.VectorConverter
    /** animate(state, animation, startTime, block) (internal) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic suspend fun <T, V : AnimationVector> c(state: androidx.compose.animation.core.AnimationState<T, V>,
        animation: androidx.compose.animation.core.Animation<T, V>, startTime: Long, block: (Any?) -> Any?) =
        state.animate(animation, startTime) { block(this) }
    /** AnimationState.animateTo(target, spec, sequentialAnimation = false, block) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic suspend fun e(state: androidx.compose.animation.core.AnimationState<Float, *>, target: Float, spec: AnimationSpec<Float>, block: (Any?) -> Any?) =
        (state as androidx.compose.animation.core.AnimationState<Float, AnimationVector>).animateTo(target, spec) { block(this) }
    /** updateState(scope, state), durationScale of a context */
    @JvmStatic fun <T, V : AnimationVector> n(scope: androidx.compose.animation.core.AnimationScope<T, V>, state: androidx.compose.animation.core.AnimationState<T, V>) = scope.updateState(state)
    /**
     * Reads the motion duration scale that the context carries; the library gives 1 when the
     * context has no MotionDurationScale.
     */
    @JvmStatic fun i(context: kotlin.coroutines.CoroutineContext) = context.durationScale
}

/** private fields read and written by the merged library lambdas */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.at(name: String, cls: Class<*> = javaClass) = cls.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
/**
 * put looks up only the runtime class, so unlike at it cannot take another class to search.
 * getDeclaredField throws NoSuchFieldException when the name is absent.
 */
private fun Any.put(name: String, value: Any?) = javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value)

/** AnimationScope's typeConverter, value and isRunning states, onCancel, velocityVector */
val androidx.compose.animation.core.AnimationScope<Any?, AnimationVector>.a get() = typeConverter
/**
 * value and isRunning are delegated to mutable states, so the field with the $delegate suffix
 * holds the MutableState itself, and its value is the property's current value.
 */
val androidx.compose.animation.core.AnimationScope<Any?, AnimationVector>.e get() = at<MutableState<Any?>>("value\$delegate")
val androidx.compose.animation.core.AnimationScope<Any?, AnimationVector>.i get() = at<MutableState<Boolean>>("isRunning\$delegate")
val androidx.compose.animation.core.AnimationScope<Any?, AnimationVector>.d get() = at<() -> Unit>("onCancel")
val androidx.compose.animation.core.AnimationScope<Any?, AnimationVector>.f get() = velocityVector
/** TwoWayConverter.convertFromVector */
@Suppress("UNCHECKED_CAST")
val androidx.compose.animation.core.TwoWayConverter<Any?, AnimationVector>.b get() = convertFromVector as (Any?) -> Any?
/** Animatable's internalState and clampToBounds; AnimationState's value state */
val <T, V : AnimationVector> Animatable<T, V>.c get() = internalState
/**
 * clampToBounds is private, so it is looked up with an Any parameter, the erased type of T, and
 * its result is cast back to T.
 */
@Suppress("UNCHECKED_CAST")
fun <T, V : AnimationVector> Animatable<T, V>.a(value: T) = Animatable::class.java.getDeclaredMethod("clampToBounds", Any::class.java).apply { isAccessible = true }.invoke(this, value) as T
val androidx.compose.animation.core.AnimationState<*, *>.f get() = at<MutableState<Any?>>("value\$delegate")

/** InfiniteTransition's startTimeNanos, _animations, isRunning and refreshChildNeeded states */
var androidx.compose.animation.core.InfiniteTransition.c: Long
    get() = at("startTimeNanos")
    set(value) = put("startTimeNanos", value)
/**
 * _animations holds the transition's child animations in a MutableVector. e and g below give its
 * backing array and its element count, and the array can be longer than size, so loops must stop
 * at g.
 */
val androidx.compose.animation.core.InfiniteTransition.a get() = at<androidx.compose.runtime.collection.MutableVector<Any?>>("_animations")
val androidx.compose.animation.core.InfiniteTransition.d get() = at<MutableState<Boolean>>("isRunning\$delegate")
val androidx.compose.animation.core.InfiniteTransition.b get() = at<MutableState<Boolean>>("refreshChildNeeded\$delegate")
/** MutableVector's content and size */
val <T> androidx.compose.runtime.collection.MutableVector<T>.e get() = content
val <T> androidx.compose.runtime.collection.MutableVector<T>.g get() = size
/** TransitionAnimationState's startOnTheNextFrame, value state, animation, isFinished, playTimeNanosOffset, owning transition */
var androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>.j: Boolean
    get() = at("startOnTheNextFrame")
    set(value) = put("startOnTheNextFrame", value)
val androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>.g get() = at<MutableState<Any?>>("value\$delegate")
/**
 * The getter reads the public isFinished, while the setter writes the backing field by reflection.
 */
var androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>.i: Boolean
    get() = isFinished
    set(value) = put("isFinished", value)
/**
 * Setting it passes a boxed Long to Field.set, which unboxes it into the primitive field. at casts
 * the boxed value that Field.get returns.
 */
var androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>.k: Long
    get() = at("playTimeNanosOffset")
    set(value) = put("playTimeNanosOffset", value)
/**
 * this$0 is the field an inner class uses for its outer instance, so l returns the
 * InfiniteTransition that owns this child state.
 */
val androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>.l get() = at<androidx.compose.animation.core.InfiniteTransition>("this\$0")
/** TargetBasedAnimation's targetValue, getValueFromNanos, isFinishedFromNanos */
val <T, V : AnimationVector> z0_2<T, V>.c get() = targetValue
/**
 * playTime is in nanoseconds from the animation's start; b gives the value at that time and g
 * whether the animation has ended by then.
 */
fun <T, V : AnimationVector> z0_2<T, V>.b(playTime: Long) = getValueFromNanos(playTime)
fun <T, V : AnimationVector> z0_2<T, V>.g(playTime: Long) = isFinishedFromNanos(playTime)

/**
 * Unlike the other c, this overload ignores initialVelocity and mask and suspends through cps with
 * the caller's continuation, so the animation starts from the animatable's current velocity.
 */
fun c(animatable: Animatable<Any?, *>, target: Any?, spec: AnimationSpec<Any?>, initialVelocity: Any?, cont: kotlin.coroutines.Continuation<Any?>, mask: Int) =
    app.work.coroutines.cps(cont) { animatable.animateTo(target, spec) }

/** AnimationVector2D.v1 / v2 */
val androidx.compose.animation.core.AnimationVector2D.a get() = v1
/**
 * a and b are the two components, for example x and y of an Offset under Offset.VectorConverter.
 */
val androidx.compose.animation.core.AnimationVector2D.b get() = v2
