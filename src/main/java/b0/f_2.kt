@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package b0

import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

/** Merged suspend lambdas (library-internal; the library runs its own copy). Kind 12: the legacy text input adapter starts
 *  stylus handwriting on each trigger; kind 26: MouseWheelScrollingLogic's receive loop over its channel. */
class f_2(private val a: Any?, private val b: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    constructor(channel: Channel<*>, completion: Any?, kind: Int) : this(channel, null, null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 26) while (true) (a as Channel<*>).receive()
        (a as AndroidLegacyPlatformTextInputServiceAdapter).stylusHandwritingTrigger?.collect { (b as InputMethodManager).startStylusHandwriting() }
    }
}
