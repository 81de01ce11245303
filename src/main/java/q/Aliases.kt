@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package q

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateTo

typealias c_2<T, V> = Animatable<T, V>
typealias s0_2<T> = AnimationSpec<T>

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

object d_2 {
    /** spring(dampingRatio, stiffness, visibilityThreshold); mask 7 keeps all three defaults */
    @JvmStatic fun l(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?, mask: Int) = androidx.compose.animation.core.spring(
        if (mask and 1 != 0) androidx.compose.animation.core.Spring.DampingRatioNoBouncy else dampingRatio,
        if (mask and 2 != 0) androidx.compose.animation.core.Spring.StiffnessMedium else stiffness,
        if (mask and 4 != 0) null else visibilityThreshold)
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
}

/** FastOutSlowInEasing */
object x_2 { @JvmField val a: androidx.compose.animation.core.Easing = androidx.compose.animation.core.FastOutSlowInEasing }
