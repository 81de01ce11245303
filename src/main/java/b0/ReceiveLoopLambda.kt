@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package b0

import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** Merged suspend lambdas (library-internal; the library runs its own copy): kind 26: MouseWheelScrollingLogic's receive loop over its
 * channel; kind 12: the legacy text input adapter starts stylus handwriting on each trigger. */
class ReceiveLoopLambda(private val a: Any?, private val b: Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    constructor(channel: Channel<*>, completion: Any?, kind: Int) : this(channel, null, completion, kind)
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            12 -> (a as AndroidLegacyPlatformTextInputServiceAdapter).stylusHandwritingTrigger?.collect { (b as InputMethodManager).startStylusHandwriting() }
            else -> while (true) (a as Channel<*>).receive()
        }
    }
}
