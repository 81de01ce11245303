/*
 * Runs one of two suspend bodies, chosen by kind, as a coroutine block; any other kind does
 * nothing. Kind 6 first awaits the node's optional pre-show hook and only then asks provider b to
 * show the menu for data provider c, so the hook finishes before the menu appears. Kind 21 calls
 * block a with the launching scope as receiver and frame clock b.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package b0

import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Merged suspend lambdas; kind 21: Recomposer.recompositionRunner runs block(parentFrameClock); kind 6: TextContextMenuGestureNode.tryShowContextMenu's launch (pre-show hook, then show the menu). */
class LaunchLambda(private val a: Any?, private val b: Any?, private val c: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * This form leaves c null, which suits kind 21; kind 6 needs c.
     */
    constructor(a: Any?, b: Any?, completion: Continuation<*>?, kind: Int) : this(a, b, null, completion, kind)
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> {
                @Suppress("UNCHECKED_CAST") ((a as TextContextMenuGestureNode).onPreShowContextMenu as (suspend () -> Unit)?)?.invoke()
                (b as TextContextMenuProvider).showTextContextMenu(c as TextContextMenuDataProvider)
            }
            21 -> @Suppress("UNCHECKED_CAST") (a as suspend CoroutineScope.(androidx.compose.runtime.MonotonicFrameClock) -> Unit)
                .invoke(scope, b as androidx.compose.runtime.MonotonicFrameClock)
        }
    }
}
