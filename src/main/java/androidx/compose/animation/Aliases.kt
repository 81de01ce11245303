@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import v0.callComposable

object a_2 {
    /** (content is a ComposableLambda: Kotlin's cast to a function type would take it for its first arity, 2.)
     *  AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content), with the caller's composer */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(targetState: Any?, modifier: Modifier?, transitionSpec: Any, contentAlignment: Alignment?, label: String, contentKey: Any?,
        content: Any, composer: Composer, changed: Int) = composer.callComposable {
        AnimatedContent(targetState, modifier ?: Modifier, transitionSpec as AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
            contentAlignment ?: Alignment.TopStart, label, contentKey as ((Any?) -> Any?)? ?: { it }, content = { (content as ComposableLambda).invoke(this, it, currentComposer, 0) })
    }
}

/** EnterTransitionImpl / ExitTransitionImpl of TransitionData: package-private classes, so built in their package */
internal fun enterTransitionOf(data: TransitionData): EnterTransition = EnterTransitionImpl(data)
internal fun exitTransitionOf(data: TransitionData): ExitTransition = ExitTransitionImpl(data)
