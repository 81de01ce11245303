/*
 * Runs one tap-and-press gesture. It waits for the first down, starts onPress, then waits for up
 * or cancellation. It then releases or cancels the press and reports a tap. Pointer handling stays
 * in the AwaitPointerEventScope, while each press-scope call is launched undispatched on the outer
 * scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package u

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** detectTapAndPress's gesture: press on the first down, then release (and tap) on up, or cancel. */
class TapAndPressGesture(private val scope: CoroutineScope, private val onPress: Any?, private val onTap: Any?, private val pressScope: PressGestureScope,
           completion: Continuation<*>?) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(events: AwaitPointerEventScope) = (gesture as suspend (AwaitPointerEventScope) -> Unit).invoke(events)
    /**
     * Every press-scope launch joins reset first, so onPress, release and cancel never run before
     * the press state is reset.
     */
    private val gesture: suspend AwaitPointerEventScope.() -> Unit = {
        val press = pressScope as PressGestureScopeImpl
        val down = awaitFirstDown()
        down.consume()
        val reset = scope.launch(start = CoroutineStart.UNDISPATCHED) { press.reset() }
        (onPress as (suspend PressGestureScope.(Offset) -> Unit)?)?.let { f ->
            scope.launch(start = CoroutineStart.UNDISPATCHED) { reset.join(); press.f(down.position) }
        }
        val up = waitForUpOrCancellation()
        if (up == null) {
            // A null up means the pointer was cancelled or consumed elsewhere, so the press is
            // cancelled and no tap is reported.
            scope.launch(start = CoroutineStart.UNDISPATCHED) { reset.join(); press.cancel() }
        } else {
            // Consuming the up stops other handlers from treating it as their own release.
            up.consume()
            scope.launch(start = CoroutineStart.UNDISPATCHED) { reset.join(); press.release() }
            (onTap as ((Offset) -> Unit)?)?.invoke(up.position)
        }
    }
}
