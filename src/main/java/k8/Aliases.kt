@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package k8

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow

typealias h_2 = FlowCollector<Any?>

/** flow { block } */
fun z_2(block: suspend (FlowCollector<Any?>) -> Unit): Flow<Any?> = kotlinx.coroutines.flow.flow { block(this) }

/** Flow.collect(collector) */
suspend fun Flow<Any?>.a(collector: FlowCollector<Any?>) = collect(collector)

object d0_2 {
    /** emitAllImpl (private): emitAll of the channel, consuming it or not */
    @JvmStatic suspend fun g(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) =
        if (consume) collector.emitAll(channel) else collector.emitAll(channel.receiveAsFlow())
}
