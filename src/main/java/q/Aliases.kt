package q

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector

typealias c_2<T, V> = Animatable<T, V>
typealias s0_2<T> = AnimationSpec<T>

/** Animatable.animateTo(target, spec, initialVelocity) (Animatable has no companion to hold this static) */
suspend fun <V : AnimationVector> c(animatable: Animatable<Float, V>, target: Float, spec: AnimationSpec<Float>?, initialVelocity: Float?, mask: Int) =
    if (spec == null) animatable.animateTo(target) else animatable.animateTo(target, spec, initialVelocity ?: animatable.velocity)
