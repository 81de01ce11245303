package a0

import androidx.compose.animation.core.AnimationScope

/** Merged lambdas; kind 26: animate()'s frame block, handing the value and velocity to the caller's (value, velocity) callback. */
class AnimationFrameLambda(private val kind: Int, private val block: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            26 -> {
                val scope = p1 as AnimationScope<Float, *>
                (block as (Any?, Any?) -> Any?).invoke(scope.value, scope.velocity)
            }
        }
        return Unit
    }
}
