/*
 * Gives callers names for Compose animation pieces: the states of an AnimatedContent transition
 * scope, fades, slides, enter and exit transitions, and a TransitionData built without its hold
 * and effects fields. The enter and exit builders wrap a TransitionData, and the plus helpers
 * combine two transitions of the same direction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package p

/**
 * Star-projected, so b and c return the states as Any? without knowing the content type.
 */
internal typealias q_2 = androidx.compose.animation.AnimatedContentTransitionScopeImpl<*>
typealias k0_2 = androidx.compose.animation.EnterTransition

/** AnimatedContent's scopes: the content's AnimatedContentScope; the transition scope's initialState (b) and targetState (c) */
internal fun q_2.b(): Any? = initialState
internal fun q_2.c(): Any? = targetState
/** enter togetherWith exit */
fun v_2(enter: androidx.compose.animation.EnterTransition, exit: androidx.compose.animation.ExitTransition) =
    androidx.compose.animation.ContentTransform(enter, exit)
/** fadeIn(animationSpec) / fadeOut(animationSpec); mask 1 keeps the spec at its default */
@Suppress("UNCHECKED_CAST")
object f0_2 {
    // A set mask bit 0 or a null spec gives fadeIn's default animation spec. Otherwise spec must
    // be a FiniteAnimationSpec<Float>, or the cast throws ClassCastException.
    @JvmStatic fun a(spec: Any?, mask: Int) =
        if (mask and 1 != 0 || spec == null) androidx.compose.animation.fadeIn() else androidx.compose.animation.fadeIn(spec as androidx.compose.animation.core.FiniteAnimationSpec<Float>)
    // Follows the same rule as a, for fadeOut.
    @JvmStatic fun b(spec: Any?, mask: Int) =
        if (mask and 1 != 0 || spec == null) androidx.compose.animation.fadeOut() else androidx.compose.animation.fadeOut(spec as androidx.compose.animation.core.FiniteAnimationSpec<Float>)
}
/** EnterTransitionImpl(data) / ExitTransitionImpl(data), and their plus */
internal fun j0_2(data: androidx.compose.animation.TransitionData): androidx.compose.animation.EnterTransition = androidx.compose.animation.enterTransitionOf(data)
internal fun k0_2(data: androidx.compose.animation.TransitionData): androidx.compose.animation.ExitTransition = androidx.compose.animation.exitTransitionOf(data)
/**
 * Delegates to the library's plus, which combines the parts of both transitions into one
 * transition.
 */
fun androidx.compose.animation.EnterTransition.a(other: androidx.compose.animation.EnterTransition) = this + other
fun androidx.compose.animation.ExitTransition.a(other: androidx.compose.animation.ExitTransition) = this + other
/** TransitionData(fade, slide, changeSize, scale); the mask keeps hold and effects at their defaults */
@Suppress("UNUSED_PARAMETER")
internal fun u0_2(fade: androidx.compose.animation.Fade?, slide: androidx.compose.animation.Slide?, changeSize: androidx.compose.animation.ChangeSize?,
    scale: androidx.compose.animation.Scale?, mask: Int) = androidx.compose.animation.TransitionData(fade, slide, changeSize, scale)
/** Slide(slideOffset, animationSpec) */
@Suppress("UNCHECKED_CAST")
internal fun s0_2(offset: (androidx.compose.ui.unit.IntSize) -> androidx.compose.ui.unit.IntOffset, spec: Any) =
    androidx.compose.animation.Slide(offset, spec as androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>)
