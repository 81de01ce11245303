@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package s

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Merged suspend lambdas; kind 0: AbstractClickableNode.onFocusChange's launch (emit Cancel for a key press on focus loss). */
class FocusLossCancel(private val a: Any?, private val b: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> (a as AbstractClickableNode).interactionSource?.emit(PressInteraction.Cancel(b as PressInteraction.Press))
        }
    }
}
