package b0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** Merged suspend lambdas; kind 26: MouseWheelScrollingLogic's receive loop over its channel (library-internal; the library runs its own copy). */
class f_2(private val channel: Channel<*>, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { while (true) channel.receive() }
}
