/*
 * Holds the cleanup run when a disposable effect leaves composition. The step is picked by kind,
 * and a and b are cast to the types that step needs. Kinds 2 and 3, and any kind not listed, do
 * nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.credentials.actions

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/** Merged DisposableEffect results (the onDispose of DispatchFunction's effects), by kind. */
@Suppress("UNCHECKED_CAST")
class EffectResult(private val kind: Int, private val a: Any?, private val b: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            // Kind 0 puts key b back into the holder's previously composed keys; b must not be
            // null.
            0 -> (a as LazySaveableStateHolder).previouslyComposedKeys.add(b!!)
            // Kind 1 acts only while a press is pending: it emits a Cancel for it through the
            // source, if there is one, and clears the state.
            1 -> (a as MutableState<PressInteraction.Press?>).value?.let { press ->
                (b as MutableInteractionSource?)?.tryEmit(PressInteraction.Cancel(press)); a.value = null }
            // Kinds 4 to 7 detach animation b from the transition a it was added to.
            4 -> (a as InfiniteTransition).removeAnimation(b as InfiniteTransition.TransitionAnimationState<*, *>)
            5 -> (a as Transition<Any?>).removeTransition(b as Transition<*>)
            6 -> (a as Transition<Any?>).removeAnimation(b as Transition<Any?>.DeferredAnimation<*, *>)
            7 -> (a as Transition<Any?>).removeAnimation(b as Transition<Any?>.TransitionAnimationState<*, *>)
        }
    }
}
